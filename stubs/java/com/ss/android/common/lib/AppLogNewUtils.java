/*
 * Stand-in for the Toutiao (TeaAgent) statistics SDK, which cannot be had here.
 * It only logs the call with android.util.Log; nothing is reported anywhere.
 */
package com.ss.android.common.lib;

import android.util.Log;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public class AppLogNewUtils {

    public static void onEventV3(String event, JSONObject params) {
        Log.i(TeaAgent.TAG, "onEventV3 " + event + " " + params);
    }
}
