/*
 * Passes every IStatisticsPlugin call, with its arguments unchanged, to each plugin in the list,
 * in list order. init builds the list from comma-separated class names through
 * SDKProxyImpl.newPlugins. Before init, or with no names, the list is empty and every call does
 * nothing.
 */
package cc.sylerel.openapi.framework.proxy.statistics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 统计插件代理：把每个调用依次转给配置中的每个统计插件。
 */
public class StatisticsImpl implements IStatisticsPlugin {
    private static StatisticsImpl instance;

    /**
     * Starts empty and is replaced whole by init; AkSDK.initApplication already calls
     * onApplicationCreate on it, so only plugins listed by then get that call.
     */
    private List<IStatisticsPlugin> plugins = new ArrayList<>();

    public static synchronized StatisticsImpl getInstance() {
        if (instance == null) {
            instance = new StatisticsImpl();
        }
        return instance;
    }

    /** classNames: 逗号分隔的插件类名，空串表示没有插件 */
    public void init(String classNames) {
        // Can throw through newPlugins if a name cannot be built, and then the previous list
        // stays.
        plugins = SDKProxyImpl.newPlugins(classNames);
    }

    @Override
    public void onApplicationCreate(Application application) {
        // Called from AkSDK.initApplication. If one plugin throws, the loop stops and later
        // plugins miss this call; the same holds for every loop here.
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onApplicationCreate(application);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity mainActivity) {
        // Called from AkSDK.init with the game's Activity and saved state.
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onCreate(savedInstanceState, mainActivity);
        }
    }

    @Override
    public void onStart() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onRestart() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onRestart();
        }
    }

    @Override
    public void onPause() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onResume() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onStop() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void setLoginSuccess(String userId) {
        // Called from AkSDK.sendLoginSuccess with the user id from the stored DkmUserInfo.
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setLoginSuccess(userId);
        }
    }

    @Override
    public void setRegisterAccountID(String userId) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setRegisterAccountID(userId);
        }
    }

    @Override
    public void setPayment(String orderId, String orderAmount, String productName, float productPrice) {
        // Passes orderAmount as text and productPrice as a float, both unchanged.
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setPayment(orderId, orderAmount, productName, productPrice);
        }
    }

    @Override
    public void setPaymentStart(String orderId, String orderAmount, String productName, float productPrice) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setPaymentStart(orderId, orderAmount, productName, productPrice);
        }
    }

    @Override
    public void initChannel(Context context, JSONObject data) {
        // Gets the same Context and JSON signature as the push plugins' initChannel.
        for (IStatisticsPlugin plugin : plugins) {
            plugin.initChannel(context, data);
        }
    }

    @Override
    public void setGamePayment(AkRoleParam role, AkPayParam pay, String productId, float productPrice, int itemCount) {
        for (IStatisticsPlugin plugin : plugins) {
            // The role, pay parameters and item count are passed on unchanged; nothing here checks
            // them for null.
            plugin.setGamePayment(role, pay, productId, productPrice, itemCount);
        }
    }

    @Override
    public void exitSdk() {
        for (IStatisticsPlugin plugin : plugins) {
            // Sent to each plugin in order, like every other call.
            plugin.exitSdk();
        }
    }

    @Override
    public void onRegisterBtn(String loginType) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onRegisterBtn(loginType);
        }
    }

    @Override
    public void onLoginBtn(String loginType) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onLoginBtn(loginType);
        }
    }

    @Override
    public void onRegisterInter(String loginType) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onRegisterInter(loginType);
        }
    }

    @Override
    public void onLoginInter(String loginType) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.onLoginInter(loginType);
        }
    }

    @Override
    public void setGameEvent(AkRoleParam role, String eventType) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setGameEvent(role, eventType);
        }
    }

    @Override
    public void setEvent(String key) {
        for (IStatisticsPlugin plugin : plugins) {
            plugin.setEvent(key);
        }
    }

    @Override
    public void setGamePaymentStart(AkRoleParam role, AkPayParam pay, String productId, String productType, float productPrice, int itemCount) {
        for (IStatisticsPlugin plugin : plugins) {
            // productType appears only in this start call, not in setGamePayment.
            plugin.setGamePaymentStart(role, pay, productId, productType, productPrice, itemCount);
        }
    }
}
