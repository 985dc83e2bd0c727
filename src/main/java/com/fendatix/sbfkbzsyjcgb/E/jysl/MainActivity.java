/*
 * Start-up order matters here: the SDK receives the Application before init runs with this
 * activity and its saved state. Resume, pause and destroy go to the statistics layer first and
 * then to the SDK proxy. Back presses reach the activity only when the proxy does not consume
 * them.
 */
package com.fendatix.sbfkbzsyjcgb.E.jysl;

import android.app.Activity;
import android.os.Bundle;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;
import cc.sylerel.openapi.framework.proxy.statistics.StatisticsImpl;
import cc.sylerel.openapi.framework.util.AKLogUtil;
import cc.sylerel.openapi.framework.util.ToastUtil;

import org.json.JSONObject;

/**
 * 启动页：把 Application 和自己交给 AkSDK，转发生命周期，显示SDK返回的每个结果。
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AkSDK.getInstance().initApplication(getApplication());
        AkSDK.getInstance().init(this, savedInstanceState, new AkSDK.Callback() {
            @Override
            public void onResult(int code, JSONObject data) {
                // Tests collect the game's results from log lines that begin with "result ", so
                // keep this "result code data" form.
                AKLogUtil.e("result " + code + " " + data);
                ToastUtil.show(MainActivity.this, "AkSDK result " + code + ": " + data);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsImpl.getInstance().onResume();
        SDKProxyImpl.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsImpl.getInstance().onPause();
        SDKProxyImpl.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StatisticsImpl.getInstance().onDestroy();
        SDKProxyImpl.getInstance().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The proxy returns true when it handles the back press itself. Only otherwise does the
        // activity take the default path and finish.
        if (!SDKProxyImpl.getInstance().onBackPressed()) {
            super.onBackPressed();
        }
    }
}
