/*
 * Holds the views of the Manager tab so the fragment can reach them without looking them up again.
 * The constructor only stores each view, and getRoot returns the outer ConstraintLayout as the
 * ViewBinding contract needs.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_item2_manager (the Manager tab), built by ManagerFragment.createBinding from
 * the views it looks up.
 */
public final class ManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView, clClose, clReboot, clRecovery;

  /**
   * The contacts and find-device entries are CardViews, while the other three are
   * ConstraintLayouts. The constructor mixes the two types, so arguments passed out of order cause
   * compile errors.
   */
  @NonNull
  public final CardView clContacts, clFindDevice;

  public ManagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clClose,
      @NonNull CardView clContacts, @NonNull CardView clFindDevice,
      @NonNull ConstraintLayout clReboot, @NonNull ConstraintLayout clRecovery) {
    this.rootView = rootView;
    this.clClose = clClose;
    this.clContacts = clContacts;
    this.clFindDevice = clFindDevice;
    this.clReboot = clReboot;
    this.clRecovery = clRecovery;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
