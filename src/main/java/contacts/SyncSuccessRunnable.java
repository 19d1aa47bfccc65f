/*
 * Handles a sync success on the UI thread. It closes the picker's dialog, shows a success toast,
 * posts a bus event that any listener on that tag can act on, and finishes the picker's activity.
 */
package contacts;

import com.blankj.rxbus.RxBus;
import com.bririvan.hisport.R;

import app.ui.BaseViewModelFragment;

import toast.ToastUtils;

public final class SyncSuccessRunnable implements Runnable {
    public final SelectContactsFragment fragment;

    public SyncSuccessRunnable(SelectContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseViewModelFragment host = fragment;
        host.dismissDialog();
        ToastUtils.show(fragment.getString(R.string.tip_sync_success));
        // RxBus post takes the event first and the tag second. The event is
        // FrequentContactsFragment's canonical name, and the tag is the string as spelled.
        RxBus.getDefault().post(FrequentContactsFragment.class.getCanonicalName(), "KYE_FINISH_ACTIVITY_BY_FRAGMENT");
        ((BaseViewModelFragment) fragment).requireActivity().finish();
    }
}
