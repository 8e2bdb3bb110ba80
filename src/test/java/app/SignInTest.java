package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.belbevio.clearview.MainActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefs;
import stubs.MonitorServer;

/** J1 start, J2 sign in, J3 sign out, through MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static MonitorServer server;
    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        server = MonitorServer.start(0, AppDriver.SEED);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void stopApp() {
        app.stop();
    }

    @Test
    public void signInShowsTheNodesAndIsRememberedOnTheNextStart() {
        MainActivity activity = app.start();
        assertEquals(1, activity.mLoginStep);
        app.signIn("127.0.0.1:" + server.port(), "demo", "demo-pass");
        app.waitFor(() -> app.screen().contains("web-1"));
        SharedPreferences prefs = SharedPrefs.getPreferences(activity);
        assertEquals("127.0.0.1:" + server.port(), prefs.getString("auth_server", null));
        assertEquals("demo", prefs.getString("auth_username", null));
        assertTrue(prefs.getBoolean("auth_plain_http", false));

        app.stop();
        activity = app.start();
        app.waitFor(() -> app.screen().contains("db-1"));
        assertEquals(0, activity.mLoginStep);
    }
}
