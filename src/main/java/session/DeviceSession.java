package session;

import device.CommandQueue;

/**
 * One connected watch: the queue its commands wait in.
 */
public final class DeviceSession {
    /**
     * Final, so a session keeps the same queue for its whole life.
     */
    public final CommandQueue commandQueue;

    public DeviceSession(CommandQueue commandQueue) {
        this.commandQueue = commandQueue;
    }
}
