/*
 * Passes initChannel to every push plugin built by init from comma-separated class names, in the
 * order the names are listed.
 */
package cc.sylerel.openapi.framework.proxy.push;

import android.content.Context;

import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 推送插件代理：把初始化结果依次转给配置中的每个推送插件。
 */
public class PushImpl implements IPushPlugin {
    private static PushImpl instance;

    /**
     * Starts empty, so initChannel before init calls nothing; init replaces the whole list.
     */
    private List<IPushPlugin> plugins = new ArrayList<>();

    public static synchronized PushImpl getInstance() {
        if (instance == null) {
            instance = new PushImpl();
        }
        return instance;
    }

    /** classNames: 逗号分隔的插件类名，空串表示没有插件 */
    public void init(String classNames) {
        // Can throw through newPlugins if a name cannot be built; the old list is then kept.
        plugins = SDKProxyImpl.newPlugins(classNames);
    }

    @Override
    public void initChannel(Context context, JSONObject data) {
        for (IPushPlugin plugin : plugins) {
            plugin.initChannel(context, data);
        }
    }
}
