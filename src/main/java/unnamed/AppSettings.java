package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's key-value store over SharedPreferences: "NetGateConfig" (the encoded config),
 * "OwnServer", "OwnTweak", "SelectedConfig", "ConfigInUse", "TimeLeft" and "ConfigUrl". One
 * instance, reached as getPrefs().
 */
public final class AppSettings {
    /**
     * Made on first getPrefs. It holds no state: every call reads the preferences again through
     * appContext, so init must run first or prefs() throws NullPointerException.
     */
    private static final Lazy lazyInstance = LazyKt.lazy(AppSettings::new);
    private static Context appContext;

    /** Points the store at the application's preferences; each activity and service calls it first. */
    public static void init(Context context) {
        // The application context, so the static field keeps no activity alive.
        appContext = context.getApplicationContext();
    }

    public static AppSettings getPrefs() {
        return (AppSettings) lazyInstance.getValue();
    }

    public static String getSelectedConfig() {
        return getPrefs().getString("SelectedConfig");
    }

    public static String getTweak() {
        return getPrefs().getString("OwnTweak");
    }

    public static boolean isConfigInUse() {
        return getPrefs().prefs().getBoolean("ConfigInUse", false);
    }

    private SharedPreferences prefs() {
        return appContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs().getString(key, null);
    }

    /** The stored value of any type, or null. */
    public Object getValue(String key) {
        // Null for a missing key.
        return prefs().getAll().get(key);
    }

    /**
     * Argument order is (default, key), the reverse of SharedPreferences.getLong. putLong is
     * likewise (value, key), while putString and putBoolean take (key, value).
     */
    public long getLong(long defaultValue, String key) {
        return prefs().getLong(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but later reads see the new value at once.
        prefs().edit().putString(key, value).apply();
    }

    public void putLong(long value, String key) {
        prefs().edit().putLong(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * All removals go in one edit. With no keys it applies an empty edit.
     */
    public void remove(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
