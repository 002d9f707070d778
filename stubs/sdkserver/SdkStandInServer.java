/*
 * Stand-in for the ad SDK's server, which can't be had: a small HTTP server on this machine that answers
 * GET /position/{positionId} with the position's config (JSON) from the position configs it was given
 * (a JSON object: position id -> config), and 404 for a position it doesn't know; POST /stat takes a batch of cached
 * statistics events (JSON), keeps it (statBatches()) and answers 200.
 * Run: java sdkserver.SdkStandInServer <port> <positions.json>; the app reaches it through the setting sdk_server_url.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkStandInServer {
    private final HttpServer server;
    private final JSONObject positions;
    private final List<JSONObject> statBatches = new CopyOnWriteArrayList<>();

    public SdkStandInServer(int port, JSONObject positions) throws IOException {
        this.positions = positions;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/position/", this::answerPosition);
        server.createContext("/stat", this::takeStats);
        server.createContext("/page/", new PageHandler());
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public List<JSONObject> statBatches() {
        return statBatches;
    }

    private void takeStats(HttpExchange exchange) throws IOException {
        int code = 200;
        try (InputStream in = exchange.getRequestBody()) {
            statBatches.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            code = 400;
        }
        exchange.sendResponseHeaders(code, -1);
        exchange.close();
    }

    private void answerPosition(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/position/".length());
        JSONObject config = positions.optJSONObject(id);
        byte[] body = (config != null ? config.toString() : "{}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(config != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        new SdkStandInServer(Integer.parseInt(args[0]), new JSONObject(json)).start();
    }
}
