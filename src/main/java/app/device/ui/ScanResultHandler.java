/*
 * Serves as both the QR fragment's activity-result callback and a consumer of a Boolean permission
 * outcome. accept() shows a plain denial toast for true. For false it shows an always-denied
 * message naming location and opens this app's settings page. onActivityResult() turns a returned
 * content URI into a file path by reading its "_data" column, then passes that path to BitmapUtil.
 */
package app.device.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.bririvan.hisport.R;

import functions.ResultConsumer;
import me.devilsen.czxing.util.BitmapUtil;
import toast.ToastUtils;

public final class ScanResultHandler implements ResultConsumer, androidx.activity.result.ActivityResultCallback {
    public final QrScanFragment fragment;

    public ScanResultHandler(QrScanFragment scanFragment) {
        this.fragment = scanFragment;
    }

    @Override
    public final void accept(Object obj) {
        QrScanFragment scanFragment = this.fragment;
        // The cast and unboxing throw if obj is null or not a Boolean.
        if ((Boolean) obj) {
            ToastUtils.show(scanFragment.getString(R.string.request_Permission_denied_text));
        } else {
            ToastUtils.show(scanFragment.getString(R.string.permission_denied_always_text, scanFragment.getString(R.string.permission_location)));
            // Send the user to the app's system settings page
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", scanFragment.requireActivity().getPackageName(), null));
            scanFragment.startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
        Intent intent;
        Uri data;
        // -1 is Activity.RESULT_OK; a cancelled pick, a missing intent or an intent with no URI is
        // ignored.
        if (result != null && result.getResultCode() == -1 && (intent = result.getData()) != null && (data = intent.getData()) != null) {
            String[] strArr = {"_data"};
            // The projection asks only for the "_data" column, and a null cursor ends the method.
            Cursor query = this.fragment.requireActivity().getContentResolver().query(data, strArr, null, null, null);
            if (query == null) {
                return;
            }
            // The query keeps only the "_data" column and reads its first row into a file path for
            // bitmap decoding; with no row or no such column the path is null.
            int column = query.getColumnIndex(strArr[0]);
            String string = query.moveToFirst() && column >= 0 ? query.getString(column) : null;
            // Closed before decoding, so the cursor is not held open while the bitmap call runs.
            query.close();
            BitmapUtil.getDecodeAbleBitmap(string);
        }
    }
}
