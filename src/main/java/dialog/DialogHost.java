/*
 * A dialog with two forms, chosen by whether a click listener was given. With no listener it shows
 * only a progress spinner. With a listener it shows a title, a message and one button whose click
 * goes to that listener. The confirm button of dialog_confirm is hidden in both forms.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririvan.hisport.R;

import app.ui.BaseDialogFragment;

/**
 * The screens' waiting dialog: a spinner, or a title and message with one button (e.g. stop the
 * contacts sync) whose click goes to the given listener.
 */
public class DialogHost extends BaseDialogFragment {
    private String title, message;
    private View.OnClickListener listener;

    /**
     * This constructor leaves listener null, so a dialog made through it shows the spinner form.
     */
    public DialogHost() {
    }

    /** A loading spinner. */
    public DialogHost(boolean cancelable) {
        // This only sets cancelable. Title, message and listener stay null, so onCreateView picks
        // the spinner form.
        this.cancelable = cancelable;
    }

    public DialogHost(String title, String message, View.OnClickListener listener) {
        this.title = title;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_confirm, container, false);
        // The confirm view is hidden in both forms, so the cancel view is the only button that can
        // appear.
        view.findViewById(R.id.tv_dialog_confirm).setVisibility(View.GONE);
        TextView button = view.findViewById(R.id.tv_dialog_cancel);
        // A null listener means spinner mode: the title, message and button are hidden, leaving
        // nothing the user can tap.
        if (listener == null) {
            view.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
            view.findViewById(R.id.tv_dialog_title).setVisibility(View.GONE);
            view.findViewById(R.id.tv_dialog_message).setVisibility(View.GONE);
            button.setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
            // The button always says cancel, and its click goes only to the listener. Nothing here
            // dismisses the dialog, so the listener must do that if needed.
            button.setText(R.string.cancel);
            button.setOnClickListener(listener);
        }
        return view;
    }
}
