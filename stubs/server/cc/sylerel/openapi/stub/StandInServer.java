/*
 * Stand-in for the SDK's backend, which cannot be had here: a small server on the JDK's HttpServer,
 * on 127.0.0.1 at the port that the shipped AK_URLV2 and AK_URLEVENTV2 name. It answers the init
 * path with its settings (changeable by the caller), the partner-login path with a user made from
 * the posted uid, and keeps every request it is sent, events among them, so a run can read what the
 * app reported. Any other path gets the JDK's plain-text 404.
 */
package cc.sylerel.openapi.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final int PORT = 18089;
    public static final String INIT_PATH = "/sdk/init";
    public static final String PARTNER_LOGIN_PATH = "/sdk/partner_login";
    public static final String EVENT_PATH = "/event";

    /** What the init path answers in "data"; a caller may change any of it. */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    /** The account fields each partner-login user gets besides those made from the uid. */
    public final Map<String, Object> accountFields = new LinkedHashMap<>();

    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public StandInServer() {
        reset();
    }

    /** Back to the default settings, with no request kept. */
    public void reset() {
        requests.clear();
        settings.clear();
        settings.put("show_privacy", "1");
        settings.put("service_phone", "400-800-0000");
        settings.put("partner_out", 0);
        settings.put("up_gdt", "1");
        settings.put("up_gdt_money", 0);
        settings.put("is_toutiao_sdk", "1");
        settings.put("toutiao_real_amount", "0");
        settings.put("up_today", "1");
        settings.put("up_today_money", 0);
        accountFields.clear();
        accountFields.put("bind_phone", 0);
        accountFields.put("user_type", 1);
        accountFields.put("id_check", 0);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext(INIT_PATH, handler(params -> answer(1, "ok", new JSONObject(settings))));
        server.createContext(PARTNER_LOGIN_PATH, handler(this::partnerLogin));
        server.createContext(EVENT_PATH, handler(params -> answer(1, "ok", null)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The params of every request sent to a path starting with pathPrefix, oldest first. */
    public List<Map<String, String>> received(String pathPrefix) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.startsWith(pathPrefix)) {
                found.add(request.params);
            }
        }
        return found;
    }

    /** The params of every event of that name, oldest first. */
    public List<Map<String, String>> events(String event) {
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> params : received(EVENT_PATH)) {
            if (event.equals(params.get("event"))) {
                found.add(params);
            }
        }
        return found;
    }

    private JSONObject partnerLogin(Map<String, String> params) throws JSONException {
        String uid = params.get("uid");
        if (uid == null || uid.isEmpty()) {
            return answer(0, "uid missing", null);
        }
        String token = UUID.randomUUID().toString();
        JSONObject user = new JSONObject()
                .put("user_id", uid)
                .put("username", "u" + uid)
                .put("specialUser", "0")
                .put("userStatus", 1)
                .put("nick_name", "u" + uid)
                .put("channelId", params.getOrDefault("channelId", ""))
                .put("gameId", params.getOrDefault("gameId", ""))
                .put("phone", "")
                .put("token", token)
                .put("sdk_token", token.replace("-", ""));
        for (Map.Entry<String, Object> field : accountFields.entrySet()) {
            user.put(field.getKey(), field.getValue());
        }
        return answer(1, "ok", user);
    }

    private static JSONObject answer(int status, String msg, JSONObject data) throws JSONException {
        JSONObject answer = new JSONObject().put("status", status).put("msg", msg);
        return data == null ? answer : answer.put("data", data);
    }

    private HttpHandler handler(Route route) {
        return exchange -> {
            Map<String, String> params = form(exchange);
            requests.add(new Request(exchange.getRequestURI().getPath(), params));
            byte[] body;
            try {
                body = route.answer(params).toString().getBytes(StandardCharsets.UTF_8);
            } catch (JSONException e) {
                throw new IOException(e);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        };
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private interface Route {
        JSONObject answer(Map<String, String> params) throws JSONException;
    }

    private static final class Request {
        final String path;
        final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }
    }
}
