package app.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs. It also answers to the R8 names the screens use for DialogFragment
 * members (u0 show, p0 dismiss, k getContext, n0 startActivity).
 */
public abstract class BaseDialogFragment extends DialogFragment {
    /** Whether back and outside taps close the dialog; applied when it is shown. */
    public boolean cancelable = true;

    @Override
    public void show(FragmentManager manager, String tag) {
        setCancelable(cancelable);
        super.show(manager, tag);
    }

    /** show */
    public void u0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** dismiss */
    public void p0() {
        dismiss();
    }

    /** getContext */
    public Context k() {
        return getContext();
    }

    /** startActivity */
    public void n0(Intent intent) {
        startActivity(intent);
    }
}
