/*
 * Receives binder calls for the Bluetooth service. Transaction 1 carries a request code, a Bundle
 * and a callback binder, which become a Message sent to the BluetoothService handler. One other
 * code answers with the interface descriptor, and every remaining code falls through to Binder.
 */
package bluetooth;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BluetoothServiceStub extends Binder implements IInterface {
    public BluetoothServiceStub() {
        // Registering the descriptor lets queryLocalInterface return this object to callers in the
        // same process.
        this.attachInterface(this, "com.inuker.bluetooth.library.IBluetoothService");
    }

    @Override
    public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
        switch (code) {
            default: {
                return super.onTransact(code, data, reply, flags);
            }

            case 1598968902: {
                reply.writeString("com.inuker.bluetooth.library.IBluetoothService");
                return true;
            }

            case 1: {
                data.enforceInterface("com.inuker.bluetooth.library.IBluetoothService");
                final int what = data.readInt();
                Bundle bundle;
                // A zero flag means no Bundle was written, and an empty one is used instead.
                if (data.readInt() != 0) {
                    bundle = (Bundle) Bundle.CREATOR.createFromParcel(data);
                } else {
                    bundle = new Bundle();
                }
                final IBinder strongBinder = data.readStrongBinder();
                BluetoothResponse response;
                if (strongBinder == null) {
                    response = null;
                } else {
                    // A callback from the same process is used directly; a remote one is wrapped
                    // in a ResponseProxy.
                    final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.inuker.bluetooth.library.IResponse");
                    if (queryLocalInterface != null && queryLocalInterface instanceof BluetoothResponse) {
                        response = (BluetoothResponse) queryLocalInterface;
                    } else {
                        response = new ResponseProxy(strongBinder);
                    }
                }
                // The cast requires this object to be a BluetoothService. The adapter is the
                // message obj, so the handler can send its result back through it.
                final Message obtainMessage = ((BluetoothService) this).handler.obtainMessage(what, (Object) new ResponseCallbackAdapter(response));
                bundle.setClassLoader(BluetoothService.class.getClassLoader());
                obtainMessage.setData(bundle);
                obtainMessage.sendToTarget();
                // The reply echoes the request Bundle right after queueing, without waiting for
                // the handler, so results arrive only through the callback.
                reply.writeNoException();
                reply.writeInt(1);
                bundle.writeToParcel(reply, 1);
                return true;
            }
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
