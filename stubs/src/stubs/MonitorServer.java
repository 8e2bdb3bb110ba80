package stubs;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.belbevio.clearview.core.RqItemGet;
import org.belbevio.clearview.core.RqProcessList;
import org.belbevio.clearview.core.RsDataPoint;
import org.belbevio.clearview.core.RsDataSeries;
import org.belbevio.clearview.core.RsItemGet;
import org.belbevio.clearview.core.RsNodeList;
import org.belbevio.clearview.core.RsNodeListNode;
import org.belbevio.clearview.core.RsProcess;
import org.belbevio.clearview.core.RsProcessList;

import app.data.Connection;

/**
 * A small working replacement of the monitoring server, which can't be had here. It keeps users,
 * nodes and their processes in memory, seeded from stubs/seed.json, and answers the calls of
 * app.data.Connection (same paths, same JSON through the app's Moshi) on 127.0.0.1:
 * {@code mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.MonitorServer -Dmonitor.port=8080}
 * <p>
 * Values are computed from each node's and process's base values: the value at time t is
 * base * (1 + 0.25 * sin(t / 600)), and a node's value for a range is the mean of its points.
 */
public final class MonitorServer {
    private final HttpServer server;
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<String, RsNodeListNode> nodes = new LinkedHashMap<>();
    private final Map<String, List<RsProcess>> processes = new LinkedHashMap<>();
    private int nextNodeNumber;

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("monitor.port", "8080"));
        MonitorServer server = start(port, System.getProperty("monitor.seed", "stubs/seed.json"));
        System.out.println("Monitoring server replacement on 127.0.0.1:" + server.port());
    }

    /**
     * Starts a server on 127.0.0.1 at the port (0 picks a free one), seeded from the data file.
     */
    @SuppressWarnings("unchecked")
    public static MonitorServer start(int port, String seedPath) throws IOException {
        JsonAdapter<Object> json = Connection.moshi.adapter(Object.class);
        Map<String, Object> seed = (Map<String, Object>) json.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        return new MonitorServer(port, seed);
    }

    @SuppressWarnings("unchecked")
    private MonitorServer(int port, Map<String, Object> seed) throws IOException {
        JsonAdapter<Object> json = Connection.moshi.adapter(Object.class);
        for (Object user : (List<Object>) seed.get("users")) {
            users.put((String) ((Map<String, Object>) user).get("name"), (Map<String, Object>) user);
        }
        for (Object node : (List<Object>) seed.get("nodes")) {
            Map<String, Object> fields = (Map<String, Object>) node;
            RsNodeListNode parsed = Connection.read(json.toJson(fields), RsNodeListNode.class);
            List<RsProcess> list = new ArrayList<>();
            for (Object process : (List<Object>) fields.get("processes")) {
                list.add(Connection.read(json.toJson(process), RsProcess.class));
            }
            nodes.put(parsed.nodeId, parsed);
            processes.put(parsed.nodeId, list);
        }
        nextNodeNumber = nodes.size() + 1;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String account = account(exchange.getRequestHeaders().getFirst("Authorization"));
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (account == null) {
                status = 401;
                answer = "{}";
            } else {
                answer = answer(exchange.getRequestURI().getPath(), account, body);
                if (answer == null) {
                    status = 404;
                    answer = "{}";
                }
            }
        } catch (JsonDataException | IOException | ClassCastException | NullPointerException bad) {
            status = 400;
            answer = "{}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * The account of the HTTP Basic name and password, or null when they are wrong.
     */
    private String account(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) {
            return null;
        }
        String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        Map<String, Object> user = users.get(credentials[0]);
        if (user == null || credentials.length < 2 || !credentials[1].equals(user.get("password"))) {
            return null;
        }
        return (String) user.get("account_id");
    }

    /**
     * The JSON answer to a call, or null for an unknown path or node.
     */
    private synchronized String answer(String path, String account, String body) throws IOException {
        switch (path) {
            case Connection.PATH_AUTH:
                return "{}";
            case Connection.PATH_NODE_LIST:
                return nodeList(account, body);
            case Connection.PATH_PROCESS_LIST: {
                RqProcessList request = Connection.read(body, RqProcessList.class);
                List<RsProcess> list = ownNode(account, request.nodeId) ? processes.get(request.nodeId) : null;
                return list == null ? null : Connection.write(new RsProcessList(request, list), RsProcessList.class);
            }
            case Connection.PATH_ITEM_GET: {
                RqItemGet request = Connection.read(body, RqItemGet.class);
                RsProcess process = ownNode(account, request.nodeId) ? process(request.nodeId, request.item) : null;
                return process == null ? null : Connection.write(new RsItemGet(request, series(request, process)), RsItemGet.class);
            }
            default:
                return null;
        }
    }

    @SuppressWarnings("unchecked")
    private String nodeList(String account, String body) throws IOException {
        Map<String, Object> request = (Map<String, Object>) Connection.moshi.adapter(Object.class).fromJson(body);
        int count = ((Number) request.get(Connection.KEY_POINT_COUNT)).intValue();
        int duration = ((Number) request.get(Connection.KEY_POINT_DURATION)).intValue();
        Map<String, Object> params = (Map<String, Object>) request.get(Connection.KEY_PARAMS);
        String newNodeId = null;
        String command = (String) request.get(Connection.KEY_COMMAND);
        if (Connection.COMMAND_SET_TITLE.equals(command)) {
            String nodeId = (String) params.get("node_id");
            if (!ownNode(account, nodeId)) {
                return null;
            }
            RsNodeListNode node = nodes.get(nodeId);
            nodes.put(nodeId, node.copy(node.accountId, nodeId, (String) params.get("node_title"),
                node.valueCpu, node.valueMemory, node.valueSwap, node.valueLoad, node.valueNetwork));
        } else if (Connection.COMMAND_DELETE.equals(command)) {
            String nodeId = (String) params.get("node_id");
            if (!ownNode(account, nodeId)) {
                return null;
            }
            nodes.remove(nodeId);
            processes.remove(nodeId);
        } else if (Connection.COMMAND_NEW_NODE.equals(command)) {
            newNodeId = "node-" + nextNodeNumber;
            nodes.put(newNodeId, new RsNodeListNode(account, newNodeId, "New node " + nextNodeNumber++, 0, 0, 0, 0, 0));
            processes.put(newNodeId, new ArrayList<>());
        } else if (command != null) {
            throw new IOException("unknown command " + command);
        }
        long end = System.currentTimeMillis() / 1000 / 60 * 60;
        List<RsNodeListNode> list = new ArrayList<>();
        for (RsNodeListNode node : nodes.values()) {
            if (node.accountId.equals(account)) {
                list.add(node.copy(node.accountId, node.nodeId, node.nodeTitle, mean(node.valueCpu, end, count, duration),
                    mean(node.valueMemory, end, count, duration), mean(node.valueSwap, end, count, duration),
                    mean(node.valueLoad, end, count, duration), mean(node.valueNetwork, end, count, duration)));
            }
        }
        return Connection.write(new RsNodeList(list, newNodeId), RsNodeList.class);
    }

    private boolean ownNode(String account, String nodeId) {
        RsNodeListNode node = nodes.get(nodeId);
        return node != null && node.accountId.equals(account);
    }

    private RsProcess process(String nodeId, String name) {
        for (RsProcess process : processes.get(nodeId)) {
            if (process.name.equals(name)) {
                return process;
            }
        }
        return null;
    }

    /**
     * The asked series of a process that it has: cpu in percent, memory in MiB, io in KiB.
     */
    private static List<RsDataSeries> series(RqItemGet request, RsProcess process) {
        long end = (request.endTime > 0 ? request.endTime : System.currentTimeMillis() / 1000) / 60 * 60;
        List<RsDataSeries> list = new ArrayList<>();
        for (String sub : request.series) {
            double base;
            switch (sub) {
                case "cpu":
                    base = process.cpu;
                    break;
                case "memory":
                    base = process.memory / 1048576.0;
                    break;
                case "io":
                    base = process.ioTotal / 1024.0;
                    break;
                default:
                    continue;
            }
            List<RsDataPoint> points = new ArrayList<>();
            for (int i = request.pointCount; i >= 0; i--) {
                long time = end - (long) i * request.pointDuration;
                points.add(new RsDataPoint((int) time, value(base, time), false));
            }
            list.add(new RsDataSeries(sub, points));
        }
        return list;
    }

    private static double mean(double base, long end, int count, int duration) {
        double sum = 0;
        for (int i = 0; i <= count; i++) {
            sum += value(base, end - (long) i * duration);
        }
        return sum / (count + 1);
    }

    private static double value(double base, long time) {
        return base * (1 + 0.25 * Math.sin(time / 600.0));
    }
}
