package app.ui;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Whether back and outside taps close the dialog; applied when it is shown. */
    public boolean cancelable = true;

    @Override
    public void show(FragmentManager manager, String tag) {
        // Applied at show time, so set cancelable before showing. Later changes need
        // setCancelable.
        setCancelable(cancelable);
        super.show(manager, tag);
    }
}
