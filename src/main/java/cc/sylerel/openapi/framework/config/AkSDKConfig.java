/*
 * Loads the SDK settings from two JSON asset files into one static string map, then passes
 * selected entries to the statistics, push and proxy singletons, sets the debug flag and HTTP
 * hosts, and derives Http.KEY. Until loadConfig has run the map is empty, so every readSdkConfig
 * call returns its default. Both loaders write into the same map, and the channel file is read
 * second, so its value wins when a key appears in both files.
 */
package cc.sylerel.openapi.framework.config;

import android.content.Context;
import android.text.TextUtils;

import cc.sylerel.openapi.framework.net.Http;
import cc.sylerel.openapi.framework.net.HttpContract;
import cc.sylerel.openapi.framework.proxy.SDKProxyImpl;
import cc.sylerel.openapi.framework.proxy.push.PushImpl;
import cc.sylerel.openapi.framework.proxy.statistics.StatisticsImpl;
import cc.sylerel.openapi.framework.util.DesUtils;
import cc.sylerel.openapi.framework.util.FileUtil;
import cc.sylerel.openapi.framework.util.MD5Util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK基础配置
 */
public class AkSDKConfig {
    public static final String SDK_VERSION = "2.0.0.0";//SDK版本
    public static String SHOW_AGREEMENT;// 是否展示用户协议和隐私协议
    public static String SERVICE_PHONE;//客服电话

    public static boolean   AK_DEBUG = false; // 调试模式
    private static final String key1 = "9133ab7e1a2ee9482f46aeb832eb3b62402b23ae8886b4c4c6862f4717eb88d1";
    private static final String key3 = "9133ab7e1a2ee9482f46aeb832eb3b62402b23ae8886b4c4c6862f4717eb88d1";
    /**
     * Filled by both loaders and by saveSdkConfig; a plain HashMap where a later put on the same
     * key replaces the earlier value.
     */
    private static final Map<String, String> SDK_BUFFER_MAP = new HashMap<>(); // 存放SDK配置文件

    public static void loadConfig(Context context) {
        loadSdkConfig(context);// 解析SDK配置文件
        // Must follow loadSdkConfig so that channel entries overwrite SDK entries with the same
        // key.
        loadChannelConfig(context);//解析渠道配置文件
        //初始化统计方法
        StatisticsImpl.getInstance().init(readSdkConfig("SDK_STATISTICS_PLUGIN"));
        PushImpl.getInstance().init(readSdkConfig("SDK_PUSH_PLUGIN"));

        // parseBoolean is true only for "true" in any letter case; a missing key reads as "" and
        // gives false.
        AK_DEBUG = Boolean.parseBoolean(readSdkConfig("AK_DEBUG")) ;

        SDKProxyImpl.getInstance().init(readSdkConfig("SDK_PLUGIN"));

        // Passing the current host as the default keeps the built-in address when the config has
        // no such entry.
        HttpContract.SDK_BASE_HOST = readSdkConfig("AK_URLV2", HttpContract.SDK_BASE_HOST);
        HttpContract.SDK_EVENT_HOST = readSdkConfig("AK_URLEVENTV2", HttpContract.SDK_EVENT_HOST);

        // The DES key is built at runtime: a fixed string is hashed with MD5 and then passed
        // through getOpenStr. A decrypt failure is only logged, and Http.KEY keeps its previous
        // value.
        DesUtils desUtils = new DesUtils(getOpenDTag());
        try {
            Http.KEY = desUtils.decrypt(key1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getOpenDTag() {
        String str_msg = "cc.sylerel.framework.utils.StringUtil";
        str_msg = MD5Util.md5(str_msg);
        return getOpenStr(str_msg);
    }

    /**
     * 异或操作一遍
     */
    private static String  getOpenStr(String  para){
        // Each char is XORed with this mask, so running the method twice returns the original
        // string.
        int x = 0xDF;
        char[] chars = para.toCharArray();
        for(int i=0;i<chars.length;i++){
            chars[i] = (char)(chars[i]^x);
        }

        return String.valueOf(chars);
    }

    /**
     *  加载SDK配置文件
     *
     * @param context
     */
    private static void loadSdkConfig(Context context) {
        String buffer = FileUtil.readAssetsFile(context, "dkmpsdk_Config.json");

        // An empty or unreadable file stops startup with an exception, so the SDK never runs
        // without settings.
        if (TextUtils.isEmpty(buffer)) {
            throw new NullPointerException("读取SDK配置文件失败");
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // getString turns non-string values such as numbers or booleans into text, so
                // every map value is a String.
                SDK_BUFFER_MAP.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Bad JSON also stops startup, and the message carries the raw file text.
            throw new RuntimeException("解析SDK配置文件失败：" + buffer);
        }
    }

    private static void loadChannelConfig(Context context) {
        String buffer = FileUtil.readAssetsFile(context, "dkmpsdk_Channel.json");

        if (TextUtils.isEmpty(buffer)) {
            throw new NullPointerException("读取渠道配置文件失败");
        }

        try {
            JSONObject jsonObject = new JSONObject(buffer);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                SDK_BUFFER_MAP.put(key, jsonObject.getString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new RuntimeException("解析渠道配置文件失败：" + buffer);
        }
    }

    public static void saveSdkConfig(String key, String value) {
        // Null keys and values are rejected, so a null from the map in readSdkConfig can only mean
        // the key is absent.
        if (key == null || value == null) {
            throw new NullPointerException();
        }
        SDK_BUFFER_MAP.put(key, value);
    }

    public static String readSdkConfig(String key) {
        // Missing keys read as "" rather than null, so callers can parse the result without a null
        // check.
        return readSdkConfig(key, "");
    }

    public static String readSdkConfig(String key, String defaultValue) {
        String value = SDK_BUFFER_MAP.get(key);
        return value != null ? value : defaultValue;
    }
}
