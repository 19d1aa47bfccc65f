/*
 * Shows a hint dialog before a permission is requested, naming that permission in its message. The
 * constructor turns the permission string into a readable name and builds the message once.
 * onCreateView fills in the shared dialog_confirm layout. Cancel calls the callback and then
 * closes the dialog. Confirm is passed to FragmentClickListener, which reads callback through this
 * fragment.
 */
package dialog;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvan.hisport.R;

import app.permission.ui.FragmentClickListener;
import app.ui.BaseDialogFragment;

/**
 * Tells the user why a permission is needed before it is asked for. Confirm runs the callback's
 * onConfirm, or without a callback opens the app's settings page (FragmentClickListener's default
 * kind); cancel runs the callback's cancel.
 */
public class PermissionDialogFragment extends BaseDialogFragment {
    public interface PermissionDialogCallback {
        void onConfirm();

        void cancel();
    }

    /**
     * This field is public because FragmentClickListener reads it from outside. When it is null,
     * confirm uses that listener's default action and cancel only dismisses.
     */
    public PermissionDialogCallback callback;
    private String message;

    /**
     * Through this constructor message stays null, so the dialog's message view gets no text.
     */
    public PermissionDialogFragment() {
    }

    public PermissionDialogFragment(Context context, String permission, PermissionDialogCallback callback) {
        this.callback = callback;
        int name;
        // Any permission string not listed here, including the location ones, falls to the
        // location name. For example, Manifest.permission.CAMERA gives permission_camera.
        switch (permission) {
            case Manifest.permission.CAMERA: name = R.string.permission_camera; break;
            case Manifest.permission.READ_CONTACTS: name = R.string.permission_contacts; break;
            case Manifest.permission.READ_PHONE_STATE: name = R.string.permission_phone_status; break;
            case "enabled_notification_listeners": name = R.string.permission_notification; break;
            default: name = R.string.permission_location; break;
        }
        // The permission's readable name is put into permission_dialog_message, so every message
        // shares one wording and only the name changes.
        message = context.getString(R.string.permission_dialog_message, context.getString(name));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.hint);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancel = view.findViewById(R.id.tv_dialog_cancel);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> {
            // The callback runs before dismiss, and cancel still dismisses when there is no
            // callback.
            if (callback != null) callback.cancel();
            dismiss();
        });
        TextView confirm = view.findViewById(R.id.tv_dialog_confirm);
        confirm.setText(R.string.confirm);
        // Kind 7 tells FragmentClickListener to treat the click as this dialog's confirm.
        confirm.setOnClickListener(new FragmentClickListener(this, 7));
        return view;
    }
}
