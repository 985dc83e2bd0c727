/*
 * Keeps the one SDK object the game talks to. initApplication runs at application start: it stores
 * the Application, reads the saved partner_out flag, loads the config, and passes the application
 * create to the statistics and channel plugin proxies. init then stores the Activity and the
 * game's Callback, passes the activity create to both proxies, and starts SdkController. Login
 * code stores a DkmUserInfo through setUserInfo, and the send methods turn SDK events into result
 * codes on the stored Callback.
 */
package cc.sylerel.openapi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.controller.SdkController;
import cc.sylerel.openapi.framework.model.DkmUserInfo;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;
import cc.sylerel.openapi.framework.proxy.statistics.StatisticsImpl;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK入口：游戏通过它启动SDK，并经由 Callback 收到结果码。
 * 1 初始化成功，2 初始化失败，3 登录成功，4 登录失败，5 注销成功。
 */
public class AkSDK {
    private static AkSDK instance;

    public int partner_out;

    private Application application;
    private Activity activity;
    private Callback callback;
    private DkmUserInfo userInfo;

    /**
     * Synchronized lazy creation, so every caller on any thread gets the same object.
     */
    public static synchronized AkSDK getInstance() {
        if (instance == null) {
            instance = new AkSDK();
        }
        return instance;
    }

    public void initApplication(Application application) {
        this.application = application;
        // The saved string must parse as a decimal integer; when the key is absent, "0" is used
        // and partner_out becomes 0.
        partner_out = Integer.parseInt(SharedPreferencesUtil.getString(application, "partner_out", "0"));
        AkSDKConfig.loadConfig(application);
        StatisticsImpl.getInstance().onApplicationCreate(application);
        SDKProxyImpl.getInstance().applicationOnCreate(application);
    }

    /**
     * Replaces any previously stored Activity and Callback, so only the latest init's callback
     * receives results.
     */
    public void init(Activity activity, Bundle savedInstanceState, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        StatisticsImpl.getInstance().onCreate(savedInstanceState, activity);
        SDKProxyImpl.getInstance().onCreate(savedInstanceState, activity);
        SdkController.init(activity);
    }

    public Application getApplication() {
        return application;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setUserInfo(DkmUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Needs init to have run, because the code goes straight to the callback stored there.
     */
    public void sendResult(int code, JSONObject data) {
        callback.onResult(code, data);
    }

    public void sendInitSuccess() {
        sendResult(1, new JSONObject());
    }

    /**
     * Needs setUserInfo first. The four user fields go into the JSON as user_id, username, token
     * and sdk_token, the statistics plugins are told the user id, and then the game gets code 3.
     */
    public void sendLoginSuccess() {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userInfo.getUserId());
            data.put("username", userInfo.getUserName());
            data.put("token", userInfo.getToken());
            data.put("sdk_token", userInfo.getSdkToken());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatisticsImpl.getInstance().setLoginSuccess(userInfo.getUserId());
        sendResult(3, data);
    }

    public void sendLogoutSuccess() {
        sendResult(5, new JSONObject());
    }

    /** 游戏接收SDK结果 */
    public interface Callback {
        void onResult(int code, JSONObject data);
    }
}
