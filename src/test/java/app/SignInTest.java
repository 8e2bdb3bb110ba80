/*
 * Runs MainActivity through AppDriver from the sign-in form to the node list and back, against a
 * new MonitorServer for each test. Each test checks three things: the saved preferences
 * (auth_server, auth_username, auth_password, auth_plain_http), the static
 * MainActivity.sConnection, and the activity's mLoginStep and mConnectState fields. As the asserts
 * show, mLoginStep is 1 while the sign-in form is needed and 0 when a saved sign-in is restored.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.Button;

import org.belbevio.clearview.MainActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.SharedPrefs;
import stubs.MonitorServer;

/** Start, sign in and sign out, through MainActivity against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private MonitorServer server;
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() throws Exception {
        server = MonitorServer.start(0, AppDriver.SEED);
    }

    @After
    public void stop() {
        app.stop();
        server.stop();
    }

    private String address() {
        // The host:port form typed into the Server field is also the value expected under
        // auth_server and from the restored connection.
        return "127.0.0.1:" + server.port();
    }

    @Test
    public void signInShowsTheNodesAndIsRememberedOnTheNextStart() {
        MainActivity activity = app.start();
        assertEquals(1, activity.mLoginStep);
        app.type("Server (host:port)", address());
        app.type("User name", "demo");
        app.type("Password", "demo-pass");
        app.click("Plain http");
        Button button = (Button) app.find("Sign in");
        // The click is made on the button directly so its busy state can be checked before the
        // sign-in finishes.
        button.performClick();
        assertEquals("Signing in…", button.getText().toString());
        // While the request runs, the button reads "Signing in…" and is disabled; it is enabled
        // again once the node list has loaded.
        assertFalse(button.isEnabled());
        app.waitFor(() -> app.screen().contains("web-1"));
        app.waitFor(button::isEnabled);
        SharedPreferences prefs = SharedPrefs.getPreferences(activity);
        assertEquals(address(), prefs.getString("auth_server", null));
        assertEquals("demo", prefs.getString("auth_username", null));
        assertEquals("demo-pass", prefs.getString("auth_password", null));
        assertTrue(prefs.getBoolean("auth_plain_http", false));

        app.stop();
        // A second start reads the saved preferences and signs in without the form, so mLoginStep
        // is 0 and the connection points at the saved server.
        activity = app.start();
        app.waitFor(() -> app.screen().contains("db-1"));
        assertEquals(0, activity.mLoginStep);
        assertEquals(address(), MainActivity.sConnection.getAuthInfo().getServer());
    }

    @Test
    public void refusedOrUnreachableSignInsShowTheirErrorAndSaveNothing() throws Exception {
        MainActivity activity = app.start();
        app.signIn(address(), "demo", "wrong");
        app.waitFor(() -> app.screen().contains("Wrong user name or password"));

        MonitorServer stopped = MonitorServer.start(0, AppDriver.SEED);
        // Starting and then stopping a server gives a port with nothing listening, which leads to
        // the "Cannot reach the server: " message followed by details.
        stopped.stop();
        app.signIn("127.0.0.1:" + stopped.port(), "demo", "demo-pass");
        app.waitFor(() -> app.screen().contains("Cannot reach the server: "));

        // A server field of only spaces is rejected before any request is made, with the form
        // still shown.
        app.type("Server (host:port)", "  ");
        app.click("Sign in");
        assertTrue(app.screen().contains("Enter the server"));
        assertEquals(1, activity.mLoginStep);
        assertNull(SharedPrefs.getPreferences(activity).getString("auth_server", null));
        // Neither the refused nor the unreachable attempt left a saved server or a live connection
        // behind.
        assertNull(MainActivity.sConnection);
    }

    @Test
    public void signOutForgetsTheSignInAndCancelKeepsIt() {
        MainActivity activity = app.startSignedIn(server);
        app.menu("Sign out");
        assertTrue(app.screen().contains("Sign out of this server?"));
        // Cancel in the confirmation keeps both the node list and the saved server.
        app.click("Cancel");
        assertTrue(app.screen().contains("web-1"));
        assertEquals(address(), SharedPrefs.getPreferences(activity).getString("auth_server", null));

        app.menu("Sign out");
        app.click("OK");
        // After OK, the activity goes back to the sign-in form and drops the static connection.
        assertEquals(1, activity.mConnectState);
        assertEquals(1, activity.mLoginStep);
        assertNull(MainActivity.sConnection);
        assertFalse(app.screen().contains("web-1"));
        // The preferences are cleared without blocking, so the test waits for auth_server to go;
        // the password is removed along with it.
        app.waitFor(() -> !SharedPrefs.getPreferences(activity).contains("auth_server"));
        assertFalse(SharedPrefs.getPreferences(activity).contains("auth_password"));

        app.stop();
        // With nothing saved, the next start shows the sign-in form again.
        assertEquals(1, app.start().mLoginStep);
    }
}
