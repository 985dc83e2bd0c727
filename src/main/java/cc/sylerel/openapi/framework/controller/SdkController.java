/*
 * Sends the SDK init and partner-login requests and applies the server replies to shared SDK
 * state. init posts the app version and a first-install flag. On success it copies fields of
 * "data" into AkSDKConfig, preferences and AkSDK, may swap the proxy plugin, and then initializes
 * statistics, push and the channel SDK in that order. partnerLogin forwards the caller's
 * parameters. A reply that has "data" is reported to the caller, and parserLogin then builds a
 * DkmUserInfo, publishes it through AkSDK, and saves a quick-login record unless partner_out is 1.
 */
package cc.sylerel.openapi.framework.controller;

import android.content.Context;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.model.DkmUserInfo;
import cc.sylerel.openapi.framework.net.BaseHttpCallback;
import cc.sylerel.openapi.framework.net.Http;
import cc.sylerel.openapi.framework.net.HttpContract;
import cc.sylerel.openapi.framework.net.OkHttpEngine;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;
import cc.sylerel.openapi.framework.proxy.push.PushImpl;
import cc.sylerel.openapi.framework.proxy.statistics.StatisticsImpl;
import cc.sylerel.openapi.framework.sql.DbHelper;
import cc.sylerel.openapi.framework.sql.UserData;
import cc.sylerel.openapi.framework.util.DeviceUtil;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;

import java.util.Map;

import org.json.JSONObject;

public class SdkController {


    public static void init(final Context context) {
        /*初始化时判断是否第一次启用*/
        String install = SharedPreferencesUtil.getString(context, "dkm_install", "1");

        Http.url(HttpContract.SDK_INIT_URL)
                .param("vCode", DeviceUtil.getVersionCode())//<=初始化需要添加的参数
                .param("vName", DeviceUtil.getVersionName())
                .param("install", install)
                .post(new BaseHttpCallback(context) {
                    @Override
                    public void onSuccess(JSONObject chan_resp, String chan_resp_str) {
                        JSONObject dkm_resp = chan_resp.optJSONObject("data");
                        // 赋值到AKConfig
                        SharedPreferencesUtil.putValue(context, "dkm_install", "0");
                        AkSDKConfig.SHOW_AGREEMENT = dkm_resp.optString("show_privacy");
                        AkSDKConfig.SERVICE_PHONE = dkm_resp.optString("service_phone");

                        // optInt gives 0 when the field is absent, so only an explicit 1 triggers
                        // the plugin swap.
                        int partner_out = dkm_resp.optInt("partner_out");
                        if (partner_out == 1) {
                            // Runs before initChannelSDK below, so the channel init runs on the
                            // plugin that is current after the swap.
                            SDKProxyImpl.getInstance().replacePlugin();
                        }
                        // Kept in memory for parserLogin's quick-login check and also stored as
                        // text in preferences.
                        AkSDK.getInstance().partner_out = partner_out;
                        SharedPreferencesUtil.putValue(context, "partner_out", String.valueOf(partner_out));
                        StatisticsImpl.getInstance().initChannel(context, dkm_resp);
                        PushImpl.getInstance().initChannel(context, dkm_resp);
                        SDKProxyImpl.getInstance().initChannelSDK(); // 渠道初始化
                    }

                    @Override
                    public void onError(String msg) {
                        // Result code 2 tells the game that init failed; an empty object is sent
                        // as the payload.
                        AkSDK.getInstance().sendResult(2, new JSONObject());//sdk初始化失败回调
                    }
                });
    }


    /**
     * partner login
     *
     * @param param 所有的都要传过来
     */
    public static void partnerLogin(Map<String, String> param, final Callback callback) {
        Http.url(HttpContract.SDK_PARTNER_LOGIN_URL)
                .param(param)
                .post(new OkHttpEngine.Callback() {

                    @Override
                    public void showDialog() {
                    }

                    @Override
                    public void onError(String msg) {
                        // Network errors are routed through onFail with null response objects, so
                        // the caller and the code-4 result go through one path for both kinds of
                        // failure.
                        onFail(null, null, msg);
                    }

                    @Override
                    public void onSuccess(JSONObject chan_resp, String chan_resp_str) {
                        JSONObject dkm_resp = chan_resp.optJSONObject("data");

                        if (dkm_resp == null) {
                            onFail(chan_resp, chan_resp_str, "获取不到data");
                        } else {
                            // The caller is told of success before parserLogin runs, so at that
                            // moment AkSDK does not yet hold the new user info.
                            callback.onSuccess(chan_resp);
                            parserLogin(dkm_resp);
                        }

                    }

                    @Override
                    public void onFail(JSONObject chan_resp, String chan_resp_str, String msg) {
                        callback.onFail(msg);
                        // Result code 4 is sent on every failure path of this request, both a
                        // missing "data" and a network error.
                        AkSDK.getInstance().sendResult(4, null);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    private static void parserLogin(JSONObject dkm_resp) {
        String user_id = dkm_resp.optString("user_id");
        String username = dkm_resp.optString("username");
        String specialUser = dkm_resp.optString("specialUser");
        int userStatus = dkm_resp.optInt("userStatus");
        String nick_name = dkm_resp.optString("nick_name");
        String channelId = dkm_resp.optString("channelId");
        String gameId = dkm_resp.optString("gameId");
        String phone = dkm_resp.optString("phone");
        String token = dkm_resp.optString("token");
        String sdk_token = dkm_resp.optString("sdk_token");

        // optInt gives 0 for absent fields, so bind_phone and id_check default to 0.
        int bind_phone = dkm_resp.optInt("bind_phone");
        String user_type = dkm_resp.optString("user_type");
        int id_check = dkm_resp.optInt("id_check");

        //更新用户信息
        DkmUserInfo userInfo = new DkmUserInfo();
        userInfo.setUserId(user_id);
        userInfo.setUserName(username);
        userInfo.setSpecialUser(specialUser);
        userInfo.setUserStatus(userStatus);
        userInfo.setNickName(nick_name);
        userInfo.setChannelId(channelId);
        userInfo.setGameId(gameId);
        userInfo.setPhone(phone);
        userInfo.setToken(token);
        userInfo.setSdkToken(sdk_token);

        //新请求的信息
        userInfo.setBindPhone(bind_phone);
        // user_type is read twice: as an int here (a non-numeric value gives 0) and as the raw
        // string above, which is used for UserData.
        userInfo.setUserType(dkm_resp.optInt("user_type"));
        userInfo.setIdCheck(id_check);

        AkSDK.getInstance().setUserInfo(userInfo);

        //返回登录成功结果
        AkSDK.getInstance().sendLoginSuccess();

        // partner_out is the value set by the last successful init; when it is 1, no local
        // quick-login record is written.
        if(AkSDK.getInstance().partner_out != 1) {
            //记录免登录数据
            UserData userData = new UserData(user_id, sdk_token, user_type, username, "");
            DbHelper.getInstance().save(userData);
        }
    }


    /**
     * onSuccess receives the whole response object, not only its "data" part.
     */
    public interface Callback {
        void onSuccess(JSONObject jsonObject);

        void onFail(String message);
    }
}
