package event;

/** The event posted under BusEvent.DEVICE_EVENT: the device's state changed, so the Device tab refreshes. */
public class DeviceEvent {
}
