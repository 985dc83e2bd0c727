/*
 * Stand-in for the GDT user-action (ad attribution) SDK, which cannot be had here.
 * It only logs each call with android.util.Log; nothing is reported anywhere.
 */
package com.qq.gdt.action;

import android.util.Log;

public class ActionUtils {

    public static void onLogin(String method, boolean success) {
        Log.i(GDTAction.TAG, "onLogin " + method + " " + success);
    }

    public static void onCheckout(String type, String name, String id, int count, boolean virtualCurrency,
            String virtualCurrencyType, String currency, boolean success) {
        Log.i(GDTAction.TAG, "onCheckout " + id + " " + name + " x" + count + " " + currency);
    }

    public static void onCreateRole(String roleName) {
        Log.i(GDTAction.TAG, "onCreateRole " + roleName);
    }

    public static void onUpdateLevel(int level) {
        Log.i(GDTAction.TAG, "onUpdateLevel " + level);
    }
}
