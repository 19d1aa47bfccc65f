package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import model.BleDeviceInfo;
import watch.sync.WatchDataSync;

/** The Device tab's view model: the watch link's state, the bound watch and the update check's answer. */
public class DeviceViewModel extends BaseViewModel {
    /** The bound watch, as of the last isConnected(). */
    public BleDeviceInfo connectedDevice;
    /** The update server's answer to the version check. */
    public final MutableLiveData<JsonObject> versionInfo = new MutableLiveData<>();

    public DeviceViewModel(Application application) {
        super(application);
    }

    public boolean isConnected() {
        // When sync has no device, one is built from the link's saved name and mac, so
        // connectedDevice is never null after this call.
        connectedDevice = WatchDataSync.getInstance().deviceInfo;
        if (connectedDevice == null) {
            connectedDevice = new BleDeviceInfo();
            connectedDevice.name = healthService.deviceName;
            connectedDevice.address = healthService.mac;
        }
        // The connected state comes from the link, whichever source filled connectedDevice.
        return healthService.isConnected();
    }

    /** Bluetooth is on. */
    public boolean isAvailable() {
        return healthService.isEnabled();
    }
}
