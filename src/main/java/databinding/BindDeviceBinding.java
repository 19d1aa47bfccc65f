package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.TopbarBinding;

/**
 * Binding of fragment_bind_device (connecting to the scanned watch), built by
 * BleConnectFragment.createBinding from the views it looks up.
 */
public final class BindDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding topbar;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final TextView tv1, tvConnecting, tvDownload;

  /** tv1, the retry/continue button, under the name the screen uses. */
  @NonNull
  public final TextView tvAction;

  /**
   * The caller supplies every view already looked up. Nothing is inflated or checked for null
   * here.
   */
  public BindDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarBinding topbar,
      @NonNull ImageView ivClock, @NonNull TextView tv1, @NonNull TextView tvConnecting,
      @NonNull TextView tvDownload) {
    this.rootView = rootView;
    this.topbar = topbar;
    this.ivClock = ivClock;
    // tv1 and tvAction are one view, set in one statement, so the two names can never point at
    // different views.
    this.tv1 = tvAction = tv1;
    this.tvConnecting = tvConnecting;
    this.tvDownload = tvDownload;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
