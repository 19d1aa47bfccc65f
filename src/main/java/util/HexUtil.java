package util;

/** Bytes as hex text, for the Bluetooth logs. */
public final class HexUtil {
    public static String toHex(byte[] data) {
        if (data == null) return "";
        StringBuilder sb = new StringBuilder();
        // Each byte becomes two uppercase unsigned digits, so -1 gives FF. Null input gives an
        // empty string.
        for (byte b : data) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    public static String toHexString(byte[] data) {
        return toHex(data);
    }
}
