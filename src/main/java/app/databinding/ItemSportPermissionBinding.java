/*
 * Data binding for a permission list item. The constructor gathers the root and three id-mapped
 * text views into a slot array, hands them to the base class, tags the root with this binding and
 * sets the dirty flags. h() reports whether mDirtyFlags is nonzero and c() clears it, both under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bririvan.hisport.R;

public final class ItemSportPermissionBinding extends PermissionItemBindingBase {
  /**
   * Maps each text view id to its slot in the array mapViews fills; slot 0 holds the root layout,
   * so the array needs four entries.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Starts with every bit set, but the constructor sets it to 1 before anything reads it.
   */
  public long mDirtyFlags = -1L;

  static {
    viewIdMap.put(R.id.tv_permission_title, 1);
    viewIdMap.put(R.id.tv_permission_describe, 2);
    viewIdMap.put(R.id.tv_permission_operation, 3);
  }

  public ItemSportPermissionBinding(@NonNull View root) {
    this(root, mapViews(root));
  }

  // Collects the root and the id-mapped child views before the super constructor runs.
  private static Object[] mapViews(View root) {
    Object[] bindings = new Object[4];
    ViewDataBinding.mapBindings(root, bindings, viewIdMap, true);
    return bindings;
  }

  private ItemSportPermissionBinding(View root, Object[] bindings) {
    // Slots go in base-class order: 2 is the description, 3 the operation and 1 the title,
    // matching viewIdMap.
    super((View)root, (TextView)bindings[2]
        , (TextView)bindings[3]
        , (TextView)bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag((Object)null);
    ((View)root).setTag(R.id.dataBinding, (ViewDataBinding)this);
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    k();
  }

  @Override
  public final boolean h() {
    synchronized(this) {
      if(mDirtyFlags != (long)0) {
        return true;
      } else {
        return false;
      }
    } 
  }

  @Override
  public final void c() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

}
