/*
 * Builds the fragment_health_data binding: inflate makes the layout and passes it to bind, whose
 * constructor resolves every view through HealthDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bririvan.hisport.R;

/**
 * The name HealthDataFragment inflates fragment_health_data under; the views are those of
 * HealthDataBinding.
 */
public final class FragmentHealthDataBinding extends HealthDataBinding {
  private FragmentHealthDataBinding(@NonNull View root) {
    super(root);
  }

  @NonNull
  public static FragmentHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_health_data, parent, false);
    // Inflating with attach false returns the layout's own root, which bind needs; attaching is
    // then done by hand, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDataBinding bind(@NonNull View root) {
    return new FragmentHealthDataBinding(root);
  }
}
