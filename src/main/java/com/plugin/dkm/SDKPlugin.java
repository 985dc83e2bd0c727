/*
 * Adapts the DKM SDK to the ISDKProxy interface that AkSDK drives, forwarding lifecycle, login,
 * logout, payment, back-press and customer-service calls. The Activity from onCreate is kept in
 * mActivity and used for every later DKM call. initChannelSDK registers login and logout callbacks
 * that relay results to AkSDK, initializes DKM, and then reports init success. login, logout and
 * pay therefore rely on it having run first.
 */
package com.plugin.dkm;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.model.DkmUserInfo;
import cc.sylerel.openapi.framework.proxy.ISDKProxy;

import com.dkmh5.sdk.DKM;
import com.dkmh5.sdk.callback.ILoginCallback;
import com.dkmh5.sdk.callback.ILogoutCallback;
import com.dkmh5.sdk.ui.activity.DkmCustomerActivity;

public class SDKPlugin implements ISDKProxy {

    /**
     * Shared by every DKM call and the customer-service Intent; it stays null until onCreate or
     * initChannelSDK sets it.
     */
    private Activity mActivity;

    @Override
    public void attachBaseContext(Application app) {

    }

    @Override
    public void applicationOnCreate(Application app) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity mainActivity) {
        mActivity = mainActivity;
        DKM.onCreate(mActivity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        DKM.onDestroy();
    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void initChannelSDK() {
        // Covers initChannelSDK running before onCreate; AkSDK's current activity is used instead.
        if (null == mActivity) {
            mActivity = AkSDK.getInstance().getActivity();
        }
        DKM.setLoginCallback(new ILoginCallback() {

            @Override
            public void loginSuccess(DkmUserInfo userInfo) {
                // The user info is stored in AkSDK before login success is signalled, so it is
                // already set when success goes out.
                AkSDK.getInstance().setUserInfo(userInfo);
                AkSDK.getInstance().sendLoginSuccess();
            }

            // Login and logout failures are not passed on to AkSDK.
            @Override
            public void loginFail() {

            }
        });
        DKM.setLogoutCallback(new ILogoutCallback() {

            @Override
            public void logoutSuccess() {
                AkSDK.getInstance().sendLogoutSuccess();
            }

            @Override
            public void logoutFail() {

            }
        });
        // Both callbacks are registered before DKM.init. Init success is reported as soon as
        // DKM.init returns, without waiting for any DKM result.
        DKM.init(mActivity);
        AkSDK.getInstance().sendInitSuccess();
    }

    @Override
    public void login() {
        DKM.login(mActivity);
    }

    @Override
    public void logout() {
        DKM.logout(mActivity);
    }

    @Override
    public void pay(AkPayParam param) {
        DKM.pay(mActivity, param);
    }

    @Override
    public void CheckUpdateStart(AkRoleParam role) {

    }

    @Override
    public void CheckUpdateFinish(AkRoleParam role) {

    }

    @Override
    public void ClickEnterGameButton(AkRoleParam role) {

    }

    @Override
    public void createRole(AkRoleParam role) {

    }

    @Override
    public void enterGame(AkRoleParam role) {

    }

    @Override
    public void roleUpLevel(AkRoleParam role) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public boolean onBackPressed() {
        // Every back press goes to DKM, and the method returns true whatever DKM does.
        DKM.onBackPressed(mActivity);
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void showFloat() {

    }

    @Override
    public void closeFloat() {

    }

    @Override
    public void openCustomerServiceCenter() {
        // Uses mActivity as the Context, so onCreate or initChannelSDK must have run first.
        Intent intent = new Intent(mActivity, DkmCustomerActivity.class);
        mActivity.startActivity(intent);
    }

}
