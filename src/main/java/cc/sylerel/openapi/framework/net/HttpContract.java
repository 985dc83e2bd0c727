package cc.sylerel.openapi.framework.net;

/**
 * 接口地址。AkSDKConfig.loadConfig 用配置中的 AK_URLV2 / AK_URLEVENTV2 替换两个 host，
 * 路径在发请求时才拼到 host 上。
 */
public class HttpContract {
    public static String SDK_BASE_HOST = "http://sdk.example.com/";
    public static String SDK_EVENT_HOST = "http://event.example.com/";

    public static final String SDK_INIT_URL = "sdk/init";
    public static final String SDK_PARTNER_LOGIN_URL = "sdk/partner_login";
}
