/*
 * Stand-in for the DKM sign-in and billing SDK, which cannot be had here. It signs every login in
 * as a new guest, logs out at once, and never takes a payment: pay answers unpaid. Each call is
 * logged with android.util.Log.
 */
package com.dkmh5.sdk;

import android.app.Activity;
import android.util.Log;

import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.DkmUserInfo;

import com.dkmh5.sdk.callback.ILoginCallback;
import com.dkmh5.sdk.callback.ILogoutCallback;

import java.util.UUID;

public class DKM {
    public static final String TAG = "DKM";

    private static ILoginCallback loginCallback;
    private static ILogoutCallback logoutCallback;

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onDestroy() {
        Log.i(TAG, "onDestroy");
    }

    public static void setLoginCallback(ILoginCallback callback) {
        loginCallback = callback;
    }

    public static void setLogoutCallback(ILogoutCallback callback) {
        logoutCallback = callback;
    }

    public static void init(Activity activity) {
        Log.i(TAG, "init");
    }

    public static void login(Activity activity) {
        String id = UUID.randomUUID().toString();
        DkmUserInfo guest = new DkmUserInfo();
        guest.setUserId("guest-" + id.substring(0, 8));
        guest.setUserName("guest");
        guest.setToken(id);
        guest.setSdkToken(id);
        Log.i(TAG, "login guest " + guest.getUserId());
        loginCallback.loginSuccess(guest);
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout");
        logoutCallback.logoutSuccess();
    }

    public static void pay(Activity activity, AkPayParam param) {
        Log.i(TAG, "pay " + param.getProductId() + " " + param.getPrice() + ": unpaid, no billing here");
    }

    public static void onBackPressed(Activity activity) {
        Log.i(TAG, "onBackPressed");
    }
}
