/*
 * Reads and writes string values in one private preferences file. A missing key reads as the given
 * default, or as the empty string through the two-argument getString.
 */
package cc.sylerel.openapi.framework.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static final String NAME = "dkm_sdk";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static void putValue(Context context, String key, String value) {
        // apply() makes the value visible to the next getString at once and writes it to disk in
        // the background.
        preferences(context).edit().putString(key, value).apply();
    }
}
