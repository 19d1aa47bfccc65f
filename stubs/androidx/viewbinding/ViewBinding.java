package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (not served here): a generated binding's root view.
 */
public interface ViewBinding {
    View getRoot();
}
