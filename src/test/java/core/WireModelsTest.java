/*
 * Reads and writes the core wire models through Connection.read and Connection.write, which use
 * the app's Moshi instance. Four behaviours are checked: unknown keys are skipped, written JSON
 * keeps a fixed key order with snake_case names, and missing or null required values raise
 * JsonDataException with Moshi's messages. The fourth is that findSeries and getOrCreateSeries
 * fill a series the response lacks with noData points over the requested window.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonDataException;

import java.util.Arrays;
import java.util.List;

import org.belbevio.clearview.core.RqNodeData;
import org.belbevio.clearview.core.RsApp;
import org.belbevio.clearview.core.RsDataPoint;
import org.belbevio.clearview.core.RsDataSeries;
import org.belbevio.clearview.core.RsDiskList;
import org.belbevio.clearview.core.RsItemGet;
import org.belbevio.clearview.core.RsNodeData;
import org.belbevio.clearview.core.RsNodeList;
import org.belbevio.clearview.core.RsProcessList;
import org.belbevio.clearview.core.RsSystem;
import org.junit.Test;

import app.data.Connection;

/** The wire models read and written through the app's Moshi, whichever adapter style. */
public class WireModelsTest {
    /**
     * One full node object whose key order matches what write produces, so a round trip can be
     * compared as plain text; tests also remove a key from it or null a value in it.
     */
    private static final String NODE =
        "{\"account_id\":\"a\",\"node_id\":\"n1\",\"node_title\":\"web\",\"value_cpu\":1.5,\"value_memory\":2.0,"
            + "\"value_swap\":3.0,\"value_load\":0.25,\"value_network\":5.0}";

    private static <T> T read(String json, Class<T> type) {
        try {
            return Connection.read(json, type);
        } catch (java.io.IOException e) {
            // Turning the checked IOException into AssertionError fails the test with the cause
            // and lets read be used inside lambdas and expressions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void nodeListIsReadAndWrittenBack() {
        // The unknown "extra" key, with its nested array and object, is skipped on reading and is
        // missing from the written JSON.
        RsNodeList list = read("{\"extra\":[1,{\"x\":2}],\"node_list\":[" + NODE + "],\"new_node_id\":\"n2\"}", RsNodeList.class);
        assertEquals("n2", list.newNodeId);
        assertEquals("web", list.nodeList.get(0).nodeTitle);
        assertEquals(0.25, list.nodeList.get(0).valueLoad, 0);
        assertEquals("{\"node_list\":[" + NODE + "],\"new_node_id\":\"n2\"}", Connection.write(list, RsNodeList.class));
        // new_node_id may be absent, and it then reads as null.
        assertNull(read("{\"node_list\":[]}", RsNodeList.class).newNodeId);
    }

    @Test
    public void appSeriesPointsDefaultTheNoDataFlag() {
        String json = "{\"request\":{\"node_id\":\"n1\",\"end_time\":120,\"point_count\":2,\"point_duration\":60},"
            + "\"series\":[{\"sub\":\"cpu\",\"points\":[{\"t\":60,\"v\":1.5},{\"t\":120,\"v\":-2.0,\"n\":true}]}]}";
        RsApp app = read(json, RsApp.class);
        List<RsDataPoint> points = app.series.get(0).points;
        // The first point has no "n" key and reads as noData false; on writing, "n" is emitted for
        // that point too.
        assertEquals(new RsDataPoint(60, 1.5, false), points.get(0));
        assertTrue(points.get(1).noData);
        String written = Connection.write(app, RsApp.class);
        assertTrue(written, written.contains("{\"t\":60,\"v\":1.5,\"n\":false}"));
        // This comparison relies on the models' equals, so any field lost in the round trip fails
        // here.
        assertEquals(app, read(written, RsApp.class));
    }

    @Test
    public void systemNestsEverySection() {
        String json = "{\"request\":{\"node_id\":\"n1\",\"end_time\":0,\"point_count\":1,\"point_duration\":60},"
            + "\"system_text\":{\"os\":\"linux\"},"
            + "\"system_numeric\":{\"value_cpu\":1.5,\"value_memory\":2,\"value_swap\":3,\"value_load\":0.5,"
            + "\"value_network\":4,\"value_cpun\":8,\"when\":100},"
            + "\"memory\":{\"mem_real_size\":10,\"mem_real_used\":5,\"mem_swap_size\":4,\"mem_swap_used\":1,"
            + "\"disk_total_size\":100,\"disk_total_used\":50},"
            + "\"ports\":{\"listen\":[{\"name\":\"sshd\",\"user\":\"root\",\"type\":\"tcp\",\"src_addr\":\"0.0.0.0\",\"src_port\":22}],"
            + "\"active\":null}}";
        RsSystem system = read(json, RsSystem.class);
        // JSON "when" reads into whenTime, and "listen" reads into ports.listening.
        assertEquals(100, system.systemNumeric.whenTime);
        assertEquals(50, system.memory.diskTotalUsed);
        assertEquals(22, system.ports.listening.get(0).srcPort);
        // An explicit null for active stays null rather than becoming an empty list.
        assertNull(system.ports.active);
        String written = Connection.write(system, RsSystem.class);
        assertTrue(written, written.contains("\"disk_total_size\":100,\"disk_total_used\":50}"));
        assertTrue(written, written.contains("\"src_port\":22}"));
        assertEquals(system.memory, read(written, RsSystem.class).memory);
    }

    @Test
    public void processesDisksAndActivePortsWriteEveryFieldInOrder() {
        // This request has no end_time, and the exact-equality check shows writing adds none back.
        String processes = "{\"request\":{\"node_id\":\"n1\",\"point_count\":1,\"point_duration\":60},\"processes\":"
            + "[{\"name\":\"nginx\",\"user\":\"www\",\"cpu\":1.5,\"count\":4,\"memory\":100,\"io_total\":7}]}";
        assertEquals(processes, Connection.write(read(processes, RsProcessList.class), RsProcessList.class));
        String disks = "{\"request\":{\"node_id\":\"n1\",\"point_count\":1,\"point_duration\":60},\"disks\":"
            + "[{\"name\":\"sda\",\"read_ops\":1,\"write_ops\":2,\"space_total\":3,\"space_free\":4,\"inode_total\":5,\"inode_free\":6}]}";
        assertEquals(disks, Connection.write(read(disks, RsDiskList.class), RsDiskList.class));
        // Only active ports are given here, to check that the active entries are written with
        // name, user and count in that order.
        String system = Connection.write(read("{\"request\":{\"node_id\":\"n\",\"end_time\":0,\"point_count\":1,\"point_duration\":1},"
            + "\"system_text\":{},\"system_numeric\":{\"value_cpu\":1,\"value_memory\":2,\"value_swap\":3,\"value_load\":4,"
            + "\"value_network\":5,\"value_cpun\":6,\"when\":7},\"memory\":{\"mem_real_size\":1,\"mem_real_used\":1,"
            + "\"mem_swap_size\":1,\"mem_swap_used\":1,\"disk_total_size\":1,\"disk_total_used\":1},"
            + "\"ports\":{\"active\":[{\"name\":\"nginx\",\"user\":\"www\",\"count\":3}]}}", RsSystem.class), RsSystem.class);
        assertTrue(system, system.contains("\"active\":[{\"name\":\"nginx\",\"user\":\"www\",\"count\":3}]"));
    }

    @Test
    public void missingAndNullValuesGiveTheAdaptersErrors() {
        JsonDataException missing = assertThrows(JsonDataException.class,
            () -> read("{\"node_list\":[" + NODE.replace("\"node_title\":\"web\",", "") + "]}", RsNodeList.class));
        // Only the prefix is compared because the message goes on with the list index of the bad
        // node.
        assertTrue(missing.getMessage().startsWith("Required value 'nodeTitle' (JSON name 'node_title') missing at $.node_list["));
        JsonDataException nulled = assertThrows(JsonDataException.class,
            () -> read(NODE.replace("\"n1\"", "null"), org.belbevio.clearview.core.RsNodeListNode.class));
        // A present but null node_id is reported differently from a missing one, with the path
        // pointing at the key.
        assertEquals("Non-null value 'nodeId' (JSON name 'node_id') was null at $.node_id", nulled.getMessage());
        JsonDataException noTime = assertThrows(JsonDataException.class, () -> read("{\"v\":1.0}", RsDataPoint.class));
        assertEquals("Required value 't' missing at $", noTime.getMessage());
        // A null list or a null request object is rejected too, not read as empty.
        assertThrows(JsonDataException.class, () -> read("{\"sub\":\"cpu\",\"points\":null}", RsDataSeries.class));
        assertThrows(JsonDataException.class, () -> read("{\"request\":null,\"series\":[]}", RsApp.class));
    }

    @Test
    public void missingSeriesAreFilledWithNoDataPoints() {
        RsItemGet item = read("{\"request\":{\"node_id\":\"n1\",\"item\":\"nginx\",\"series\":[\"cpu\"],\"end_time\":125,"
            + "\"point_count\":2,\"point_duration\":60},\"series\":[{\"sub\":\"cpu\",\"points\":[]}]}", RsItemGet.class);
        assertSame(item.series.get(0), item.findSeries("cpu"));
        RsDataSeries io = item.findSeries("io");
        // With end_time 125, point_count 2 and point_duration 60, the end is rounded down to 120
        // and the filler runs back two steps, giving three points at 0, 60 and 120, one more than
        // point_count; the present but empty cpu series is returned as is.
        assertEquals(Arrays.asList(new RsDataPoint(0, 0.0, true), new RsDataPoint(60, 0.0, true), new RsDataPoint(120, 0.0, true)), io.points);

        RsNodeData node = new RsNodeData(new RqNodeData("n1", Arrays.asList("load"), 0, 3, 60), Arrays.asList());
        // end_time 0 stands for the current time, here rounded down to a whole minute in seconds.
        long now = System.currentTimeMillis() / 1000 / 60 * 60;
        List<RsDataPoint> points = node.findSeries("load").points;
        // Three 60-second points give four timestamps, the last within 60 seconds of now and the
        // first 180 seconds before it.
        assertEquals(4, points.size());
        assertTrue(Math.abs(points.get(3).time - now) <= 60);
        assertEquals(points.get(3).time - 180, points.get(0).time);

        RsApp app = read("{\"request\":{\"node_id\":\"n1\",\"end_time\":3600,\"point_count\":1,\"point_duration\":300},\"series\":[]}", RsApp.class);
        // With end 3600, one point and a 300-second duration, the filler gives 3300 and 3600.
        assertEquals(Arrays.asList(new RsDataPoint(3300, 0.0, true), new RsDataPoint(3600, 0.0, true)), app.getOrCreateSeries("mem").points);
    }

    @Test
    public void maxValueSkipsNoDataPoints() {
        RsDataSeries negative = new RsDataSeries("cpu", Arrays.asList(
            new RsDataPoint(0, -3.0, false), new RsDataPoint(60, 9.0, true), new RsDataPoint(120, -1.5, false)));
        // The noData 9.0 is skipped, and the default 7.0 is not a floor: the largest real value,
        // -1.5, wins.
        assertEquals(-1.5, negative.maxValue(7.0), 0);
        // When every point is noData, the default is returned.
        assertEquals(7.0, new RsDataSeries("cpu", Arrays.asList(new RsDataPoint(0, 9.0, true))).maxValue(7.0), 0);
        // An empty series gives the default, not NaN.
        assertFalse(Double.isNaN(new RsDataSeries("cpu", Arrays.asList()).maxValue(0.0)));
    }
}
