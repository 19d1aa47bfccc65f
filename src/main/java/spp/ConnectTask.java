/*
 * Runs after a socket attempt for a device and UUID and moves the shared SppManager forward,
 * reaching it through the connector's owner. It first clears the manager's connectThread if that
 * field still names the thread this task was made for. When secure is true, it makes sure a data
 * thread exists for the device and UUID and that one auth thread is running. It then either sets
 * state 2 at once or starts the connector's authentication, sending a failed start to failAuth.
 * When secure is false, the device is set to state 0.
 */
package spp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.util.UUID;

public final class ConnectTask implements Runnable {
    public final BluetoothConnector owner;
    public final long threadId;
    public final boolean secure;
    public final BluetoothDevice device;
    public final UUID uuid;
    public final BluetoothSocket socket;

    public ConnectTask(BluetoothConnector owner, long threadId, boolean secure, BluetoothDevice device, UUID uuid, BluetoothSocket socket) {
        this.owner = owner;
        this.threadId = threadId;
        this.secure = secure;
        this.device = device;
        this.uuid = uuid;
        this.socket = socket;
    }

    @Override
    public final void run() {
        SppManager.Owner managerOwner = (SppManager.Owner) this.owner.sppOwner;
        Thread connectThread = managerOwner.manager.connectThread;
        // The thread ids are compared so that the field is cleared only if no newer connect thread
        // has replaced it since this task was created.
        if (connectThread != null && connectThread.getId() == this.threadId) {
            managerOwner.manager.connectThread = null;
        }
        if (this.secure) {
            managerOwner.manager.beginConnect(this.device);
            SppManager manager = managerOwner.manager;
            // A data thread is created only when none is found for this device and UUID, so a
            // repeated connect keeps the one already running.
            if (manager.findDataThread(this.device, this.uuid) == null) {
                DataThread dataThread = new DataThread(manager.context, this.device, this.uuid, this.socket, new SppDataListener(manager));
                String threadKey = manager.threadKey(this.device, this.uuid);
                // When threadKey returns null, the data thread is still started but is not stored
                // in dataThreads.
                if (threadKey != null) {
                    manager.dataThreads.put(threadKey, dataThread);
                }
                dataThread.start();
            }
            SppManager manager2 = managerOwner.manager;
            // At most one auth thread is kept on the manager, and an existing one is reused.
            if (manager2.authThread == null) {
                AuthThread authThread = new AuthThread(manager2.context, manager2, new ManagerCallback(manager2));
                manager2.authThread = authThread;
                authThread.start();
            }
            SppManager manager3 = managerOwner.manager;
            // If auth is disabled, or the pair already reports data ready, authentication is
            // skipped and state 2 is set directly.
            if (!manager3.authEnabled || manager3.isDataReady(this.device, this.uuid)) {
                managerOwner.manager.setDeviceState(this.device, this.uuid, 2);
                return;
            }
            // Any earlier authentication for the device is stopped before a new one starts;
            // authUuid is recorded only when startAuth reports success.
            managerOwner.manager.connector.stopAuth(this.device, false);
            if (managerOwner.manager.connector.startAuth(this.device)) {
                managerOwner.manager.authUuid = this.uuid;
                return;
            } else {
                managerOwner.manager.failAuth(this.device, this.uuid);
                return;
            }
        }
        managerOwner.manager.setDeviceState(this.device, this.uuid, 0);
    }
}
