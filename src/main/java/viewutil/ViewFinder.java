package viewutil;

import android.view.View;

/**
 * The name some screens' inlined bindings use for app.pinyin.ViewFinder.findViewByIdDeep.
 */
public final class ViewFinder {
    public static View findChildViewById(View view, int id) {
        return app.pinyin.ViewFinder.findViewByIdDeep(view, id);
    }
}
