/*
 * Checks the two statistics plug-ins, which log under TeaAgent and GDTAction, as reached through
 * StatisticsImpl. Each call should both log the plug-in call and send a matching event to the
 * server. Server settings then change which purchases are reported. reinit reruns SDK init so new
 * settings apply, and pay reports one payment and waits for its requests to end.
 */
package cc.sylerel.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import cc.sylerel.openapi.framework.controller.SdkController;
import cc.sylerel.openapi.framework.model.AkPayParam;
import cc.sylerel.openapi.framework.model.AkRoleParam;
import cc.sylerel.openapi.framework.permission.PermissionActivity;
import cc.sylerel.openapi.framework.proxy.statistics.StatisticsImpl;
import cc.sylerel.openapi.framework.util.SharedPreferencesUtil;

import com.fendatix.sbfkbzsyjcgb.E.jysl.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The Toutiao and GDT plug-ins, reached through StatisticsImpl. */
public class StatisticsPluginsTest extends AppTestBase {
    /**
     * Event name for purchase events, counted in two tests.
     */
    private static final String GDT_PURCHASE = "GDTAction.logAction_ActionType.PURCHASE";

    /**
     * resetState does not reset StatisticsImpl, so this singleton persists across tests.
     */
    private final StatisticsImpl stats = StatisticsImpl.getInstance();
    private final AkRoleParam role = new AkRoleParam();

    {
        // One role, id r1 at level 12, used by every event in a test.
        role.setRoleId("r1");
        role.setRoleName("hero");
        role.setRoleLevel(12);
    }

    private void pay(float price) {
        AkPayParam pay = new AkPayParam();
        pay.setProductId("p1");
        pay.setProductName("coins");
        pay.setProductDesc("coin pack");
        pay.setPrice(price);
        // The same value is passed as both amount and price, with flag 1.
        stats.setGamePayment(role, pay, "CNY", price, 1);
        awaitQuiet();
    }

    /** Runs SDK init again against new server settings. */
    private void reinit(ActivityController<MainActivity> controller, String key, Object value) {
        server.settings.put(key, value);
        SdkController.init(controller.get());
        awaitQuiet();
    }

    /**
     * Counts messages that start with the prefix, for example every "setPurchase" line whatever
     * its product and price.
     */
    private static long count(List<String> messages, String prefix) {
        return messages.stream().filter(message -> message.startsWith(prefix)).count();
    }

    @Test
    public void toutiao() {
        ActivityController<MainActivity> controller = startApp();
        assertTrue(logs("TeaAgent").contains("init aid=164523 appName=jysl channel=1001"));
        // The init event carries the same aid, channel and app name as the log line.
        Map<String, String> init = server.events("TeaAgent.init").get(0);
        assertEquals(List.of("164523", "1001", "jysl"), List.of(init.get("aid"), init.get("mChannel"), init.get("name")));

        // pause then resume shows that lifecycle calls reach the plug-in.
        controller.pause().resume();
        stats.setLoginSuccess("u1");
        stats.setRegisterAccountID("u1");
        // 6.99 is reported as 6 in both the log and the event, so the amount is cut to whole
        // units, not rounded.
        pay(6.99f);
        stats.setGameEvent(role, "createRole");
        stats.setGameEvent(role, "roleUpLevel");

        assertTrue(logs("TeaAgent").containsAll(List.of("onPause", "onResume", "setLogin 官方sdk true",
                "setRegister 官方sdk true", "setPurchase p1 6", "onEventV3 create_gamerole {\"gamerole_id\":\"r1\"}",
                "setUpdateLevel 12")));
        Map<String, String> purchase = server.events("toutiao_setGamePayment").get(0);
        assertEquals(List.of("6", "1", "r1"), List.of(purchase.get("price"), purchase.get("flag"), purchase.get("roleId")));
    }

    @Test
    public void toutiaoPurchaseModes() {
        ActivityController<MainActivity> controller = startApp();

        // In mode "2" no purchase is logged to the plug-in, and the event has no price.
        reinit(controller, "is_toutiao_sdk", "2");
        pay(6);
        assertEquals(0, count(logs("TeaAgent"), "setPurchase"));
        assertFalse(server.events("toutiao_setGamePayment").get(0).containsKey("price"));

        // In mode "1" with a bar of 30, a payment of 29.9 is not reported and one of 30 is, so the
        // bar is inclusive.
        reinit(controller, "is_toutiao_sdk", "1");
        reinit(controller, "up_today_money", 30);
        pay(29.9f);
        assertEquals(0, count(logs("TeaAgent"), "setPurchase"));
        pay(30);
        assertTrue(logs("TeaAgent").contains("setPurchase p1 30"));

        // The total of 2 includes the earlier payment of 30. So only one of these two payments
        // below the bar is reported, and HotDogSdkTouTiaoUp ends at "0".
        reinit(controller, "up_today", "2");
        pay(6);
        pay(7);
        assertEquals(2, count(logs("TeaAgent"), "setPurchase"));
        assertEquals("0", SharedPreferencesUtil.getString(app, "HotDogSdkTouTiaoUp"));
        // Five payments were made in this test but only four events were sent, so not every
        // payment sends one.
        assertEquals(4, server.events("toutiao_setGamePayment").size());
    }

    @Test
    public void gdt() {
        ActivityController<MainActivity> controller = startApp();
        assertTrue(logs("GDTAction").contains("init 1110456"));
        // The init event carries the secret key from the config.
        assertEquals("gdt-demo-key", server.events("GDTAction.init").get(0).get("mGDT_AppSecretKey"));

        // initChannel ran without READ_PHONE_STATE: it is asked for, and a refusal shows the toast.
        PermissionActivity asked = Robolectric.buildActivity(PermissionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Request code 2 is the code of the first permission request.
        answer(asked, 2, new String[]{Manifest.permission.READ_PHONE_STATE}, PackageManager.PERMISSION_DENIED);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("强烈建议您打开"));
        // After the refusal, START_APP is still not logged.
        assertEquals(0, count(logs("GDTAction"), "logAction START_APP"));

        // Granting the permission and resuming lets START_APP be logged.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        controller.pause().resume();
        stats.setRegisterAccountID("u1");
        stats.setLoginSuccess("u1");
        AkPayParam checkout = new AkPayParam();
        checkout.setProductId("p1");
        // The checkout start sends an onCheckout event carrying the role id.
        stats.setGamePaymentStart(role, checkout, "CNY", "coin", 6, 1);
        pay(6);
        stats.setGameEvent(role, "createRole");
        stats.setGameEvent(role, "roleUpLevel");
        awaitQuiet();

        assertTrue(logs("GDTAction").containsAll(List.of("logAction START_APP {\"length_of_stay\":1}",
                "logAction REGISTER", "setUserUniqueId u1", "onLogin 官方sdk true",
                "logAction PURCHASE {\"value\":\"600\"}", "onCreateRole hero", "onUpdateLevel 12")));
        assertEquals(1, server.events("GDTAction.logAction_ActionType.START_APP").size());
        assertEquals("u1", server.events("GDTAction.logAction_ActionType.REGISTER").get(0).get("accountId"));
        assertEquals("u1", server.events("ActionUtils.onLogin").get(0).get("accountId"));
        assertEquals("r1", server.events("ActionUtils.onCheckout").get(0).get("roleId"));
        // Two PURCHASE events reach the server: one with value 600, which is 6 times 100, and one
        // with ext1 "6" and no value.
        List<Map<String, String>> purchases = server.events(GDT_PURCHASE);
        assertEquals(2, purchases.size());
        assertTrue(purchases.stream().anyMatch(event -> "600".equals(event.get("value"))));
        assertTrue(purchases.stream().anyMatch(event -> "6".equals(event.get("ext1")) && !event.containsKey("value")));
        assertEquals("hero", server.events("ActionUtils.onCreateRole").get(0).get("setGameEvent_name"));
        assertEquals("12", server.events("ActionUtils.onUpdateLevel").get(0).get("setGameEvent_roleLevel"));
    }

    @Test
    public void gdtStartAppAndPurchaseModes() throws Exception {
        // The permission is granted up front, so only the missing init answer can hold back
        // START_APP.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Setup runs with the server down, so initChannel never gets its answer.
        withServerDown(controller::setup);
        controller.pause().resume();
        assertEquals("no START_APP before initChannel", 0, count(logs("GDTAction"), "logAction START_APP"));
        // A successful reinit with a bar of 1000 runs initChannel, and START_APP is logged once.
        reinit(controller, "up_gdt_money", 1000);
        assertEquals(1, count(logs("GDTAction"), "logAction START_APP"));

        // A payment of 10 clears a bar of 1000 and one of 6 does not, so the bar counts
        // hundredths: 10 is 1000 and 6 is 600. Each reported payment sends two events.
        pay(6);
        assertEquals(0, server.events(GDT_PURCHASE).size());
        pay(10);
        assertEquals(2, server.events(GDT_PURCHASE).size());

        // With up_gdt "2", two more events, one payment's pair, come from these two payments below
        // the bar. HotDogSdkGdtUp then reads "0".
        reinit(controller, "up_gdt", "2");
        pay(6);
        pay(7);
        assertEquals(4, server.events(GDT_PURCHASE).size());
        assertEquals("0", SharedPreferencesUtil.getString(app, "HotDogSdkGdtUp"));
    }
}
