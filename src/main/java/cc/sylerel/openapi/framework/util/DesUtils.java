package cc.sylerel.openapi.framework.util;

/**
 * The DES key that AkSDKConfig decrypts with this class is hidden in the shipped code on purpose,
 * and no decoder ships here: decrypt always throws, so loadConfig keeps Http.KEY at its default.
 */
public class DesUtils {

    public DesUtils(String key) {
    }

    public String decrypt(String encrypted) throws Exception {
        throw new UnsupportedOperationException("no DES decoder ships with this build");
    }
}
