/*
 * Posts one named event to the event host as a signed form, adding role fields and extra
 * parameters when given, and only logs the reply.
 */
package cc.sylerel.openapi.framework.controller;

import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.net.Http;
import cc.sylerel.openapi.framework.net.HttpContract;
import cc.sylerel.openapi.framework.net.OkHttpEngine;
import cc.sylerel.openapi.framework.util.AKLogUtil;

import java.util.Map;

import org.json.JSONObject;

/**
 * 把插件上报的事件同步到事件服务器，应答只记日志。
 */
public class EventController {

    public static void postEvent(final String event, AkRoleParam role, Map<String, String> params) {
        // Http.url keeps a host starting with "http" as it is, instead of putting the base host in
        // front.
        Http http = Http.url(HttpContract.SDK_EVENT_HOST).param("event", event);
        if (role != null) {
            http.param("roleId", role.getRoleId())
                    .param("roleName", role.getRoleName())
                    .param("roleLevel", String.valueOf(role.getRoleLevel()));
        }
        if (params != null) {
            // The map is added after the role fields, and Http keeps one value per key, so a
            // roleId in the map overwrites the role's value.
            http.param(params);
        }
        // showDialog and onFinish are empty, so an event post shows no progress UI and needs no
        // cleanup.
        http.post(new OkHttpEngine.Callback() {
            @Override
            public void showDialog() {
            }

            @Override
            public void onSuccess(JSONObject json, String text) {
                AKLogUtil.d("event " + event + " posted: " + text);
            }

            @Override
            public void onFail(JSONObject json, String text, String msg) {
                AKLogUtil.e("event " + event + " refused: " + msg);
            }

            @Override
            public void onError(String msg) {
                AKLogUtil.e("event " + event + " not posted: " + msg);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
