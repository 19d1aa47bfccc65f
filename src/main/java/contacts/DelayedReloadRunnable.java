/*
 * Posted to the UI thread by the frequent contacts fragment's sync success subscription; its whole
 * work is the base-class dismissDialog call.
 */
package contacts;

import app.ui.BaseViewModelFragment;

// 在界面线程关闭加载对话框
public final class DelayedReloadRunnable implements Runnable {
    public final FrequentContactsFragment fragment;

    public DelayedReloadRunnable(FrequentContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseViewModelFragment host = fragment;
        host.dismissDialog();
    }
}
