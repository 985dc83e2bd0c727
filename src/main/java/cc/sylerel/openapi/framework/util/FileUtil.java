/*
 * Reads a whole asset file as UTF-8 text, and reads or writes one key of a Properties file on
 * disk. saveConfig loads the whole file, changes one key and writes it all back, so the other keys
 * are kept. A missing file reads as empty, and so does one whose load fails.
 */
package cc.sylerel.openapi.framework.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class FileUtil {

    /** 读取 assets 中的文件，不存在时返回 null */
    public static String readAssetsFile(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            // Collects all chunks first and decodes once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads stays whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            // Null is returned for any read error as well as for a missing file.
            return null;
        }
    }

    /** 读取配置文件(Properties)中的值 */
    public static String readConfig(String file, String key, String defaultValue) {
        // defaultValue is returned when the key is missing or the file is missing or unreadable.
        return load(file).getProperty(key, defaultValue);
    }

    /** 写入配置文件(Properties)，目录不存在时创建 */
    public static void saveConfig(String file, String key, String value) {
        Properties properties = load(file);
        properties.setProperty(key, value);
        File target = new File(file);
        // The path needs a directory part, because getParentFile returns null for a bare file
        // name.
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            properties.store(out, null);
        } catch (IOException e) {
            // Write failures are only printed, so the caller gets no error.
            e.printStackTrace();
        }
    }

    private static Properties load(String file) {
        Properties properties = new Properties();
        File source = new File(file);
        if (source.exists()) {
            try (InputStream in = new FileInputStream(source)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return properties;
    }
}
