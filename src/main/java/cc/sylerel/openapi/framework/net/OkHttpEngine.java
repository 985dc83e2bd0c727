/*
 * Sends a form POST with a shared OkHttp client and turns the reply into Callback calls on the
 * main thread. showDialog is queued first. A network failure gives onError. A body that is not
 * JSON gives onError; otherwise status 1 gives onSuccess and any other status gives onFail.
 * onFinish always comes last.
 */
package cc.sylerel.openapi.framework.net;

import android.os.Handler;
import android.os.Looper;

import cc.sylerel.openapi.framework.util.AKLogUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用 OkHttp 提交表单。应答 {"status":1,"msg":..,"data":{..}}：status 1 走 onSuccess，
 * 其它 status 走 onFail；网络错误或应答不是 JSON 走 onError。回调都在主线程。
 */
public class OkHttpEngine {
    /**
     * One client is shared by all requests, so connections and threads are reused.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void post(String url, Map<String, String> params, final Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        // OkHttp calls back on its own threads; this handler moves every Callback call onto the
        // main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // showDialog is queued before the request starts, so it runs before any result that is
        // posted later to the same main queue.
        mainHandler.post(callback::showDialog);
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AKLogUtil.e("request failed: " + request.url() + " " + e);
                mainHandler.post(() -> {
                    callback.onError("网络异常：" + e.getMessage());
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // The body is read in full off the main thread, and the response is closed
                    // even if reading throws.
                    body = response.body().string();
                } finally {
                    response.close();
                }
                AKLogUtil.d("response: " + request.url() + " " + body);
                // Every HTTP status code arrives here, error codes included; only the JSON content
                // decides between success and failure.
                mainHandler.post(() -> {
                    handle(body, callback);
                    // onFinish follows onSuccess, onFail or onError on both paths, so cleanup
                    // placed there always runs.
                    callback.onFinish();
                });
            }
        });
    }

    private static void handle(String body, Callback callback) {
        JSONObject json;
        try {
            json = new JSONObject(body);
        } catch (JSONException e) {
            callback.onError("数据解析异常：" + body);
            return;
        }
        // optInt gives 0 when status is missing or not numeric, so those replies go to onFail; a
        // numeric string such as "1" still counts as 1.
        if (json.optInt("status") == 1) {
            callback.onSuccess(json, body);
        } else {
            // optString gives "" when msg is missing.
            callback.onFail(json, body, json.optString("msg"));
        }
    }

    public interface Callback {
        void showDialog();

        void onSuccess(JSONObject json, String text);

        void onFail(JSONObject json, String text, String msg);

        void onError(String msg);

        void onFinish();
    }
}
