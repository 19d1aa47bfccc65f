/*
 * Builds a confirm popup from the shared dialog_confirm layout. create fills in the text of both
 * buttons and wires them up. Cancel only dismisses the popup. Confirm dismisses it and then calls
 * the callback. The popup is returned without being shown, so the caller must show it.
 */
package dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bririvan.hisport.R;

/** A confirm popup: title, message, cancel and confirm; confirm closes it and runs the callback. */
public class ActionDialog extends PopupWindow {
    public interface Callback {
        void onConfirm();
    }

    public static ActionDialog create(Activity activity, String title, String message, String ok, String cancel, Callback callback) {
        ActionDialog popup = new ActionDialog();
        // The layout is inflated with no parent, so its root layout params are dropped. The width
        // and height set below decide the size.
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_confirm, null);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
        TextView cancelView = view.findViewById(R.id.tv_dialog_cancel);
        cancelView.setText(cancel);
        cancelView.setOnClickListener(v -> popup.dismiss());
        TextView okView = view.findViewById(R.id.tv_dialog_confirm);
        okView.setText(ok);
        okView.setOnClickListener(v -> {
            // The popup is dismissed before the callback runs, so it is already closed even if the
            // callback throws.
            popup.dismiss();
            callback.onConfirm();
        });
        popup.setContentView(view);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes key input, so the back key reaches it.
        popup.setFocusable(true);
        return popup;
    }
}
