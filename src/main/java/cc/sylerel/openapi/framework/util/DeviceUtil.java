/*
 * Works out and caches device identifiers and app version details for the SDK, reading everything
 * through the Application held by AkSDK. getImei tries the telephony device id, then the Android
 * ID, and finally a random GUID persisted in a config file under the cache directory.
 * getOneDeviceId hashes that cached value with getMac and a build-derived pseudo id and stores the
 * result in the same file. getAppDkmDeviceId builds on getOneDeviceId and persists its own id in
 * SharedPreferences.
 */
package cc.sylerel.openapi.framework.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.permission.PermissionManager;

import java.util.UUID;

public class DeviceUtil {
    private final static String platformKey = "gamesdkhotdogshxil";
    /**
     * Evaluated during class initialization, so AkSDK must already hold an Application before
     * DeviceUtil is first touched, or class loading fails.
     */
    private final static String CACHE_PATH = AkSDK.getInstance().getApplication().getCacheDir().getAbsolutePath();
    private static String ROOT_PATH = CACHE_PATH + "/Android/data/" + platformKey + "/";
    private static String CONFIG_PATH = ROOT_PATH + "Config/";
    /**
     * Single key/value file that holds both the "hotdogsdk_guid" fallback and the
     * "onekeyregisterid" hash, so each survives restarts but not a cache clear.
     */
    private final static String CONFIG_FILE = CONFIG_PATH + platformKey + "_config.cfg";
    /**
     * Process-wide cache filled by getImei; getOneDeviceId reads it directly.
     */
    private static String _imei;
    /**
     * Returns the cached id when non-empty; otherwise, with READ_PHONE_STATE granted, tries the
     * telephony device id, then the Android ID. A null, empty or "0" result falls through to the
     * persisted GUID, which is created and saved on first need. Without the permission it goes
     * straight to the GUID.
     */
    @SuppressLint("MissingPermission")
    public static String getImei() {
        if (!TextUtils.isEmpty(_imei)) {
            return _imei;
        }
        if (PermissionManager.checkPermission(AkSDK.getInstance().getApplication(), Manifest.permission.READ_PHONE_STATE)) {
            // The telephony device id is read only below Android Q; on Q and later _imei stays
            // empty here and the Android ID is used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager tm = (TelephonyManager) AkSDK.getInstance().getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                _imei = tm.getDeviceId();
            }

            if (TextUtils.isEmpty(_imei)) {
                _imei = getAndroidId();
            }
        }
        AKLogUtil.d("_imei=" + _imei);
        // "0" counts as no id, so _imei is overwritten by the GUID and never stays cached as "0".
        if (!TextUtils.isEmpty(_imei) && !_imei.equals("0")) {
            return _imei;
        } else {
            _imei = FileUtil.readConfig(CONFIG_FILE, "hotdogsdk_guid","");
            if (TextUtils.isEmpty(_imei)) {
                _imei = UUID.randomUUID().toString();
                FileUtil.saveConfig(CONFIG_FILE, "hotdogsdk_guid", _imei);
            }
            return _imei;
        }
    }

    /**
     * Reuses the stored hash when present; otherwise computes MD5 over the cached _imei, the MAC
     * string and the pseudo id, and saves it. Because _imei is read as it stands, the hash depends
     * on whether getImei ran earlier in the process (a null field is concatenated as "null").
     */
    public static String getOneDeviceId() {
        String oneId = FileUtil.readConfig(CONFIG_FILE, "onekeyregisterid", "");
        if(TextUtils.isEmpty(oneId)) {
            String mac = getMac();
            String uniqueId = getUniquePseudoID();
            String key = _imei + mac + uniqueId;
            oneId =  MD5Util.md5(key);
            FileUtil.saveConfig(CONFIG_FILE, "onekeyregisterid", oneId);
        }
        return oneId;
    }
    /**
     * Returns a fixed string regardless of the device.
     */
    public static String getMac() {
        return "02:00:00:00:00:00";
    }
    private static String getUniquePseudoID() {
        // "35" plus thirteen single digits, each a build field's length mod 10; for example a
        // BRAND of "google" (6 chars) contributes 6, giving a 15-character string.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10);
        /* 13 位 */
        String serial = "serial";
        try {
            // Read by reflection; on any failure the literal "serial" stays as the value.
            serial = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
        }
        // The two int hash codes become the high and low halves of the UUID, so the same build and
        // serial always give the same string.
        return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
    }

    /**
     * Falls back to "and_id_err" when the settings lookup throws.
     */
    public static String getAndroidId() {
        String aid;
        try {
            aid = Settings.Secure.getString(
                    AkSDK.getInstance().getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception exception) {
            exception.printStackTrace();
            aid = "and_id_err";
        }
        return aid;
    }

    /**
     * Returns an empty string if the package lookup throws.
     */
    public static String getVersionCode() {
        String version = "";
        try {
            PackageManager packageManager = AkSDK.getInstance().getApplication().getPackageManager();
            // 获取当前应用包名对应的包信息
            PackageInfo packInfo = packageManager.getPackageInfo(AkSDK.getInstance().getApplication().getPackageName(),0);
            version = String.valueOf(packInfo.versionCode);
        } catch (Exception e) {
            //do nothing
        }
        return version;
    }
    public static String getVersionName() {
        String version = "";
        try {
            PackageManager packageManager = AkSDK.getInstance().getApplication().getPackageManager();
            // 获取当前应用包名对应的包信息
            PackageInfo packInfo = packageManager.getPackageInfo(AkSDK.getInstance().getApplication().getPackageName(),0);
            version = packInfo.versionName;
        } catch (Exception e) {
            //do nothing
        }
        return version;
    }
    /**
     * 获取wifi ssid
     */
    @SuppressLint("MissingPermission")
    public static String getWifiId() {
        // SSID of the current connection, "" when no connection info is returned, or "wifiId_err"
        // when the lookup throws.
        String wifiId;
        try {
            WifiManager wifiMgr = (WifiManager) AkSDK.getInstance().getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
            wifiId = wifiInfo != null ? wifiInfo.getSSID() : "";
        } catch (Exception ex) {
            ex.printStackTrace();
            wifiId = "wifiId_err";
        }
        return wifiId;
    }

    /**
     * 获取 插件的唯一标识
     */
    public static String getAppDkmDeviceId() {
        // Created once as getOneDeviceId plus the current millisecond time and kept in
        // SharedPreferences, so later calls return the same value until app data is cleared.
        String dkmDeviceId = SharedPreferencesUtil.getString(AkSDK.getInstance().getApplication(),"dkm_device_id");
        if (TextUtils.isEmpty(dkmDeviceId)) {
            dkmDeviceId = DeviceUtil.getOneDeviceId()+System.currentTimeMillis();
            SharedPreferencesUtil.putValue(AkSDK.getInstance().getApplication(),"dkm_device_id",dkmDeviceId);
        }
        return dkmDeviceId;
    }
    public static String getDeviceName(){
        return Build.MODEL;
    }

}
