/*
 * Gives FrequentContactsBinding a second class name with no fields or behaviour of its own. The
 * constructor passes each view unchanged to the superclass, so both names expose the same root,
 * topbar, add icon and contact list.
 */
package databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.FrequentContactsBinding;
import app.databinding.TopbarBinding;

/**
 * The name FrequentContactsFragment builds its binding under; the views are those of
 * FrequentContactsBinding.
 */
public final class FragmentFrequentContactsBinding extends FrequentContactsBinding implements ViewBinding {
  public FragmentFrequentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarBinding clRegisterTopbar, @NonNull ImageView ivAdd,
      @NonNull RecyclerView rvContact) {
    // The arguments are passed in the order they were received, so the two constructors share one
    // parameter order.
    super(rootView, clRegisterTopbar, ivAdd, rvContact);
  }
}
