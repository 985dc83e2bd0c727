/*
 * Logs under the tag "AkSDK": debug messages only while AkSDKConfig.AK_DEBUG is true, error
 * messages always.
 */
package cc.sylerel.openapi.framework.util;

import android.util.Log;

import cc.sylerel.openapi.framework.config.AkSDKConfig;

/** d 只在 AK_DEBUG 时输出 */
public class AKLogUtil {
    private static final String TAG = "AkSDK";

    public static void d(String msg) {
        if (AkSDKConfig.AK_DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
