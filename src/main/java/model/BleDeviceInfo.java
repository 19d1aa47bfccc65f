package model;

/** The bound watch: its name and Bluetooth address. */
public class BleDeviceInfo {
    public String name;
    public String address;
}
