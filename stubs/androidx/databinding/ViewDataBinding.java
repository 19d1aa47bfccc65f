package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

/**
 * Stands for androidx.databinding.ViewDataBinding (the data-binding runtime, not served here), with
 * only the members the copied item_sport_permission binding calls, under the names it calls them:
 * j = mapBindings, h = hasPendingBindings, c = executeBindings, k = requestRebind.
 */
public abstract class ViewDataBinding implements ViewBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** True while a change waits to be written to the views. */
    public abstract boolean h();

    /** Writes pending changes to the views. */
    public abstract void c();

    /** Writes pending changes now (the library waits for the next frame). */
    protected void k() {
        if (h()) {
            c();
        }
    }

    /**
     * Walks the tree under root: the root goes to slot 0 when isRoot, and each view whose id is in
     * ids goes to the slot mapped to it (the first one found wins).
     */
    protected static void mapBindings(View view, Object[] bindings, SparseIntArray ids, boolean isRoot) {
        if (isRoot) {
            bindings[0] = view;
        } else {
            // Only ids are matched here; the data-binding runtime also fills slots from binding
            // tags and included layouts.
            int slot = ids.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, ids, false);
            }
        }
    }
}
