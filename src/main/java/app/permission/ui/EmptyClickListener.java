/*
 * A no-op click listener. Its single shared instance can be attached wherever a click must be
 * swallowed.
 */
package app.permission.ui;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public void onClick(View v) {

    }
}
