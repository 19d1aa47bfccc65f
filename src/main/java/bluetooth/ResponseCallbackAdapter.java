/*
 * Adapts a ResultCallback to a BluetoothResponse. onResult casts the value to Bundle, replaces
 * null with an empty one and forwards it. A null response drops the result, and a RemoteException
 * is printed rather than rethrown.
 */
package bluetooth;

import android.os.Bundle;
import android.os.RemoteException;

import callback.ResultCallback;

public final class ResponseCallbackAdapter implements ResultCallback {
    public final BluetoothResponse response;

    public ResponseCallbackAdapter(BluetoothResponse response) {
        this.response = response;
    }

    @Override
    public final void onResult(int code, Object value) {
        Bundle data = (Bundle) value;

        if (response != null) {
            if (data == null) {
                data = new Bundle();
            }

            try {
                response.onResponse(code, data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
