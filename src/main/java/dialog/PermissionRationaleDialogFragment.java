/*
 * Explains why background location is needed while the system permission request is open. It
 * reuses dialog_confirm with fixed title and message strings and hides both buttons.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvan.hisport.R;

import app.ui.BaseDialogFragment;

/** Says why background location is asked for while the system request is up; its result closes it. */
public class PermissionRationaleDialogFragment extends BaseDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(R.string.location_permission_title);
        ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(R.string.location_permission_text);
        // With both buttons hidden, the user cannot close this dialog, so whoever shows it must
        // dismiss it.
        view.findViewById(R.id.tv_dialog_cancel).setVisibility(View.GONE);
        view.findViewById(R.id.tv_dialog_confirm).setVisibility(View.GONE);
        return view;
    }
}
