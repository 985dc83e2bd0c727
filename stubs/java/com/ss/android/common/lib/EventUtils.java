/*
 * Stand-in for the Toutiao (TeaAgent) statistics SDK, which cannot be had here.
 * It only logs each call with android.util.Log; nothing is reported anywhere.
 */
package com.ss.android.common.lib;

import android.util.Log;

import com.ss.android.common.applog.TeaAgent;

public class EventUtils {

    public static void setLogin(String method, boolean success) {
        Log.i(TeaAgent.TAG, "setLogin " + method + " " + success);
    }

    public static void setRegister(String method, boolean success) {
        Log.i(TeaAgent.TAG, "setRegister " + method + " " + success);
    }

    public static void setPurchase(String contentType, String contentName, String contentId, int contentNumber,
            String paymentChannel, String currency, boolean success, int currencyAmount) {
        Log.i(TeaAgent.TAG, "setPurchase " + contentId + " " + currencyAmount);
    }

    public static void setUpdateLevel(int level) {
        Log.i(TeaAgent.TAG, "setUpdateLevel " + level);
    }
}
