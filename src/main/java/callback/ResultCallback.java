package callback;

/**
 * The answer to one BluetoothKit service call: a result code and its value (a Bundle).
 */
public interface ResultCallback {
    /**
     * The value arrives as Object, so implementations cast it themselves.
     */
    void onResult(int code, Object value);
}
