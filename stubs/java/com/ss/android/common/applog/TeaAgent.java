/*
 * Stand-in for the Toutiao (TeaAgent) statistics SDK, which cannot be had here.
 * It only logs each call with android.util.Log; nothing is reported anywhere.
 */
package com.ss.android.common.applog;

import android.content.Context;
import android.util.Log;

public class TeaAgent {
    public static final String TAG = "TeaAgent";

    public static void init(TeaConfig config) {
        Log.i(TAG, "init aid=" + config.aid + " appName=" + config.appName + " channel=" + config.channel);
    }

    public static void onPause(Context context) {
        Log.i(TAG, "onPause");
    }

    public static void onResume(Context context) {
        Log.i(TAG, "onResume");
    }
}
