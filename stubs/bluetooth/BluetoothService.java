package bluetooth;

import android.os.Handler;
import android.os.Looper;

import callback.ResultCallback;

/**
 * Stands for BluetoothKit's service side: each binder call arrives on handler as a Message whose obj is the caller's
 * ResultCallback. The watch link runs over SPP (spp.SppManager), so this service carries no BLE operation: every
 * call is answered with BluetoothKit's failure code (-1) and the request's Bundle.
 */
public final class BluetoothService extends BluetoothServiceStub {
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        ((ResultCallback) message.obj).onResult(-1, message.getData());
        return true;
    });
}
