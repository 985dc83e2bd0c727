/*
 * Default network callback: it shows no dialog and does nothing on finish. A refused reply shows
 * the server's msg as a toast and then goes to onError(msg), so subclasses handle refusals and
 * network errors in one method.
 */
package cc.sylerel.openapi.framework.net;

import android.content.Context;

import cc.sylerel.openapi.framework.util.ToastUtil;

import org.json.JSONObject;

/**
 * 默认回调：子类给出 onSuccess 和 onError；失败时提示 msg 再交给 onError。
 */
public abstract class BaseHttpCallback implements OkHttpEngine.Callback {
    private final Context context;

    public BaseHttpCallback(Context context) {
        this.context = context;
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void onFail(JSONObject json, String text, String msg) {
        // Runs on the main thread, because OkHttpEngine posts every callback there.
        ToastUtil.show(context, msg);
        onError(msg);
    }

    @Override
    public void onFinish() {
    }
}
