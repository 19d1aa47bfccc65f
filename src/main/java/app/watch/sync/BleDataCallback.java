/*
 * Rebuilds one bracket-framed packet from the watch's notification chunks while
 * WatchCommandHelper.receiving is set, then parses it and ends the wait once the parsed command is
 * 16. Chunks collect in the static WatchCommandHelper.receivedChunks list, which is shared with
 * that helper. Each notification rebuilds the candidate packet from the whole buffer. Completion
 * clears the receiving flag and posts BusEvent.COMMAND_RESPONSE on RxBus.
 */
package app.watch.sync;

import android.bluetooth.BluetoothDevice;

import watch.sync.BleCallback;
import logging.AppLog;
import event.BusEvent;
import protocol.ReceivedPacket;
import util.AppSettings;

import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.UUID;

public final class BleDataCallback extends BleCallback {
    @Override
    public final void onDataReceived(BluetoothDevice bluetoothDevice, UUID serviceUuid, UUID characteristicUuid, int status, byte[] data) {
        // Notifications that arrive while no response is awaited are neither buffered nor parsed.
        if (WatchCommandHelper.receiving) {
            // A notification with any status other than 0 is dropped, and nothing is added to the
            // buffer.
            if (status == 0) {
                if (WatchCommandHelper.receivedChunks == null) {
                    WatchCommandHelper.receivedChunks = new ArrayList();
                }
                // Null and empty chunks never enter the buffer, so each buffered chunk has a byte
                // at index 0 and at length - 1 for the tests below.
                if (data != null && data.length > 0) {
                    WatchCommandHelper.receivedChunks.add(data);
                }
                // collect the chunks framed by '[' (91) and ']' (93)
                ArrayList packetChunks = new ArrayList();
                // All buffered chunks are re-scanned on every notification. Middle chunks are kept
                // only after a start chunk.
                for (int i2 = 0; i2 < WatchCommandHelper.receivedChunks.size(); i2++) {
                    if (WatchCommandHelper.receivedChunks.get(i2)[0] == 91) {
                        packetChunks.add((byte[]) WatchCommandHelper.receivedChunks.get(i2));
                    }
                    // A chunk that both starts with '[' and ends with ']' was already taken by the
                    // first test, and the != 91 condition keeps it from being added twice.
                    if (WatchCommandHelper.receivedChunks.get(i2)[WatchCommandHelper.receivedChunks.get(i2).length - 1] == 93 && WatchCommandHelper.receivedChunks.get(i2)[0] != 91) {
                        packetChunks.add((byte[]) WatchCommandHelper.receivedChunks.get(i2));
                    }
                    if (WatchCommandHelper.receivedChunks.get(i2)[0] != 91 && WatchCommandHelper.receivedChunks.get(i2)[WatchCommandHelper.receivedChunks.get(i2).length - 1] != 93 && !packetChunks.isEmpty()) {
                        packetChunks.add((byte[]) WatchCommandHelper.receivedChunks.get(i2));
                    }
                }
                // When parsing gives null the buffer is kept, and the next notification re-scans
                // it with one more chunk.
                ReceivedPacket packet = AppSettings.parsePacket(AppSettings.joinPackets(packetChunks));
                // A whole packet empties the buffer, so the next one is read on its own.
                if (packet != null) WatchCommandHelper.receivedChunks.clear();
                // Only command 16 ends the wait. Other parsed packets clear the buffer but leave
                // receiving true.
                if (packet != null && packet.command == 16) {
                    AppLog.debug("data==" + packet.data);
                    WatchCommandHelper.receiving = false;
                    RxBus.getDefault().post("", BusEvent.COMMAND_RESPONSE);
                }
            }
        }
    }
}
