/*
 * Reads and writes one private SharedPreferences file through static helpers. Each call fetches
 * the preferences from QwApplication.appContext, so that context must be set before first use.
 * Writes use apply: they are visible to reads at once and reach disk in the background.
 */
package app.toast;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvivio.rtywhdjjsaed.body.QwApplication;

/**
 * The app's SharedPreferences (one file), on the application context.
 */
public final class SpUtil {
    private static final String FILE_NAME = "app_prefs";

    private SpUtil() {
    }

    private static SharedPreferences sp() {
        return QwApplication.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // Putting a null value removes the key, so later reads return their default.
        sp().edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key) {
        // An absent key reads as an empty string here.
        return getString(key, "");
    }

    public static String getString(String key, String def) {
        return sp().getString(key, def);
    }

    public static int getInt(String key) {
        // An absent key reads as 0.
        return getInt(key, 0);
    }

    public static int getInt(String key, int def) {
        return sp().getInt(key, def);
    }

    public static boolean getBoolean(String key, boolean def) {
        return sp().getBoolean(key, def);
    }

    /**
     * Alias of putInt; the value is stored as an int under the same key.
     */
    public static void put(String key, int value) {
        putInt(key, value);
    }

    public static String get(String key, String def) {
        return getString(key, def);
    }

    public static void clear() {
        // Removes every key in the file, including the sign-in session values.
        sp().edit().clear().apply();
    }
}
