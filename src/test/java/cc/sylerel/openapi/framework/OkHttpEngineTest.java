/*
 * Posts through Http to several paths and records which OkHttpEngine callbacks run, and in what
 * order. Every case starts with showDialog and ends with finish, with success, fail or error
 * between them. It also checks the sign Http adds to each post.
 */
package cc.sylerel.openapi.framework;

import static org.junit.Assert.assertEquals;

import cc.sylerel.openapi.AppTestBase;
import cc.sylerel.openapi.framework.net.Http;
import cc.sylerel.openapi.framework.net.HttpContract;
import cc.sylerel.openapi.framework.net.OkHttpEngine;
import cc.sylerel.openapi.framework.util.MD5Util;
import cc.sylerel.openapi.stub.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

/** The answers OkHttpEngine tells apart, and the sign Http adds. */
public class OkHttpEngineTest extends AppTestBase {

    /**
     * Records each callback as a short string so that a test compares whole sequences.
     */
    private static class Recorder implements OkHttpEngine.Callback {
        final List<String> calls = new ArrayList<>();

        @Override
        public void showDialog() {
            calls.add("showDialog");
        }

        @Override
        public void onSuccess(JSONObject json, String text) {
            // service_phone from data shows which answer arrived.
            calls.add("success " + json.optJSONObject("data").optString("service_phone"));
        }

        @Override
        public void onFail(JSONObject json, String text, String msg) {
            calls.add("fail " + msg);
        }

        @Override
        public void onError(String msg) {
            calls.add("error");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }
    }

    private static List<String> post(String url) {
        Recorder recorder = new Recorder();
        // b=2 is added before the map holding a=1, so the sign check below can show the order
        // used.
        Http.url(url).param("b", "2").param(Map.of("a", "1")).post(recorder);
        awaitQuiet();
        return recorder.calls;
    }

    @Test
    public void answers() throws Exception {
        startApp();

        assertEquals(List.of("showDialog", "success 400-800-0000", "finish"), post(HttpContract.SDK_INIT_URL));
        // Index 1 skips the init post that startApp made.
        Map<String, String> posted = server.received(StandInServer.INIT_PATH).get(1);
        // The values go in key order, a then b, so "1" plus "2" gives "12", followed by Http.KEY.
        // Parameters are sorted by key, not by the order added.
        assertEquals(MD5Util.md5("12" + Http.KEY), posted.get("sign"));

        // Partner login without a uid gets a failure status, and the server message reaches
        // onFail.
        assertEquals(List.of("showDialog", "fail uid missing", "finish"), post(HttpContract.SDK_PARTNER_LOGIN_URL));
        // A body that is not JSON goes to onError.
        assertEquals("a page that is not JSON", List.of("showDialog", "error", "finish"), post("no/such/path"));
        List<String> down = new ArrayList<>();
        // Results are collected inside the lambda because withServerDown takes a Runnable.
        withServerDown(() -> down.addAll(post(HttpContract.SDK_INIT_URL)));
        assertEquals(List.of("showDialog", "error", "finish"), down);
    }
}
