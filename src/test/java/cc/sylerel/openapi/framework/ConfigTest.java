/*
 * Checks how AkSDKConfig reads and saves keys after start, and that loading fails when the config
 * asset cannot be read.
 */
package cc.sylerel.openapi.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.res.AssetManager;

import cc.sylerel.openapi.AppTestBase;
import cc.sylerel.openapi.framework.config.AkSDKConfig;
import cc.sylerel.openapi.framework.net.HttpContract;

import org.junit.Test;

/** AkSDKConfig. */
public class ConfigTest extends AppTestBase {

    @Test
    public void readsAndSavesConfig() {
        startApp();

        assertEquals("channel keys win", "1001", AkSDKConfig.readSdkConfig("AK_CHANNEL_ID"));
        assertEquals("com.plugin.dkm.SDKPlugin", AkSDKConfig.readSdkConfig("SDK_PLUGIN"));
        // A missing key reads as "" or as the given default. A saved empty string comes back as
        // is, not replaced by the default.
        assertEquals("", AkSDKConfig.readSdkConfig("NO_SUCH_KEY"));
        assertEquals("d", AkSDKConfig.readSdkConfig("NO_SUCH_KEY", "d"));
        AkSDKConfig.saveSdkConfig("EMPTY_KEY", "");
        assertEquals("", AkSDKConfig.readSdkConfig("EMPTY_KEY", "d"));
        // A null key or a null value is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> AkSDKConfig.saveSdkConfig(null, "v"));
        assertThrows(NullPointerException.class, () -> AkSDKConfig.saveSdkConfig("k", null));
        assertTrue(AkSDKConfig.AK_DEBUG);
        // Both hosts point at the local server port from the test config.
        assertEquals("http://127.0.0.1:18089/", HttpContract.SDK_BASE_HOST);
        assertEquals("http://127.0.0.1:18089/event", HttpContract.SDK_EVENT_HOST);
    }

    @Test
    public void missingAssetStopsStart() {
        // An empty AssetManager leaves the config file unreadable.
        ContextWrapper noAssets = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        };
        // loadConfig signals this as a NullPointerException with its own message.
        NullPointerException stop = assertThrows(NullPointerException.class, () -> AkSDKConfig.loadConfig(noAssets));
        assertEquals("读取SDK配置文件失败", stop.getMessage());
    }
}
