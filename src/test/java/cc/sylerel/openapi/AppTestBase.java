package cc.sylerel.openapi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import cc.sylerel.openapi.framework.net.OkHttpEngine;
import cc.sylerel.openapi.framework.sql.DbHelper;
import cc.sylerel.openapi.stub.StandInServer;

import com.fendatix.sbfkbzsyjcgb.E.jysl.MainActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as its host does (MainActivity under Robolectric) against the stand-in server,
 * and reads what the game was sent from MainActivity's log of each result.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;
    protected Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StandInServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() throws Exception {
        awaitQuiet();
        server.reset();
        // Singletons would keep the Application of an earlier test.
        setStatic(AkSDK.class, "instance", null);
        setStatic(DbHelper.class, "instance", null);
        app = RuntimeEnvironment.getApplication();
    }

    protected ActivityController<MainActivity> startApp() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        awaitQuiet();
        return controller;
    }

    /** The result codes the game got, each with its data as text, in order: "1 {}", "4 null". */
    protected static List<String> results() {
        List<String> results = new ArrayList<>();
        for (String message : logs("AkSDK")) {
            if (message.startsWith("result ")) {
                results.add(message.substring("result ".length()));
            }
        }
        return results;
    }

    protected static String lastResult() {
        List<String> results = results();
        return results.get(results.size() - 1);
    }

    /** Runs the action while nothing listens on the server's port, and waits for its answers. */
    protected static void withServerDown(Runnable action) throws Exception {
        server.stop();
        try {
            action.run();
            awaitQuiet();
        } finally {
            server.start();
        }
    }

    protected static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Answers the pending permission request as the system does, through the activity's result dispatch. */
    protected static void answer(Activity activity, int requestCode, String[] permissions, int... results) {
        Intent data = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", requestCode,
                Activity.RESULT_OK, data);
    }

    /** Runs the main looper until no request is in flight and nothing is left to run on it. */
    protected static void awaitQuiet() {
        Dispatcher dispatcher = ((OkHttpClient) field(OkHttpEngine.class, null, "CLIENT")).dispatcher();
        await(() -> dispatcher.runningCallsCount() == 0 && dispatcher.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Object field(Class<?> type, Object owner, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
