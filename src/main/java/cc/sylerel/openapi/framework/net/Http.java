/*
 * Builds one signed form POST. The caller adds parameters, then post adds a sign made from every
 * value in key order plus KEY, and hands the form to OkHttpEngine.
 */
package cc.sylerel.openapi.framework.net;

import cc.sylerel.openapi.framework.util.MD5Util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求构建：Http.url(path).param(..).post(callback)。
 * 相对路径拼到 HttpContract.SDK_BASE_HOST 上；sign = md5(按参数名排序的参数值 + KEY)。
 */
public class Http {
    public static String KEY = "";

    private final String url;
    /**
     * TreeMap keeps the keys sorted, which fixes the order the values are joined for the sign; a
     * later param with the same key replaces the earlier value.
     */
    private final Map<String, String> params = new TreeMap<>();

    private Http(String url) {
        this.url = url;
    }

    public static Http url(String url) {
        // Any url starting with "http", "https" included, is kept whole. "sdk/init" becomes
        // SDK_BASE_HOST followed by "sdk/init".
        return new Http(url.startsWith("http") ? url : HttpContract.SDK_BASE_HOST + url);
    }

    /** A null value is sent as "". */
    public Http param(String key, String value) {
        params.put(key, value == null ? "" : value);
        return this;
    }

    /** Copies the map at once, so the caller may reuse it. */
    public Http param(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            param(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public void post(OkHttpEngine.Callback callback) {
        StringBuilder values = new StringBuilder();
        for (String value : params.values()) {
            values.append(value);
        }
        // Example: params {a=1, b=x} are joined as "1x", and sign is md5 of "1x" followed by KEY.
        // post also puts sign into the builder's own map.
        params.put("sign", MD5Util.md5(values + KEY));
        OkHttpEngine.post(url, params, callback);
    }
}
