/*
 * Holds the views of the QR scan screen: the topbar, the camera scan view, the flash icon and two
 * text actions. The constructor stores each view and also stores the scan view and flash icon
 * under a second name. Both names of a pair then point to one view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.TopbarBinding;
import me.devilsen.czxing.view.ScanView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of fragment_qr_scan, built by QrScanFragment from the views it looks up.
 */
public final class QrScanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TopbarBinding clQrScanTopbar;

  @NonNull
  public final ImageView ivQrScanLight;

  /**
   * This is the camera scan view from the czxing library.
   */
  @NonNull
  public final ScanView svQrScan;

  @NonNull
  public final TextView tvQrScanGallery, tvQrScanPairDevice;

  /** svQrScan and ivQrScanLight under the names FragmentClickListener reads them by. */
  @NonNull
  public final ScanView scanView;

  @NonNull
  public final ImageView flashIcon;

  public QrScanBinding(@NonNull ConstraintLayout rootView, @NonNull TopbarBinding clQrScanTopbar,
      @NonNull ImageView ivQrScanLight, @NonNull ScanView svQrScan,
      @NonNull TextView tvQrScanGallery, @NonNull TextView tvQrScanPairDevice) {
    this.rootView = rootView;
    this.clQrScanTopbar = clQrScanTopbar;
    // ivQrScanLight and flashIcon hold the same ImageView, so changing the icon through either
    // name changes the one on screen.
    this.ivQrScanLight = flashIcon = ivQrScanLight;
    // svQrScan and scanView are one ScanView object. Starting or stopping the scan through either
    // field acts on the same view.
    this.svQrScan = scanView = svQrScan;
    this.tvQrScanGallery = tvQrScanGallery;
    this.tvQrScanPairDevice = tvQrScanPairDevice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
