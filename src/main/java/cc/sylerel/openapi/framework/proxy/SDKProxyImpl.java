/*
 * Holds one channel plugin and passes every ISDKProxy call to it unchanged, returning
 * onBackPressed's result. init builds the plugin by reflection from a class name, and
 * replacePlugin swaps in SDKPlugin; one of them must run before any forwarded call. newPlugins is
 * the shared factory that the statistics and push proxies use for their comma-separated plugin
 * lists.
 */
package cc.sylerel.openapi.framework.proxy;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;

import com.plugin.dkm.SDKPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * 渠道插件代理：把每个调用转给配置中的渠道插件。
 */
public class SDKProxyImpl implements ISDKProxy {
    private static SDKProxyImpl instance;

    /**
     * Null until init or replacePlugin sets it; a later call replaces the earlier plugin without
     * telling it.
     */
    private ISDKProxy plugin;

    public static synchronized SDKProxyImpl getInstance() {
        if (instance == null) {
            instance = new SDKProxyImpl();
        }
        return instance;
    }

    /** 反射创建渠道插件 */
    public void init(String className) {
        // Throws a RuntimeException when the class cannot be loaded or built, so a bad SDK_PLUGIN
        // name stops the caller.
        plugin = newPlugin(className);
    }

    /** 反射创建配置中的插件类 */
    @SuppressWarnings("unchecked")
    private static <T> T newPlugin(String className) {
        try {
            // The name is trimmed, so " a.B" works. The class needs an accessible no-argument
            // constructor. The cast is unchecked, so a class of the wrong type fails only where
            // the result is used as T.
            return (T) Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // Every reflection failure is wrapped with the class name, which the message shows.
            throw new RuntimeException("创建插件失败：" + className, e);
        }
    }

    /** 统计、推送插件：classNames 逗号分隔，空串表示没有插件 */
    public static <T> List<T> newPlugins(String classNames) {
        List<T> plugins = new ArrayList<>();
        // Null or "" gives an empty list, so the proxy that gets it makes no calls.
        if (!TextUtils.isEmpty(classNames)) {
            // String.split drops trailing empty pieces, so "a.B," gives one plugin. A gap in the
            // middle, as in "a.B,,c.D", gives an empty name, and newPlugin throws.
            for (String className : classNames.split(",")) {
                plugins.add(SDKProxyImpl.<T>newPlugin(className));
            }
        }
        // Plugins keep the order of the names, and the statistics and push proxies call them in
        // that order.
        return plugins;
    }

    /** 服务端 partner_out 为 1 时，改用SDK自己的账号插件 */
    public void replacePlugin() {
        // Replaces whatever init built; the new plugin gets none of the lifecycle calls that were
        // already forwarded.
        plugin = new SDKPlugin();
    }

    @Override
    public void attachBaseContext(Application app) {
        // This and every forwarding method below need plugin to be set first, because it starts
        // out null.
        plugin.attachBaseContext(app);
    }

    @Override
    public void applicationOnCreate(Application app) {
        plugin.applicationOnCreate(app);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity mainActivity) {
        plugin.onCreate(savedInstanceState, mainActivity);
    }

    @Override
    public void onStart() {
        plugin.onStart();
    }

    @Override
    public void onPause() {
        plugin.onPause();
    }

    @Override
    public void onResume() {
        plugin.onResume();
    }

    @Override
    public void onStop() {
        plugin.onStop();
    }

    @Override
    public void onDestroy() {
        plugin.onDestroy();
    }

    @Override
    public void onRestart() {
        plugin.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        plugin.onNewIntent(intent);
    }

    @Override
    public void initChannelSDK() {
        plugin.initChannelSDK();
    }

    @Override
    public void login() {
        plugin.login();
    }

    @Override
    public void logout() {
        plugin.logout();
    }

    @Override
    public void pay(AkPayParam param) {
        plugin.pay(param);
    }

    @Override
    public void CheckUpdateStart(AkRoleParam role) {
        plugin.CheckUpdateStart(role);
    }

    @Override
    public void CheckUpdateFinish(AkRoleParam role) {
        plugin.CheckUpdateFinish(role);
    }

    @Override
    public void ClickEnterGameButton(AkRoleParam role) {
        plugin.ClickEnterGameButton(role);
    }

    @Override
    public void createRole(AkRoleParam role) {
        plugin.createRole(role);
    }

    @Override
    public void enterGame(AkRoleParam role) {
        plugin.enterGame(role);
    }

    @Override
    public void roleUpLevel(AkRoleParam role) {
        plugin.roleUpLevel(role);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        plugin.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onBackPressed() {
        // The plugin's answer is returned as it is, so the caller can tell if the back press was
        // handled.
        return plugin.onBackPressed();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        plugin.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        plugin.onConfigurationChanged(configuration);
    }

    @Override
    public void showFloat() {
        plugin.showFloat();
    }

    @Override
    public void closeFloat() {
        plugin.closeFloat();
    }

    @Override
    public void openCustomerServiceCenter() {
        plugin.openCustomerServiceCenter();
    }
}
