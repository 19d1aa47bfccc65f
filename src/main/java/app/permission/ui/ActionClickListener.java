/*
 * A click listener tagged with an integer action code, with three shared instances for codes 0, 1
 * and 2. Its onClick switches on the code, but every branch ends without acting, so a click has no
 * effect.
 */
package app.permission.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final static ActionClickListener FIRST = new ActionClickListener(0);
    public final static ActionClickListener SECOND = new ActionClickListener(1);
    public final static ActionClickListener THIRD = new ActionClickListener(2);

    public final int action;

    public ActionClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                break;
            case 1:
                break;
            default:
                break;
        }
    }
}
