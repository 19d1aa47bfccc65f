/*
 * Gives SelectContactsBinding a second class name with no fields or behaviour of its own. The
 * constructor passes every view unchanged to the superclass, so both names expose one root,
 * alphabet index, topbar, search field, contact list and confirm button.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bririvan.hisport.ui.widget.AlphaIndexView;

import app.databinding.SelectContactsBinding;
import app.databinding.TopbarBinding;

/**
 * The name SelectContactsFragment builds its binding under; the views are those of
 * SelectContactsBinding.
 */
public final class FragmentSelectContactsBinding extends SelectContactsBinding implements ViewBinding {
  public FragmentSelectContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaIndexView aivContact, @NonNull TopbarBinding clRegisterTopbar,
      @NonNull AppCompatEditText etContactSearch, @NonNull RecyclerView rvContact,
      @NonNull TextView tvConfirm) {
    // A caller must pass the index view before the topbar, since this order is copied unchanged
    // into the superclass constructor.
    super(rootView, aivContact, clRegisterTopbar, etContactSearch, rvContact, tvConfirm);
  }
}
