/*
 * Stand-in for the Toutiao (TeaAgent) statistics SDK's logger, which cannot be had here.
 * It only logs the call with android.util.Log.
 */
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {

    public static void setLogLevel(int level) {
        Log.i("TeaAgent", "setLogLevel " + level);
    }
}
