package results;

import app.device.ui.LocationPermissionCallback;
import handlers.PermissionRequestConsumer;

/** The same consumer, under the name used for the location-only request below Android 12. */
public final class LocationPermissionConsumer extends PermissionRequestConsumer {
    public LocationPermissionConsumer(LocationPermissionCallback callback, String content, int kind) {
        // All arguments go to PermissionRequestConsumer unchanged.
        super(callback, content, kind);
    }
}
