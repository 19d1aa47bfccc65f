/*
 * Full-screen QR scanner that connects to a device from a scanned code. onCreateView() inflates
 * and binds the views, and onViewCreated() loads the beep sound, creates the permission helper and
 * configures the scan box and listeners. onResume() and onPause() open and close the camera around
 * scanning. Scan results go to QrScanListener, which runs DeviceConnectTask or posts a notice
 * runnable, and those use permissionHelper, soundPool, handler and simpleName from this fragment.
 * onDestroyView() releases the scanner, the sound and pending posts and clears binding, so none of
 * these should be used after it.
 */
package app.device.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bririvan.hisport.R;
import com.bririvan.hisport.ui.widget.FocusTextView;

import java.util.Arrays;
import java.util.List;

import app.pinyin.ViewFinder;
import app.permission.ui.FragmentClickListener;
import app.permission.ui.GalleryClickListener;
import app.permission.ui.MultiCallback;
import app.permission.ui.ScanClickListener;
import app.ui.NamedFragment;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.QrScanBinding;
import app.databinding.TopbarBinding;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanView;
import com.tbruyelle.rxpermissions3.RxPermissions;
import util.DensityUtil;

public class QrScanFragment extends NamedFragment {
    /**
     * Set in onCreateView() and cleared in onDestroyView(); it is null outside that span.
     */
    public QrScanBinding binding;
    /**
     * Created in onViewCreated(); DeviceConnectTask and LocationPermissionCallback use it to check
     * and request permissions.
     */
    public RxPermissions permissionHelper;
    public SoundPoolUtil soundPool;
    /**
     * Main-thread handler for notice runnables; its queue is cleared in onDestroyView().
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean resultHandled;
    /** Whether the torch is on; the light icon and the brightness tips follow it. */
    public boolean flashOn;
    public static int defaultCode;

    public QrScanFragment() {
        // Registered in the constructor because activity-result launchers must be registered
        // before the fragment is created; ScanResultHandler receives the returned result.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ScanResultHandler(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SoundPoolUtil soundPoolUtil = new SoundPoolUtil();
        this.soundPool = soundPoolUtil;
        // Loaded here so QrScanListener can play the sound on each successful scan.
        soundPoolUtil.loadDefault(requireContext());
        this.permissionHelper = new RxPermissions(requireActivity());
        TopbarBinding topbarBinding = this.binding.clQrScanTopbar;
        topbarBinding.back.setOnClickListener(new ScanClickListener(this, 2));
        ((FocusTextView) topbarBinding.title).setText(getString(R.string.scan_qr_code_title));
        Resources u = getResources();
        // Three colors, side, partial and middle, passed as the scan line's color list.
        List asList = Arrays.asList(Integer.valueOf(u.getColor(R.color.blue_scan_side)), Integer.valueOf(u.getColor(R.color.blue_scan_partial)), Integer.valueOf(u.getColor(R.color.blue_scan_middle)));
        ScanBoxView scanBoxView = this.binding.svQrScan.getScanBox();
        scanBoxView.setMaskColor(u.getColor(R.color.gray_transparent_9C272626));
        // The negative offset moves the box 50 dp up, and the box is 240 by 240 dp; both are
        // converted to pixels for this screen's density.
        scanBoxView.setBoxTopOffset(-DensityUtil.dp2px(requireContext(), 50));
        scanBoxView.setBorderSize(DensityUtil.dp2px(requireContext(), 240), DensityUtil.dp2px(requireContext(), 240));
        scanBoxView.setCornerColor(u.getColor(R.color.blue_558CFF));
        scanBoxView.setScanLineColor(asList);
        // The scanner's own torch icon and notice text are hidden; the separate light image view
        // is used instead.
        scanBoxView.invisibleFlashLightIcon();
        scanBoxView.setScanNoticeText("");
        this.binding.svQrScan.setScanListener(new QrScanListener(this));
        this.binding.svQrScan.setAnalysisBrightnessListener(new MultiCallback(this, 2));
        this.binding.ivQrScanLight.setOnClickListener(new FragmentClickListener(this, 2));
        this.binding.tvQrScanGallery.setOnClickListener(GalleryClickListener.INSTANCE);
        this.binding.tvQrScanPairDevice.setOnClickListener(PairDeviceClickListener.INSTANCE);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_qr_scan, viewGroup, false);
        int id = R.id.cl_qr_scan_topbar;
        // id always holds the view currently being looked up, so a null lookup names that view in
        // the exception. For example, a missing scan view leaves id at sv_qr_scan.
        View topbarView = ViewFinder.findViewByIdDeep(inflate, R.id.cl_qr_scan_topbar);
        if (topbarView != null) {
            TopbarBinding topbarBinding = TopbarBinding.bind(topbarView);
            id = R.id.iv_qr_scan_light;
            ImageView imageView = (ImageView) ViewFinder.findViewByIdDeep(inflate, R.id.iv_qr_scan_light);
            if (imageView != null) {
                id = R.id.sv_qr_scan;
                ScanView scanView = (ScanView) ViewFinder.findViewByIdDeep(inflate, R.id.sv_qr_scan);
                if (scanView != null) {
                    id = R.id.tv_qr_scan_gallery;
                    TextView textView = (TextView) ViewFinder.findViewByIdDeep(inflate, R.id.tv_qr_scan_gallery);
                    if (textView != null) {
                        id = R.id.tv_qr_scan_pair_device;
                        TextView textView2 = (TextView) ViewFinder.findViewByIdDeep(inflate, R.id.tv_qr_scan_pair_device);
                        if (textView2 != null) {
                            this.binding = new QrScanBinding((ConstraintLayout) inflate, topbarBinding, imageView, scanView, textView, textView2);
                            return inflate;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five required views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        // The scanner is released through binding before super runs, and binding is cleared only
        // after that.
        this.binding.svQrScan.onDestroy();
        this.soundPool.release();
        // Drops pending notice runnables so none of them run after the view is gone.
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Scanning stops before the camera closes when leaving the screen; onResume() reverses this
        // order.
        this.binding.svQrScan.stopScan();
        this.binding.svQrScan.closeCamera();
        this.resultHandled = false;
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The camera opens before scanning starts, the reverse of onPause(), and the light icon is
        // reset to its gray image.
        this.binding.svQrScan.openCamera();
        this.binding.svQrScan.startScan();
        this.resultHandled = false;
        this.binding.ivQrScanLight.setImageResource(R.drawable.ic_scan_light_gray);
    }
}
