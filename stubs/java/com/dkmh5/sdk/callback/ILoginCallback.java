/*
 * Stand-in for the DKM sign-in and billing SDK, which cannot be had here.
 */
package com.dkmh5.sdk.callback;

import cc.sylerel.openapi.framework.model.DkmUserInfo;

public interface ILoginCallback {
    void loginSuccess(DkmUserInfo userInfo);

    void loginFail();
}
