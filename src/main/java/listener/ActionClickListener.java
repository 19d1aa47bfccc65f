package listener;

import android.view.View;

import com.bririvan.hisport.R;

import app.device.ui.BleConnectFragment;
import databinding.BindDeviceBinding;
import device.HealthManager;

/**
 * The bind screen's action button (kind 3): once connected it reads "continue" and closes the
 * screen; after a failure it reads "retry" and starts the connection again.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final BleConnectFragment fragment;
    public final int kind;

    public ActionClickListener(BleConnectFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Once connected, the bind is done, so the button only closes the screen.
        if (HealthManager.getInstance().isConnected()) {
            fragment.requireActivity().finish();
            return;
        }
        // The fragment's binding is the bind screen's layout.
        BindDeviceBinding binding = (BindDeviceBinding) fragment.binding;
        binding.tvAction.setVisibility(View.GONE);
        binding.tvConnecting.setText(R.string.connecting);
        // The retry count starts again at 1 before initData begins a new attempt.
        fragment.retryCount = 1;
        fragment.initData();
    }
}
