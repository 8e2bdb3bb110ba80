/*
 * Drives one node's screen through AppDriver clicks against a MonitorServer started for each test,
 * then checks both the rendered screen text and the fragments' fields. openNode signs in and opens
 * "web-1", and stop shuts the driver down before the server. panel() and processes() reach the
 * fragments through the activity's content frame and then the panel's child fragment manager, so
 * they only work once openNode has opened the node. In the expected screen strings each item is on
 * its own line, and a checked item starts with "[x] ".
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import org.belbevio.clearview.MainActivity;
import org.belbevio.clearview.R;
import org.belbevio.clearview.core.RsItemGet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.process.ProcessFragment;
import panel.PanelFragment;
import stubs.MonitorServer;

/** The range dialog and choosing a process, in one node's view against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class NodeViewTest {
    private MonitorServer server;
    private final AppDriver app = new AppDriver();
    private MainActivity activity;

    @Before
    public void openNode() throws Exception {
        server = MonitorServer.start(0, AppDriver.SEED);
        activity = app.startSignedIn(server);
        // Every test starts inside this node's view, so the process picker and range button below
        // belong to web-1.
        app.click("web-1");
    }

    @After
    public void stop() {
        app.stop();
        server.stop();
    }

    private PanelFragment panel() {
        // The cast holds only while the content frame shows the node panel; any other fragment
        // there would throw ClassCastException.
        return (PanelFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private ProcessFragment processes() {
        // Looked up on each call rather than kept, so assertions always read the fragment that is
        // attached now.
        return (ProcessFragment) panel().getChildFragmentManager().findFragmentById(R.id.panel_process);
    }

    @Test
    public void chosenProcessShowsItsSeriesAndNoProcessClearsTheLabel() {
        app.click("Choose a process");
        // The dialog opens sorted by name (cron, nginx, postgres) with No process checked, since
        // nothing has been chosen yet.
        assertTrue(app.screen().contains("[x] By name\nBy CPU\nBy memory\n[x] No process\ncron (root)\nnginx (www-data)\npostgres (postgres)\n"));
        app.click("By CPU");
        // Sorting by CPU reorders only the process rows and leaves No process first and still
        // checked.
        assertTrue(app.screen().contains("[x] No process\npostgres (postgres)\nnginx (www-data)\ncron (root)\n"));
        app.click("nginx (www-data)");
        // Picking nginx moves the single check away from No process, and the sort list also loses
        // its check mark in the visible tail.
        assertTrue(app.screen().contains("By memory\nNo process\npostgres (postgres)\n[x] nginx (www-data)\n"));
        app.click("By name");
        // The sort and the process choice are independent: switching back to By name reorders the
        // rows but keeps nginx checked.
        assertTrue(app.screen().contains("By memory\nNo process\ncron (root)\n[x] nginx (www-data)\n"));
        app.click("Cancel");
        // Cancel throws away everything picked in the dialog, so the selection stays NO_PROCESS
        // and the button label stays empty.
        assertEquals(ProcessFragment.NO_PROCESS, processes().mSelected);
        assertEquals("", processes().mProcessListButton.getText().toString());

        app.click("Choose a process");
        app.click("By CPU");
        app.click("nginx (www-data)");
        app.click("OK");
        assertEquals("nginx (www-data)", processes().mProcessListButton.getText().toString());
        // Loading the series happens after OK, so the test waits until the chart text appears.
        app.waitFor(() -> app.screen().contains("cpu: latest "));
        RsItemGet item = processes().mModel.item.getValue();
        assertEquals("nginx", item.request.item);
        // The largest value is formatted with Locale.US and one decimal, so the expected text does
        // not depend on the device locale.
        assertTrue(app.screen().contains(String.format(java.util.Locale.US, "largest %.1f", item.findSeries("io").maxValue(0.0))));

        app.click("Choose a process");
        // Reopening the dialog restores the last applied sort (By CPU) and process (nginx).
        assertTrue(app.screen().contains("[x] By CPU\nBy memory\nNo process\npostgres (postgres)\n[x] nginx (www-data)\n"));
        app.click("No process");
        assertTrue(app.screen().contains("By memory\n[x] No process\npostgres (postgres)\nnginx (www-data)\n"));
        app.click("OK");
        assertFalse(app.screen().contains("cpu: latest"));
        assertEquals("", processes().mProcessListButton.getText().toString());
        // Clearing the process hides the chart text but leaves the model's last loaded item in
        // place, the very same object.
        assertSame(item, processes().mModel.item.getValue());
    }

    @Test
    public void pickedRangeReloadsTheProcessOverIt() {
        app.click("Choose a process");
        app.click("postgres (postgres)");
        app.click("OK");
        app.waitFor(() -> processes().mModel.item.getValue() != null);
        // The default 30-minute range asks for 60 points, and the 60-minute range below asks for
        // 120, so the point count doubles with the range.
        assertEquals(60, processes().mModel.item.getValue().request.pointCount);

        app.click("Range: 30 minutes");
        AlertDialog dialog = panel().mDialog;
        assertNotNull(dialog);
        app.click("Range: 60 minutes");
        // Choosing a range both dismisses the dialog and clears mDialog.
        assertNull(panel().mDialog);
        assertTrue(app.screen().startsWith("web-1\nRange: 60 minutes\n"));
        app.waitFor(() -> processes().mModel.item.getValue().request.pointCount == 120);
        assertEquals("postgres", processes().mModel.item.getValue().request.item);

        app.click("Range: 60 minutes");
        AlertDialog other = new AlertDialog.Builder(activity).create();
        AlertDialog shown = panel().mDialog;
        // Swapping in another dialog before dismissing the shown one checks that the dismissal
        // clears mDialog only while it still refers to the dismissed dialog.
        panel().mDialog = other;
        shown.dismiss();
        assertSame(other, panel().mDialog);
    }
}
