/*
 * Holds the views of the sport permission screen so the fragment can reach them without looking
 * them up again. The constructor only stores them. getRoot returns the outer ConstraintLayout for
 * the ViewBinding contract.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.TopbarBinding;

/**
 * Binding of fragment_sport_permission, built by SportPermissionFragment.createBinding from the
 * views it looks up.
 */
public final class SportPermissionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding layoutTopbar;

  /**
   * This list shows the permission entries on the screen.
   */
  @NonNull
  public final RecyclerView rvSportPermission;

  /**
   * This text view sits beside the permission list; the binding only stores it.
   */
  @NonNull
  public final TextView tvPermissionTip;

  public SportPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarBinding layoutTopbar, @NonNull RecyclerView rvSportPermission,
      @NonNull TextView tvPermissionTip) {
    this.rootView = rootView;
    this.layoutTopbar = layoutTopbar;
    this.rvSportPermission = rvSportPermission;
    this.tvPermissionTip = tvPermissionTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
