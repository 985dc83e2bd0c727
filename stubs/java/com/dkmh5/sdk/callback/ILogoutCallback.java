/*
 * Stand-in for the DKM sign-in and billing SDK, which cannot be had here.
 */
package com.dkmh5.sdk.callback;

public interface ILogoutCallback {
    void logoutSuccess();

    void logoutFail();
}
