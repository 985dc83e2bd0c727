/*
 * Sends game lifecycle, login, registration, role and payment events to the TeaAgent analytics
 * SDK, and mirrors selected values to EventController. initChannel fills flag, realAmount, upToday
 * and upTodayMoney from the channel JSON. Before it runs, flag is null, and setGamePayment calls
 * upToday.equals unless flag is "2", so initChannel must come before payments. onCreate reads ids
 * from AkSDKConfig and initializes TeaAgent, onPause and onResume forward to it, and
 * setGamePayment picks a reporting mode from upToday.
 */
package com.calsario.toutiao;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.controller.EventController;
import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.proxy.statistics.IStatisticsPlugin;
import cc.sylerel.openapi.framework.util.AKLogUtil;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;

import com.bytedance.common.utility.Logger;
import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.common.lib.EventUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Toutiao SDK统计plugin
 *
 */
public class TouTiaoPlugin implements IStatisticsPlugin {

    /**
     * 头条开关
     */
    private String flag;

    /**
     * 头条上报支付金额
     */
    private String realAmount;

    /**
     * 充值上报模式
     */
    private String upToday;

    /**
     * 充值上报的最低金额
     */
    private int upTodayMoney;

    @Override
    public void onApplicationCreate(Application application) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity mainActivity) {
        // AK_TOUTIAO_ID must be a decimal integer because it goes through Integer.parseInt for
        // setAid; a non-numeric value throws NumberFormatException before TeaAgent is initialized.
        String appId = AkSDKConfig.readSdkConfig("AK_TOUTIAO_ID");
        String channel = AkSDKConfig.readSdkConfig("AK_CHANNEL_ID");
        String appName = AkSDKConfig.readSdkConfig("AK_TOUTIAO_NAME");
        AKLogUtil.d("头条统计初始化,appId：" + appId + "   appName：" + appName + "   channel：" + channel);
        // Set before TeaAgent.init so the verbose level applies from the first call.
        Logger.setLogLevel(Log.VERBOSE);
        // The config is built on the SDK-wide Application rather than mainActivity; onPause and
        // onResume pass the same Application.
        TeaAgent.init(TeaConfigBuilder.create(AkSDK.getInstance().getApplication())
                        .setAppName(appName)
                        .setChannel(channel)
                        .setAid(Integer.parseInt(appId)).createTeaConfig()
        );
        // The same three values plus flag are echoed to EventController under "TeaAgent.init" with
        // no role; flag is null here if initChannel has not yet run.
        Map<String,String> sdkParams = new HashMap<>();
        sdkParams.put("aid",appId);
        sdkParams.put("mChannel",channel);
        sdkParams.put("name",appName);
        sdkParams.put("flag",flag);
        EventController.postEvent("TeaAgent.init",null,sdkParams);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onPause() {
        TeaAgent.onPause(AkSDK.getInstance().getApplication());
    }

    @Override
    public void onResume() {
        TeaAgent.onResume(AkSDK.getInstance().getApplication());
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setLoginSuccess(String userId) {
        // Login and registration both report success true with the same fixed method label; the
        // userId argument is not passed on.
        EventUtils.setLogin("官方sdk", true);
    }

    @Override
    public void setRegisterAccountID(String userId) {
        EventUtils.setRegister("官方sdk", true);
    }

    @Override
    public void setPayment(String orderId, String orderAmount, String productName, float productPrice) {

    }

    @Override
    public void setPaymentStart(String orderId, String orderAmount, String productName, float productPrice) {

    }

    @Override
    public void initChannel(Context context, JSONObject data) {
        // Defaults apply when a key is absent: flag "1", realAmount "0", upToday "0". optInt
        // returns 0 for a missing up_today_money, which turns off the minimum check in
        // setGamePayment.
        flag = data.optString("is_toutiao_sdk", "1");
        realAmount = data.optString("toutiao_real_amount", "0");
        upToday = data.optString("up_today","0");
        upTodayMoney = data.optInt("up_today_money");
    }

    @Override
    public void setGamePayment(AkRoleParam role, AkPayParam pay, String productId, float productPrice, int itemCount) {
        // flag "2" turns off purchase reporting to the analytics SDK, but EventController is still
        // notified, without a price.
        if ("2".equals(flag)) {
            AKLogUtil.e("toutiaoPlugin:setPayment -> flag: 2  不开启充值上报。");
            Map<String, String> sdkParams = new HashMap<>();
            sdkParams.put("flag", flag);
            sdkParams.put("realAmount", realAmount);
            EventController.postEvent("toutiao_setGamePayment", role, sdkParams);
            return;
        }
        // A persisted one-shot switch that starts at "1". Mode "2" sets it to "0" on its first
        // report, so later purchases in that mode are not reported while the stored value remains.
        String canUp = SharedPreferencesUtil.getString(AkSDK.getInstance().getApplication(), "HotDogSdkTouTiaoUp", "1");
        // The int cast truncates the price, e.g. 6.99 becomes "6". This string is both the
        // reported purchase amount and the price sent to EventController.
        String payAmount = String.valueOf((int)pay.getPrice());
        // Mode "1" reports each purchase at or above upTodayMoney. Mode "0" or any unknown value
        // sends no purchase to the analytics SDK but still reaches the EventController post below.
        if (upToday.equals("1")) {
            // below the minimum amount: nothing is reported
            if (upTodayMoney > 0 && Integer.parseInt(payAmount) < upTodayMoney) {
                // Example: upTodayMoney 30 and a price of 6 returns here, so EventController is
                // skipped as well. With upTodayMoney 0, every amount passes.
                return;
            }
            // The quantity is always 1 and success is always true. The amount comes from
            // pay.getPrice(), so the caller's productPrice and itemCount are unused.
            EventUtils.setPurchase(pay.getProductDesc(), pay.getProductName(),
                    pay.getProductId(), 1, "官方sdk", productId, true, Integer.parseInt(payAmount));
        } else if (upToday.equals("2") && canUp.equals("1")) {
            AKLogUtil.d("toutiao uploadPurchaseEvent_2");
            // The switch is written before the report, so a second mode "2" call only reaches the
            // EventController post.
            SharedPreferencesUtil.putValue(AkSDK.getInstance().getApplication(), "HotDogSdkTouTiaoUp", "0");
            EventUtils.setPurchase(pay.getProductDesc(), pay.getProductName(),
                    pay.getProductId(), 1, "官方sdk", productId, true, Integer.parseInt(payAmount));
        }
        // Reached in every mode unless flag is "2" or the minimum check returned early.
        Map<String, String> sdkParams = new HashMap<>();
        sdkParams.put("price", payAmount);
        sdkParams.put("flag", flag);
        sdkParams.put("realAmount", realAmount);
        EventController.postEvent("toutiao_setGamePayment", role, sdkParams);
    }

    @Override
    public void exitSdk() {

    }

    @Override
    public void onRegisterBtn(String loginType) {

    }

    @Override
    public void onLoginBtn(String loginType) {

    }

    @Override
    public void onRegisterInter(String loginType) {

    }

    @Override
    public void onLoginInter(String loginType) {

    }

    @Override
    public void setGameEvent(AkRoleParam role, String eventType) {
        // Only createRole and roleUpLevel are forwarded; any other eventType is ignored.
        if ("createRole".equals(eventType)) {
            JSONObject params = new JSONObject();
            try {
                //创角时的角色id
                params.put("gamerole_id", role.getRoleId());
            } catch (Exception e) {
                // If put fails, the event is still sent with whatever params holds.
                e.printStackTrace();
            }
            AppLogNewUtils.onEventV3("create_gamerole", params);
        } else if ("roleUpLevel".equals(eventType)) {
            EventUtils.setUpdateLevel(role.getRoleLevel());
        }
    }

    @Override
    public void setEvent(String key) {

    }

    @Override
    public void setGamePaymentStart(AkRoleParam role, AkPayParam pay, String productId, String productType, float productPrice, int itemCount) {

    }

}
