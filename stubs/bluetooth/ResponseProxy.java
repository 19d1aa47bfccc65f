package bluetooth;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands for BluetoothKit's response proxy (not served here): a BluetoothResponse in another process, called
 * through its binder (transaction 1: code, then a flag and the Bundle).
 */
public final class ResponseProxy implements BluetoothResponse {
    private final IBinder remote;

    public ResponseProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public void onResponse(int code, Bundle data) throws RemoteException {
        Parcel in = Parcel.obtain();
        Parcel out = Parcel.obtain();
        try {
            in.writeInterfaceToken("com.inuker.bluetooth.library.IResponse");
            in.writeInt(code);
            if (data != null) {
                in.writeInt(1);
                data.writeToParcel(in, 0);
            } else {
                in.writeInt(0);
            }
            remote.transact(1, in, out, 0);
            out.readException();
        } finally {
            out.recycle();
            in.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
