// Stands for JieLi's RCSP device authentication (com.jieli.jl_bt_ota.impl.RcspAuth in the vendor SDK jl_bt_ota, not
// served here), written from the app's calls. The app keeps it off (SppManager.authEnabled). When on, startAuth sends
// the device a random challenge, and the device passes when it sends the same bytes back.
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RcspAuth {
    /** The SDK's callback role that the app's DispatchAdapter takes; the app calls none of its members. */
    public interface c {
    }

    public interface Sender {
        boolean send(BluetoothDevice device, byte[] data);
    }

    public interface Listener {
        void onAuthResult(BluetoothDevice device, boolean success);
    }

    private final Sender sender;
    private final Listener listener;
    private final Map<String, byte[]> challenges = new ConcurrentHashMap<>();

    public RcspAuth(Sender sender, Listener listener) {
        this.sender = sender;
        this.listener = listener;
    }

    public boolean startAuth(BluetoothDevice device) {
        byte[] challenge = new byte[16];
        new SecureRandom().nextBytes(challenge);
        challenges.put(device.getAddress(), challenge);
        return sender.send(device, challenge);
    }

    public void stopAuth(BluetoothDevice device, boolean notify) {
        if (challenges.remove(device.getAddress()) != null && notify) {
            listener.onAuthResult(device, false);
        }
    }

    public void handleAuthData(BluetoothDevice device, byte[] data) {
        byte[] challenge = challenges.remove(device.getAddress());
        if (challenge != null) {
            listener.onAuthResult(device, Arrays.equals(challenge, data));
        }
    }
}
