/*
 * Drives the SDK end to end from MainActivity against a local HTTP server. Each test checks what
 * the server received, what the plug-ins logged and the result codes the game saw. Codes checked
 * here are 1 after init, 2 when init cannot reach the server, 3 after partner login while
 * partner_out is 1, 4 on a failed partner login and 5 after logout. Successful logins report a
 * one-digit code followed by the user JSON.
 */
package cc.sylerel.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;

import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.controller.SdkController;
import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.net.HttpContract;
import cc.sylerel.openapi.framework.permission.PermissionActivity;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;
import cc.sylerel.openapi.framework.sql.DbHelper;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;
import cc.sylerel.openapi.stub.StandInServer;

import com.dkmh5.sdk.ui.activity.DkmCustomerActivity;
import com.fendatix.sbfkbzsyjcgb.E.jysl.MainActivity;
import com.plugin.dkm.SDKPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** Start, SDK init, channel login and logout, partner login, pay and the rest. */
public class AkSDKTest extends AppTestBase {

    @Test
    public void start() {
        ActivityController<MainActivity> controller = startApp();

        assertSame(app, AkSDK.getInstance().getApplication());
        assertSame(controller.get(), AkSDK.getInstance().getActivity());
        assertTrue(logs("GDTAction").contains("init 1110456"));
        assertTrue(logs("TeaAgent").contains("init aid=164523 appName=jysl channel=1001"));
        // Exactly one init request per start; a second request would mean init ran twice.
        assertEquals(1, server.received(StandInServer.INIT_PATH).size());
        // Init reported code 1 with empty data, and nothing else reached the game.
        assertEquals(List.of("1 {}"), results());
    }

    @Test
    public void sdkInit() {
        startApp();

        // install is 1 on this first init post and 0 on the next init in initRules.
        Map<String, String> posted = server.received(StandInServer.INIT_PATH).get(0);
        assertEquals("1", posted.get("vCode"));
        assertEquals("1.0", posted.get("vName"));
        assertEquals("1", posted.get("install"));
        // Fields of the init answer land in AkSDKConfig statics. partner_out goes into preferences
        // as a string.
        assertEquals("1", AkSDKConfig.SHOW_AGREEMENT);
        assertEquals("400-800-0000", AkSDKConfig.SERVICE_PHONE);
        assertEquals("0", SharedPreferencesUtil.getString(app, "partner_out"));
        // StatisticsImpl handed the answer on: GDT, without READ_PHONE_STATE, asks for it.
        assertEquals(PermissionActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logs("DKM").contains("init"));
        assertEquals("1 {}", lastResult());
    }

    @Test
    public void initRules() throws Exception {
        ActivityController<MainActivity> controller = startApp();
        SdkController.init(controller.get());
        awaitQuiet();
        // Index 1 is the second init post, after the one startApp made.
        assertEquals("0", server.received(StandInServer.INIT_PATH).get(1).get("install"));

        // With nothing listening, init fails and the game gets code 2 with empty data.
        withServerDown(() -> SdkController.init(controller.get()));
        assertEquals("2 {}", lastResult());

        // plugin is read by reflection before and after partner_out turns on. This shows that init
        // swaps the configured plugin for an SDKPlugin.
        Object configured = field(SDKProxyImpl.class, SDKProxyImpl.getInstance(), "plugin");
        server.settings.put("partner_out", 1);
        SdkController.init(controller.get());
        awaitQuiet();
        Object swapped = field(SDKProxyImpl.class, SDKProxyImpl.getInstance(), "plugin");
        assertNotSame(configured, swapped);
        assertTrue(swapped instanceof SDKPlugin);
        assertEquals("1 {}", lastResult());
        // While partner_out is set, partner login reports code 3 and stores no user row for uid 7.
        SdkController.partnerLogin(Map.of("uid", "7"), new LoginRecorder());
        awaitQuiet();
        assertTrue(lastResult().startsWith("3 "));
        assertNull(storedUserName("7"));
        // Kept across restarts: a new start reads it back before any answer.
        setStatic(AkSDK.class, "instance", null);
        // Only initApplication runs here, with no init request, yet partner_out is 1 again.
        AkSDK.getInstance().initApplication(app);
        // The field is an int, while the preference holds the string "1".
        assertEquals(1, AkSDK.getInstance().partner_out);
    }

    @Test
    public void channelLoginAndLogout() throws Exception {
        startApp();

        // With no account on record, login yields a guest- id, and that same id is the accountId
        // of the onLogin event.
        SDKProxyImpl.getInstance().login();
        awaitQuiet();
        // substring(2) drops the one-digit code and its space, which leaves the user JSON.
        JSONObject user = new JSONObject(lastResult().substring(2));
        assertTrue(user.getString("user_id").startsWith("guest-"));
        assertEquals(user.getString("user_id"), server.events("ActionUtils.onLogin").get(0).get("accountId"));
        assertTrue(logs("TeaAgent").contains("setLogin 官方sdk true"));

        SDKProxyImpl.getInstance().logout();
        // Logout reports code 5 synchronously, so no wait is needed before the check.
        assertEquals("5 {}", lastResult());
    }

    @Test
    public void partnerLogin() throws Exception {
        startApp();
        LoginRecorder recorder = new LoginRecorder();

        // Extra params such as gameId are posted as given. The callback gets the server answer
        // with user_id under data.
        SdkController.partnerLogin(Map.of("uid", "42", "gameId", "9"), recorder);
        awaitQuiet();

        assertEquals("9", server.received(StandInServer.PARTNER_LOGIN_PATH).get(0).get("gameId"));
        assertEquals("42", recorder.answers.get(0).getJSONObject("data").getString("user_id"));
        JSONObject user = new JSONObject(lastResult().substring(2));
        assertEquals("42", user.getString("user_id"));
        // For uid 42 the server answers username u42, and that name is written to the user table.
        assertEquals("u42", user.getString("username"));
        assertEquals("u42", storedUserName("42"));

        // An account with no phone binding or ID check on record still logs in.
        server.accountFields.remove("bind_phone");
        server.accountFields.put("id_check", "");
        // One field absent and one field empty cover both ways a record can lack the data.
        SdkController.partnerLogin(Map.of("uid", "43"), recorder);
        awaitQuiet();
        assertEquals("43", new JSONObject(lastResult().substring(2)).getString("user_id"));
        assertEquals("u43", storedUserName("43"));
    }

    @Test
    public void partnerLoginFailures() throws Exception {
        startApp();
        LoginRecorder recorder = new LoginRecorder();

        // No uid: the server's failure message is passed to onFail.
        SdkController.partnerLogin(Map.of(), recorder);
        awaitQuiet();
        // The event path answers status 1 without data.
        HttpContract.SDK_BASE_HOST = "http://127.0.0.1:" + StandInServer.PORT + StandInServer.EVENT_PATH + "/";
        SdkController.partnerLogin(Map.of("uid", "8"), recorder);
        awaitQuiet();
        withServerDown(() -> SdkController.partnerLogin(Map.of("uid", "9"), recorder));

        // Three failures in order: the server message, the missing data, and a network error whose
        // text is not checked. Each also gives the game code 4 with null data.
        assertEquals("uid missing", recorder.failures.get(0));
        assertEquals("获取不到data", recorder.failures.get(1));
        assertEquals(3, recorder.failures.size());
        assertEquals(3, Collections.frequency(results(), "4 null"));
        // uid 8 got a success status with no data, so no user row was written.
        assertNull(storedUserName("8"));
    }

    @Test
    public void payBackPressAndCustomerService() {
        ActivityController<MainActivity> controller = startApp();
        AkPayParam pay = new AkPayParam();
        pay.setProductId("p6");
        pay.setPrice(6f);

        SDKProxyImpl.getInstance().pay(pay);
        assertTrue(logs("DKM").contains("pay p6 6.0: unpaid, no billing here"));
        // The proxy consumes the back press, so MainActivity would not finish.
        assertTrue(SDKProxyImpl.getInstance().onBackPressed());
        SDKProxyImpl.getInstance().openCustomerServiceCenter();
        // Customer service starts DkmCustomerActivity from the current activity.
        assertEquals(DkmCustomerActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the stored user_name for a user id straight from the SDK database, or null when there
     * is no row.
     */
    private static String storedUserName(String userId) {
        try (Cursor cursor = DbHelper.getInstance().getReadableDatabase().rawQuery(
                "SELECT user_name FROM " + DbHelper.TABLE_USER + " WHERE user_id = ?", new String[]{userId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Appends each partner-login callback in call order and never clears them, so tests index into
     * these lists.
     */
    private static class LoginRecorder implements SdkController.Callback {
        final List<JSONObject> answers = new ArrayList<>();
        final List<String> failures = new ArrayList<>();

        @Override
        public void onSuccess(JSONObject jsonObject) {
            answers.add(jsonObject);
        }

        @Override
        public void onFail(String message) {
            failures.add(message);
        }
    }
}
