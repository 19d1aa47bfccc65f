package state;

/**
 * The watch link's state, posted on the bus (BusEvent.BLE_STATUS) on each change. Screens switch on the ordinal:
 * 0 and 3 are failures, 1 is connected, 2 is the data download.
 */
public enum BleStatus {
    /**
     * Screens switch on the ordinal, so reordering or inserting a constant changes what they show.
     */
    DISCONNECTED, CONNECTED, SYNCING, FAILED
}
