package cc.sylerel.openapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cc.sylerel.openapi.stub.StandInServer;

import com.fendatix.sbfkbzsyjcgb.E.jysl.MainActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class AppJobsTest extends AppTestBase {

    @Test
    public void start() {
        ActivityController<MainActivity> controller = startApp();

        assertSame(app, AkSDK.getInstance().getApplication());
        assertSame(controller.get(), AkSDK.getInstance().getActivity());
        assertTrue(logs("GDTAction").contains("init 1110456"));
        assertTrue(logs("TeaAgent").contains("init aid=164523 appName=jysl channel=1001"));
        assertEquals(1, server.received(StandInServer.INIT_PATH).size());
        assertEquals(List.of("1 {}"), results());
    }
}
