/*
 * Defines what a statistics plugin receives: application and activity lifecycle, login and
 * registration results, payment start and completion, channel init data, register and login button
 * and screen events, role events and free-form event keys. StatisticsImpl calls each of these
 * methods on every configured plugin.
 */
package cc.sylerel.openapi.framework.proxy.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;

import org.json.JSONObject;

/**
 * 统计插件接口：配置中 SDK_STATISTICS_PLUGIN 列出的类实现它。
 */
public interface IStatisticsPlugin {
    void onApplicationCreate(Application application);

    void onCreate(Bundle savedInstanceState, Activity mainActivity);

    void onStart();

    void onRestart();

    void onPause();

    void onResume();

    void onStop();

    void onDestroy();

    /**
     * AkSDK.sendLoginSuccess calls this with the logged-in user's id.
     */
    void setLoginSuccess(String userId);

    void setRegisterAccountID(String userId);

    void setPayment(String orderId, String orderAmount, String productName, float productPrice);

    void setPaymentStart(String orderId, String orderAmount, String productName, float productPrice);

    void initChannel(Context context, JSONObject data);

    /**
     * setGamePayment and setGamePaymentStart get the role and the AkPayParam together with product
     * id, price and item count.
     */
    void setGamePayment(AkRoleParam role, AkPayParam pay, String productId, float productPrice, int itemCount);

    void exitSdk();

    void onRegisterBtn(String loginType);

    void onLoginBtn(String loginType);

    void onRegisterInter(String loginType);

    void onLoginInter(String loginType);

    void setGameEvent(AkRoleParam role, String eventType);

    void setEvent(String key);

    void setGamePaymentStart(AkRoleParam role, AkPayParam pay, String productId, String productType, float productPrice, int itemCount);
}
