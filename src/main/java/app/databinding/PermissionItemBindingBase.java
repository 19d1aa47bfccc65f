/*
 * Abstract data-binding base that keeps the three text views of a permission item: title,
 * description and operation. Subclasses find the views and pass them in, and the root goes to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionItemBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView tvPermissionDescribe;

  @NonNull
  public final TextView tvPermissionOperation;

  @NonNull
  public final TextView tvPermissionTitle;

  /**
   * Arguments come in description, operation, title order, not layout order.
   */
  public PermissionItemBindingBase(View _root,
      @NonNull TextView tvPermissionDescribe, @NonNull TextView tvPermissionOperation,
      @NonNull TextView tvPermissionTitle) {
    super(_root);
    this.tvPermissionDescribe = tvPermissionDescribe;
    this.tvPermissionOperation = tvPermissionOperation;
    this.tvPermissionTitle = tvPermissionTitle;
  }
}
