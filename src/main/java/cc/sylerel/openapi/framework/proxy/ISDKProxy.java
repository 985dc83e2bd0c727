/*
 * Lists what a channel plugin must handle: application and activity lifecycle, channel init,
 * login, logout, pay, role progress events, activity and permission results, the back key, state
 * saving, configuration changes, the floating button and the customer service center. SDKProxyImpl
 * passes each call to one implementation.
 */
package cc.sylerel.openapi.framework.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;

/**
 * 渠道插件接口：配置中 SDK_PLUGIN 指定的类实现它。
 */
public interface ISDKProxy {
    void attachBaseContext(Application app);

    void applicationOnCreate(Application app);

    void onCreate(Bundle savedInstanceState, Activity mainActivity);

    void onStart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void initChannelSDK();

    void login();

    void logout();

    void pay(AkPayParam param);

    void CheckUpdateStart(AkRoleParam role);

    void CheckUpdateFinish(AkRoleParam role);

    void ClickEnterGameButton(AkRoleParam role);

    void createRole(AkRoleParam role);

    void enterGame(AkRoleParam role);

    void roleUpLevel(AkRoleParam role);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    /**
     * Returns whether the plugin handled the back press; SDKProxyImpl returns this value
     * unchanged.
     */
    boolean onBackPressed();

    void onSaveInstanceState(Bundle outState);

    void onConfigurationChanged(Configuration configuration);

    void showFloat();

    void closeFloat();

    void openCustomerServiceCenter();
}
