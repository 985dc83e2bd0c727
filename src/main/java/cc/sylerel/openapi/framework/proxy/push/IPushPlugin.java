/*
 * Push plugins get one call, initChannel, with a Context and the JSON data that PushImpl passes
 * on.
 */
package cc.sylerel.openapi.framework.proxy.push;

import android.content.Context;

import org.json.JSONObject;

/**
 * 推送插件接口：配置中 SDK_PUSH_PLUGIN 列出的类实现它。
 */
public interface IPushPlugin {
    void initChannel(Context context, JSONObject data);
}
