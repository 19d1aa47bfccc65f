package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_frequent_contacts. FrequentContactsFragment builds it under the name
 * databinding.FragmentFrequentContactsBinding (the subclass); listeners cast to this name.
 */
public class FrequentContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clRegisterTopbar;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvContact;

  /** clRegisterTopbar under the name FragmentClickListener reads it by. */
  @NonNull
  public final TopbarBinding titleBar;

  /**
   * Nothing is looked up here. The caller passes the views it found, none of them null.
   */
  public FrequentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopbarBinding clRegisterTopbar, @NonNull ImageView ivAdd,
      @NonNull RecyclerView rvContact) {
    this.rootView = rootView;
    // titleBar and clRegisterTopbar are one object. Different callers read each name, so both must
    // always be set together.
    this.clRegisterTopbar = titleBar = clRegisterTopbar;
    this.ivAdd = ivAdd;
    this.rvContact = rvContact;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
