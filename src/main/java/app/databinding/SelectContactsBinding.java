package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.widget.AlphaIndexView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_select_contacts. SelectContactsFragment builds it under the name
 * databinding.FragmentSelectContactsBinding (the subclass); listeners cast to this name.
 */
public class SelectContactsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AlphaIndexView aivContact;

  @NonNull
  public final TopbarBinding clRegisterTopbar;

  @NonNull
  public final AppCompatEditText etContactSearch;

  @NonNull
  public final RecyclerView rvContact;

  @NonNull
  public final TextView tvConfirm;

  /** clRegisterTopbar under the name the listeners read it by. */
  @NonNull
  public final TopbarBinding titleBar;

  /**
   * The search box, letter index and confirm button, hidden while there are no contacts (the list
   * then shows its empty view). The fragment does not look it up, so it is found here.
   */
  @NonNull
  public final View layoutContent;

  /**
   * The caller passes these views already found. Only layoutContent is looked up here.
   */
  public SelectContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AlphaIndexView aivContact, @NonNull TopbarBinding clRegisterTopbar,
      @NonNull AppCompatEditText etContactSearch, @NonNull RecyclerView rvContact,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.aivContact = aivContact;
    // titleBar is the same object as clRegisterTopbar.
    this.clRegisterTopbar = titleBar = clRegisterTopbar;
    this.etContactSearch = etContactSearch;
    this.rvContact = rvContact;
    this.tvConfirm = tvConfirm;
    // This is the only view this class finds itself, and the result is not checked for null.
    layoutContent = rootView.findViewById(R.id.layout_content);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
