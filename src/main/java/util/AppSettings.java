/*
 * Keeps settings in one private SharedPreferences file and parses watch frames. put stores a
 * String as it is and anything else as Gson JSON, and get reverses that by the requested type, so
 * a value must be read back with the type it was written as. A frame that arrives in chunks goes
 * through joinPackets before parsePacket.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.bririvan.hisport.MyApp;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.List;

import protocol.ReceivedPacket;

/**
 * The app's settings over SharedPreferences (strings kept as they are, other objects as JSON), plus the
 * watch frame: "[" + command in decimal + ":" + data text + "]", UTF-8, maybe sent in several chunks.
 */
public class AppSettings {
    public static Context appContext = MyApp.instance;
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        // Reassigns the shared appContext on every call, so it ends up holding the context MyApp
        // reports rather than the initial MyApp.instance.
        appContext = MyApp.instance.getContext();
        return appContext.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        prefs().edit().putString(key, value instanceof String ? (String) value : GSON.toJson(value)).apply();
    }

    public static void putObject(String key, Object value) {
        put(key, value);
    }

    public static <T> T get(String key, Class<T> type) {
        String s = prefs().getString(key, null);
        // A missing key gives null for any type; asking for String returns the stored text without
        // parsing, even if it was written as JSON.
        if (s == null || type == String.class) return type.cast(s);
        return GSON.fromJson(s, type);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** The packet in a whole frame, or null when the bytes are no frame. */
    public static ReceivedPacket parsePacket(byte[] frame) {
        if (frame == null) return null;
        String s = new String(frame, StandardCharsets.UTF_8);
        // The first colon splits command from data, so the data may hold colons: "[12:a:b]" gives
        // command 12 and data "a:b".
        int colon = s.indexOf(':');
        if (!s.startsWith("[") || !s.endsWith("]") || colon < 0) return null;
        try {
            return new ReceivedPacket(Integer.parseInt(s.substring(1, colon)), s.substring(colon + 1, s.length() - 1));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static byte[] joinPackets(List<byte[]> chunks) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] c : chunks) out.write(c, 0, c.length);
        return out.toByteArray();
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static long getDirSize(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        // Sums file lengths through all subdirectories; a null, missing or unreadable directory
        // counts as 0.
        if (files != null) for (File f : files) size += f.isDirectory() ? getDirSize(f) : f.length();
        return size;
    }

    public static void clearDirectory(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) for (File f : files) {
            // Contents go first because a directory is deleted only when empty; the directory
            // passed in is emptied but kept.
            if (f.isDirectory()) clearDirectory(f);
            f.delete();
        }
    }
}
