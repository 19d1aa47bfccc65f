package ja;

import android.view.View;

import app.pinyin.ViewFinder;

/**
 * The name the screens' inlined bindings use for ViewFinder.findViewByIdDeep (j).
 */
public final class b_2 {
    public static View j(View view, int id) {
        return ViewFinder.findViewByIdDeep(view, id);
    }
}
