/*
 * Checks device identity: the id getImei returns with and without READ_PHONE_STATE, two derived
 * ids that stay the same across calls, and the version and Wi-Fi values.
 */
package cc.sylerel.openapi.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import cc.sylerel.openapi.AppTestBase;
import cc.sylerel.openapi.framework.util.DeviceUtil;

import java.util.UUID;

import org.junit.Test;

/** Device identity. */
public class DeviceUtilTest extends AppTestBase {

    @Test
    public void deviceIdentity() throws Exception {
        startApp();

        // _imei caches the id, and clearing it makes getImei work the id out again.
        setStatic(DeviceUtil.class, "_imei", null);
        // Without the permission the id is a random UUID. It is kept in the config file, so it
        // comes back after the cache is cleared.
        String guid = DeviceUtil.getImei();
        UUID.fromString(guid);
        setStatic(DeviceUtil.class, "_imei", null);
        assertEquals("stored in the config file and reused", guid, DeviceUtil.getImei());

        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        setStatic(DeviceUtil.class, "_imei", null);
        // With the permission granted, getImei returns the ANDROID_ID setting.
        assertEquals("a1b2c3", DeviceUtil.getImei());

        String oneId = DeviceUtil.getOneDeviceId();
        // The id is 32 lowercase hex digits and the same on each call.
        assertTrue(oneId, oneId.matches("[0-9a-f]{32}"));
        assertEquals(oneId, DeviceUtil.getOneDeviceId());
        String dkmId = DeviceUtil.getAppDkmDeviceId();
        // The second id begins with the first and is also the same on each call.
        assertTrue(dkmId.startsWith(oneId));
        assertEquals(dkmId, DeviceUtil.getAppDkmDeviceId());

        assertEquals("1", DeviceUtil.getVersionCode());
        assertEquals("1.0", DeviceUtil.getVersionName());
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The Wi-Fi id is the SSID that WifiManager reports.
        assertEquals(wifi.getConnectionInfo().getSSID(), DeviceUtil.getWifiId());
    }
}
