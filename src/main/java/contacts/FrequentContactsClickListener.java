/*
 * Handles the two taps on the frequent contacts screen. Kind 0 (the back button) finishes the host
 * activity, and any other kind (the add icon passes 1) opens the contact picker through
 * ContentActivity.
 */
package contacts;

import android.view.View;

import com.bririvan.hisport.base.ContentActivity;

// 点击监听：返回，或打开联系人选择页
public final class FrequentContactsClickListener implements View.OnClickListener {
    public final int kind;
    public final FrequentContactsFragment fragment;

    public FrequentContactsClickListener(FrequentContactsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.requireActivity().finish();
                return;
            default:
                // The picker is named by its canonical class name and is opened with no arguments.
                ContentActivity.launchFragment(fragment.fragmentManager, SelectContactsFragment.class.getCanonicalName(), null);
                return;
        }
    }
}
