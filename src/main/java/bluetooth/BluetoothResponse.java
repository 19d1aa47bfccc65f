/*
 * Binder callback through which the service returns a result code and a Bundle.
 */
package bluetooth;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BluetoothResponse extends IInterface {
    void onResponse(int code, Bundle data) throws RemoteException;
}
