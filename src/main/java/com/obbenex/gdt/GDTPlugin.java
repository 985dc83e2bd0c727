/*
 * Forwards SDK lifecycle, account, payment and role events to the GDTAction/ActionUtils tracking
 * library and mirrors each call through EventController.postEvent. onApplicationCreate initializes
 * the library with an id and key from the SDK config. initChannel then stores the purchase-upload
 * policy from the server JSON, marks the plugin ready and calls onResume at once, so START_APP is
 * logged at init as well as on each resume. Purchases are reported only as the stored policy
 * allows, and the "report once" mode is tracked in SharedPreferences.
 */
package com.obbenex.gdt;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.controller.EventController;
import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.permission.PermissionManager;
import cc.sylerel.openapi.framework.permission.PermissionNo;
import cc.sylerel.openapi.framework.proxy.statistics.IStatisticsPlugin;
import cc.sylerel.openapi.framework.util.AKLogUtil;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;
import cc.sylerel.openapi.framework.util.ToastUtil;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GDTPlugin implements IStatisticsPlugin {
    /**
     * Upload mode: "1" reports purchases at or above upGdtMoney, "2" reports only the first
     * purchase per install, and any other value reports none.
     */
    private String upGdt;
    /**
     * Minimum amount in fen for mode "1"; zero or below means no minimum.
     */
    private int upGdtMoney;
    private boolean isInit;

    @Override
    public void initChannel(Context context, JSONObject sdk) {
        // A missing "up_gdt" defaults to "0", which disables purchase reporting, and a missing
        // "up_gdt_money" gives 0.
        upGdt = sdk.optString("up_gdt","0");
        upGdtMoney = sdk.optInt("up_gdt_money");
        isInit = true;
        onResume();
    }

    @Override
    public void onApplicationCreate(Application context) {
        // Both values come from the SDK config file; they are passed to GDTAction.init and also
        // echoed in the mirrored event.
        String appId = AkSDKConfig.readSdkConfig("AK_GDT_ID");
        String appKey = AkSDKConfig.readSdkConfig("AK_GDT_KEY");
        AKLogUtil.d("广点通统计初始化,appId：" + appId);
        GDTAction.init(context, appId, appKey);

        Map<String,String> map = new HashMap<>();
        map.put("mGDT_userActionSetId",appId);
        map.put("mGDT_AppSecretKey",appKey);
        EventController.postEvent("GDTAction.init", null,map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity context) {

    }

    @Override
    public void onStart() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
        // upGdt and upGdtMoney are unset until initChannel runs, so nothing is logged before it.
        if(isInit) {
            // START_APP is logged only while phone-state permission is granted; otherwise the
            // permission is requested again on every resume.
            if (PermissionManager.checkPermission(AkSDK.getInstance().getApplication(), Manifest.permission.READ_PHONE_STATE)) {
                JSONObject param = new JSONObject();
                try {
                    // JSONObject.put throws only for invalid keys or values, so this catch is not
                    // expected to fire with a constant.
                    param.put("length_of_stay", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GDTAction.logAction("START_APP", param);
                AKLogUtil.d("guangDianTong:GDTAction.logAction(ActionType.START_APP);");
                EventController.postEvent("GDTAction.logAction_ActionType.START_APP", null,null);
            } else {
                AKLogUtil.d("guangDianTong:onResume -> not READ_PHONE_STATE permission;");
                // Passing this lets the permission framework call back into this object, where
                // permissionNo is marked to handle the outcome.
                PermissionManager.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE});
            }
        }
    }

    /**
     * Marked to pair with the request made in onResume; it shows a toast urging the player to
     * grant the phone-state permission.
     */
    @PermissionNo
    public void permissionNo() {
        ToastUtil.show(AkSDK.getInstance().getApplication(), "亲爱的玩家，强烈建议您打开“电话状态”权限！否则会出现无法登陆游戏的问题！");
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onLoginInter(String loginType) {

    }

    @Override
    public void onLoginBtn(String loginType) {

    }

    @Override
    public void onRestart() {
    }

    @Override
    public void setRegisterAccountID(String accountId) {
        AKLogUtil.d("guangDianTong:setRegisterWithAccountID:" + accountId);
        // Logs a plain REGISTER action without parameters; accountId goes only to the mirrored
        // event.
        GDTAction.logAction("REGISTER");
        Map<String,String> map = new HashMap<>();
        map.put("accountId",accountId);
        EventController.postEvent("GDTAction.logAction_ActionType.REGISTER", null,map);
    }

    @Override
    public void onRegisterInter(String account) {

    }

    @Override
    public void onRegisterBtn(String account) {

    }

    @Override
    public void setLoginSuccess(String accountId) {
        // Sets the account id as the tracking user id before the login action is recorded.
        GDTAction.setUserUniqueId(accountId);
        ActionUtils.onLogin("官方sdk", true);
        Map<String,String> map = new HashMap<>();
        map.put("accountId",accountId);
        EventController.postEvent("ActionUtils.onLogin",null,map);

    }

    @Override
    public void setPaymentStart(String paymentId, String type, String id, float amount) {

    }

    @Override
    public void setGamePaymentStart(AkRoleParam roleParam, AkPayParam payParam, String paymentType, String currencyType, float virtualCoinAmount, int iapAmount) {
        // Records one unit of the product in CNY, using the description, name and id from
        // payParam.
        ActionUtils.onCheckout(payParam.getProductDesc(), payParam.getProductName(), payParam.getProductId(), 1, false, payParam.getProductName(), "CNY", true);
        EventController.postEvent("ActionUtils.onCheckout", roleParam,null);
    }

    @Override
    public void setPayment(String paymentId, String type, String id, float amount) {
        //支付回调
    }

    @Override
    public void setGamePayment(AkRoleParam roleParam, AkPayParam payParam, String currencyType, float virtualCoinAmount,int iapAmount) {
        // 以分为单位的支付金额
        float amount = payParam.getPrice() * 100.0F;
        // "1" until the first mode-"2" purchase is reported, then "0" for the rest of the install.
        String canUp = SharedPreferencesUtil.getString(AkSDK.getInstance().getApplication(), "HotDogSdkGdtUp", "1");
        // initChannel must have run first, because upGdt is read here.
        if(upGdt.equals("1")){
            // Example: price 6.0 gives amount 600.0; with upGdtMoney 600 it is reported, while
            // price 5.0 (500.0) is not.
            if(upGdtMoney <= 0 ) {
                postEvent(amount,roleParam);//不限制
            }else {
                if(!(amount < upGdtMoney)){
                //达到指定金额才上传
                postEvent(amount,roleParam);
                }
            }
        }else if(upGdt.equals("2") && canUp.equals("1")){
            AKLogUtil.d("guangDianTong uploadPurchaseEvent_2");
            // The flag is written before posting, so a second purchase in mode "2" is skipped even
            // if the first upload fails.
            SharedPreferencesUtil.putValue(AkSDK.getInstance().getApplication(), "HotDogSdkGdtUp", "0");
            postEvent(amount,roleParam);
        }

    }

    /**
     * Sends PURCHASE to the tracking library with the value in fen, then two mirrored events: one
     * with "value" in fen and one with "ext1" in yuan.
     */
    private void postEvent(float amount,AkRoleParam roleParam) {
        JSONObject param = new JSONObject();
        try {
            // The cast truncates, so 650.7 fen becomes "650".
            param.put("value", String.valueOf((int) amount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GDTAction.logAction("PURCHASE", param);
        Map<String,String> map = new HashMap<>();
        map.put("value", String.valueOf((int) amount ));
        EventController.postEvent("GDTAction.logAction_ActionType.PURCHASE", roleParam,map);
        // The map is reused, so clearing it leaves only "ext1" in the second event.
        map.clear();
        // The cast binds before the division, so this is integer division; 650 fen gives "6",
        // dropping the remainder.
        map.put("ext1", String.valueOf((int) amount / 100 ));
        EventController.postEvent("GDTAction.logAction_ActionType.PURCHASE", roleParam,map);
    }

    @Override
    public void setEvent(String event) {//没有roleParam时用的
    }

    @Override
    public void setGameEvent(AkRoleParam roleParam, String event) {//有roleParam时用的
        AKLogUtil.d("guangDianTong:setGameEvent:"+event);
        // Only "createRole" and "roleUpLevel" are handled; any other event is logged and ignored.
        if ("createRole".equals(event)) {
            ActionUtils.onCreateRole(roleParam.getRoleName());
            Map<String,String> map = new HashMap<>();
            map.put("setGameEvent_name",roleParam.getRoleName());
            EventController.postEvent("ActionUtils.onCreateRole", roleParam,map);
        } else if ("roleUpLevel".equals(event)) {
            ActionUtils.onUpdateLevel(roleParam.getRoleLevel());
            Map<String,String> map = new HashMap<>();
            map.put("setGameEvent_roleLevel",""+roleParam.getRoleLevel());
            EventController.postEvent("ActionUtils.onUpdateLevel", roleParam,map);
        }
    }

    @Override
    public void exitSdk() {

    }
}
