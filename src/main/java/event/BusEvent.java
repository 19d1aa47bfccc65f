package event;

/**
 * The bus tags. A tag that is posted under one name and subscribed under another holds one value.
 */
public class BusEvent {
    /** Watch info (100) arrived: the health cards follow the watch's features. */
    public static final String WATCH_INFO_UPDATED = "featureUpdate";
    public static final String featureUpdate = WATCH_INFO_UPDATED;
    /** History sync (115) started, sticky: the device page shows "syncing data". */
    public static final String SYNC_STARTED = "syncStarted";
    /**
     * Aliases share one string, so a post under either name reaches subscribers of both. Changing
     * the value moves every alias with it.
     */
    public static final String CONNECT_SUCCESS = SYNC_STARTED;
    /** History sync (115) stored, sticky: the health page reloads, the device page shows "connected". */
    public static final String SYNC_FINISHED = "healthDataChanged";
    public static final String healthDataChanged = SYNC_FINISHED;
    /**
     * DEVICE_CONNECTED is the same tag as SYNC_FINISHED, so it fires only when synced data is
     * stored.
     */
    public static final String DEVICE_CONNECTED = SYNC_FINISHED;
    /** The watch's answer (16) to the contacts sync. */
    public static final String COMMAND_RESPONSE = "syncSuccess";
    public static final String SYNC_SUCCESS = COMMAND_RESPONSE;
    /** Connection state changes; the event is the connection state enum. */
    public static final String BLE_STATUS = "connectState";
    public static final String connectState = BLE_STATUS;
    /**
     * SYNC_STATE carries the connection state enum, the same as BLE_STATUS.
     */
    public static final String SYNC_STATE = BLE_STATUS;
    /** The watch was unbound. */
    public static final String DEVICE_UNBOUND = "deviceChanged";
    public static final String deviceChanged = DEVICE_UNBOUND;
    /** A device event (event type DeviceEvent): the device page refreshes. */
    public static final String DEVICE_EVENT = "deviceEvent";

    /** A watch command's tag: the screens subscribe to the live readings and the battery by these. */
    public static String forCommand(int command) {
        // Only 96 to 99 have fixed tags, which must match the subscribers' strings exactly. Any
        // other command gets "command" plus its number, for example 115 gives "command115".
        switch (command) {
            case 96: return "获取心率数据";
            case 97: return "获取血氧数据";
            case 98: return "获取计步数据";
            case 99: return "获取电量数据";
            default: return "command" + command;
        }
    }
}
