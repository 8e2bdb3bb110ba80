/*
 * Exercises the node list against a MonitorServer started from the seed file. Each test signs in
 * before it runs and stops the app and server afterwards. Screen checks go through AppDriver.
 * serverTitles asks the server itself through the live connection, so a test can tell what was
 * really sent apart from what is shown.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsNodeListNode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.data.RangePreset;
import app.mode.ModeSelector;
import stubs.MonitorServer;

/** Modes, open, remove, rename and add a server, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NodeListTest {
    private MonitorServer server;
    private final AppDriver app = new AppDriver();
    private MainActivity activity;

    @Before
    public void signIn() throws Exception {
        server = MonitorServer.start(0, AppDriver.SEED);
        activity = app.startSignedIn(server);
    }

    @After
    public void stop() {
        app.stop();
        server.stop();
    }

    private ModeSelector list() {
        // The node list is the ModeSelector fragment held in content_frame.
        return (ModeSelector) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The nodes on the server now, as a fresh sign-in would list them. */
    private List<String> serverTitles() throws Exception {
        List<String> titles = new ArrayList<>();
        // Runs a fresh node list request with 30-minute sampling. The result reflects the server's
        // state rather than the screen.
        for (RsNodeListNode node : MainActivity.sConnection.nodeList(RangePreset.samplingFor(30), null, null).nodeList) {
            titles.add(node.nodeTitle);
        }
        return titles;
    }

    @Test
    public void modeItemsSwitchTheShownValue() {
        List<RsNodeListNode> nodes = list().mModel.nodeList.getValue().nodeList;
        // Uses one decimal in Locale.US: a value of 12.34 reads "12.3", the line after "web-1".
        String cpu = String.format(Locale.US, "%.1f", nodes.get(0).valueCpu);
        String memory = String.format(Locale.US, "%.1f", nodes.get(0).valueMemory);
        assertTrue(app.screen().contains("[x] CPU\n"));
        assertTrue(app.screen().contains("web-1\n" + cpu + "\n"));

        app.click("Memory");
        assertTrue(app.screen().contains("[x] Memory\n"));
        assertFalse(app.screen().contains("[x] CPU"));
        assertTrue(app.screen().contains("web-1\n" + memory + "\n"));

        // After the mode switch, the first row view is saved.
        View row = list().mNodeListAdapter.fragment.getView().findViewById(R.id.node_list);
        View firstRow = ((android.view.ViewGroup) row).getChildAt(0);
        // Clicking the mode that is already selected must keep the same row instance, so the list
        // is not rebuilt.
        app.click("Memory");
        assertSame(firstRow, ((android.view.ViewGroup) row).getChildAt(0));
    }

    @Test
    public void clickingANodeOpensIt() {
        app.click("web-1");
        assertEquals("node-1", activity.nodeId);
        assertEquals("web-1", activity.nodeName);
        assertEquals(3, activity.viewMode);
        // An open node is view mode 3. Its screen begins with the node title and then the range
        // button.
        assertTrue(app.screen().startsWith("web-1\nRange: 30 minutes\n"));
        app.back();
        assertEquals(0, activity.viewMode);
        assertTrue(app.screen().contains("db-1"));
    }

    @Test
    public void removeAsksFirstAndDeletesOnTheServer() throws Exception {
        // Clicked directly, without settling, so the dialog is read just as it opens.
        app.find("Remove").performClick();
        AlertDialog dialog = list().mRemoveDialog;
        assertNotNull(dialog);
        assertTrue(app.screen().contains("Remove the server web-1?"));
        app.click("Cancel");
        assertNull(list().mRemoveDialog);
        assertEquals(List.of("web-1", "db-1"), serverTitles());

        // The stored dialog is swapped for another one before the shown dialog is dismissed. The
        // assertion then checks that dismissing clears the field only when it still holds that
        // same dialog.
        app.click("Remove");
        AlertDialog other = new AlertDialog.Builder(activity).create();
        AlertDialog shown = list().mRemoveDialog;
        list().mRemoveDialog = other;
        shown.dismiss();
        assertSame(other, list().mRemoveDialog);
        list().mRemoveDialog = null;

        app.click("Remove");
        // The deletion is asynchronous, so the test waits until the row leaves the screen before
        // asking the server.
        app.click("OK");
        app.waitFor(() -> !app.screen().contains("web-1"));
        assertEquals(List.of("db-1"), serverTitles());
    }

    @Test
    public void renameSendsTheTrimmedTitle() throws Exception {
        app.click("Info");
        assertNotNull(list().mNodeDialog);
        assertTrue(app.screen().contains("Id: node-1\n"));
        app.click("Rename");
        assertNull(list().mNodeDialog);

        ((EditText) app.find("web-1")).setText("   ");
        app.click("OK");
        app.click("Info");
        app.click("Rename");
        ((EditText) app.find("web-1")).setText("changed");
        app.click("Cancel");
        // Neither the blank title nor the cancelled one reached the server.
        assertEquals(List.of("web-1", "db-1"), serverTitles());

        app.click("Info");
        app.click("Rename");
        ((EditText) app.find("web-1")).setText("  web-2 ");
        // The title "  web-2 " has to arrive as "web-2".
        app.click("OK");
        app.waitFor(() -> app.screen().contains("web-2\n"));
        assertEquals(List.of("web-2", "db-1"), serverTitles());
    }

    @Test
    public void addedServerAppearsAfterDoneAndBackingOutReloadsNothing() throws Exception {
        app.click("Add a server");
        app.waitFor(() -> app.screen().contains("New node: node-3"));
        // Backing out of the new node's screen must not reload the list. Node 3 was still created
        // on the server, and it shows only after the later Done.
        app.back();
        assertSame(activity, app.top());
        app.settle();
        assertFalse(app.screen().contains("New node 3"));

        app.click("Add a server");
        app.waitFor(() -> app.screen().contains("New node: node-4"));
        app.click("Done");
        app.waitFor(() -> app.screen().contains("New node 4"));
        assertTrue(app.screen().contains("New node 3"));
        assertEquals(List.of("web-1", "db-1", "New node 3", "New node 4"), serverTitles());
    }
}
