/*
 * Bottom sheet offering photo, video or cancel. Tapping photo or video passes 0 or 1 to the select
 * listener, and every tap, cancel included, dismisses the dialog. The window loses its title and
 * background before inflation, and onStart sizes it to the full screen width at the bottom.
 */
package widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bririvan.hisport.R;

import java.util.Objects;

import display.ScreenUtils;
import listener.OnItemSelectListener;
import selector.CameraDismissListener;
import selector.CameraItemListener;

public class CameraSelectDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Must be a CameraItemListener when set, since onClick casts it.
     */
    public OnItemSelectListener selectListener;
    /**
     * Must be a CameraDismissListener when set, since onDismiss casts it.
     */
    public DialogDismissCallback dismissListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        return inflater.inflate(R.layout.ps_dialog_camera_selected, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // Width is the full screen width in pixels, and the height wraps the content.
                window.setLayout(ScreenUtils.getScreenWidth(getContext()), ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.PictureThemeDialogFragmentAnim);
            }
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Committing with state loss allowed means showing after the host saved its state does not
        // throw.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // All three views must exist in the layout, or setOnClickListener fails on null.
        TextView tvPhoto = view.findViewById(R.id.ps_tv_photo);
        TextView tvVideo = view.findViewById(R.id.ps_tv_video);
        TextView tvCancel = view.findViewById(R.id.ps_tv_cancel);
        tvVideo.setOnClickListener(this);
        tvPhoto.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // With no select listener set, a tap only dismisses.
        if (selectListener != null) {
            if (id == R.id.ps_tv_photo) {
                ((CameraItemListener) selectListener).onItemClick(0);
            } else if (id == R.id.ps_tv_video) {
                ((CameraItemListener) selectListener).onItemClick(1);
            }
        }
        // Runs for every id, so cancel simply closes the dialog.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            CameraDismissListener callback = (CameraDismissListener) dismissListener;
            // Only checks that the owning fragment's config is non-null, throwing
            // NullPointerException otherwise.
            Objects.requireNonNull(callback.fragment.config);
        }
    }

    public interface DialogDismissCallback {}
}
