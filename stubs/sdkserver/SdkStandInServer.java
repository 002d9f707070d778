/*
 * Stand-in for the ad SDK's server, which can't be had: a small HTTP server on this machine that answers
 * GET /position/{positionId} with the position's config (JSON) from the position configs it was given
 * (a JSON object: position id -> config), and 404 for a position it doesn't know; POST /stat takes a batch of cached
 * statistics events (JSON), keeps it (statBatches()) and answers 200; GET /page/{name} answers the SDK's function page of
 * that name (privacy policy, user terms, SDK list, ...) as a plain HTML page titled with it.
 * It also answers, from the JSON that was posted: POST /csj/bidding and /sigmob/bidding with a bid for the posted ad id
 * priced at the "ecpm" that the position configs give the item with that adId (no bid for an item without one);
 * /deviceActivate/blackbox with whether the posted fingerprint is new; /user/login with a user made from the posted deviceId;
 * /withdraw/apply and /withdraw/wx/apply by taking the money from the user's coins (kept in memory, none to begin with:
 * refused with 403 when short), /withdraw/history and /withdraw/records with the user's withdrawals.
 * Run: java sdkserver.SdkStandInServer <port> <positions.json>; the app reaches it through the setting sdk_server_url.
 */
package sdkserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkStandInServer {
    private final HttpServer server;
    private final JSONObject positions;
    private final List<JSONObject> statBatches = new CopyOnWriteArrayList<>();
    private final Set<String> blackboxes = ConcurrentHashMap.newKeySet();
    private final Map<String, Double> coins = new ConcurrentHashMap<>();
    private final Map<String, JSONArray> withdrawals = new ConcurrentHashMap<>();

    public SdkStandInServer(int port, JSONObject positions) throws IOException {
        this.positions = positions;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/position/", this::answerPosition);
        server.createContext("/stat", this::takeStats);
        server.createContext("/page/", this::answerPage);
        server.createContext("/csj/bidding", json(this::bidCsj));
        server.createContext("/sigmob/bidding", json(this::bidSigmob));
        server.createContext("/deviceActivate/blackbox", json(this::activate));
        server.createContext("/user/login", json(this::signIn));
        server.createContext("/withdraw/", json(this::withdraw));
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
        send(exchange, config != null ? 200 : 404, "application/json", config != null ? config.toString() : "{}");
    }

    /** GET /page/{name}: the SDK's function page of that name, a plain HTML page titled with it. */
    private void answerPage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/page/".length());
        send(exchange, 200, "text/html; charset=utf-8",
                "<html><head><title>" + name + "</title></head><body><h1>" + name + "</h1></body></html>");
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** One JSON exchange: fills reply from the posted request and answers the status that it returns. */
    private interface Answer {
        int answer(HttpExchange exchange, JSONObject request, JSONObject reply) throws JSONException;
    }

    private static HttpHandler json(Answer answer) {
        return exchange -> {
            JSONObject reply = new JSONObject();
            int code;
            try (InputStream in = exchange.getRequestBody()) {
                code = answer.answer(exchange, new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)), reply);
            } catch (JSONException e) {
                code = 400;
            }
            send(exchange, code, "application/json", reply.toString());
        };
    }

    /** The ecpm of the configs' item whose adId is adId, or NaN. */
    private double priceOf(String adId) {
        for (Iterator<String> ids = positions.keys(); ids.hasNext(); ) {
            JSONArray items = positions.optJSONObject(ids.next()).optJSONArray("adConfig");
            for (int i = 0; items != null && i < items.length(); i++) {
                if (adId.equals(items.optJSONObject(i).optString("adId"))) {
                    return items.optJSONObject(i).optDouble("ecpm");
                }
            }
        }
        return Double.NaN;
    }

    private static String adm(String adId, String token, double price) throws JSONException {
        return new JSONObject().put("adId", adId).put("token", token).put("price", price).toString();
    }

    private int bidCsj(HttpExchange exchange, JSONObject request, JSONObject bid) throws JSONException {
        String adId = request.getString("position_id");
        double price = priceOf(adId);
        if (Double.isNaN(price)) {
            bid.put("status_code", 20001).put("desc", "no bid for " + adId);
        } else {
            bid.put("status_code", 0).put("price", price).put("adm", adm(adId, request.getString("bid_token"), price));
        }
        return 200;
    }

    private int bidSigmob(HttpExchange exchange, JSONObject request, JSONObject response) throws JSONException {
        JSONObject imp = request.getJSONArray("imp").getJSONObject(0);
        String adId = imp.getString("placementid");
        double price = priceOf(adId);
        response.put("id", request.getString("id"));
        if (Double.isNaN(price)) {
            response.put("nbr", "0");
        } else {
            JSONObject bid = new JSONObject().put("impid", imp.getString("id")).put("price", String.valueOf(price))
                    .put("adm", adm(adId, request.getString("sdktoken"), price));
            response.put("seatbid", new JSONArray().put(new JSONObject().put("bid", new JSONArray().put(bid))));
        }
        return 200;
    }

    private int activate(HttpExchange exchange, JSONObject request, JSONObject reply) throws JSONException {
        reply.put("newDevice", blackboxes.add(request.getString("blackbox")));
        return 200;
    }

    private int signIn(HttpExchange exchange, JSONObject request, JSONObject user) throws JSONException {
        String deviceId = request.getString("deviceId");
        user.put("userId", UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8)).toString())
                .put("currentIp", exchange.getRemoteAddress().getAddress().getHostAddress());
        return 200;
    }

    private int withdraw(HttpExchange exchange, JSONObject request, JSONObject reply) throws JSONException {
        String user = request.getString("userName");
        JSONArray records = withdrawals.computeIfAbsent(user, u -> new JSONArray());
        switch (exchange.getRequestURI().getPath()) {
            case "/withdraw/history":
            case "/withdraw/records":
                reply.put("records", records);
                return 200;
            case "/withdraw/apply":
            case "/withdraw/wx/apply":
                double money = request.getDouble("money");
                synchronized (coins) {
                    double have = coins.getOrDefault(user, 0d);
                    reply.put("coin", have);
                    if (money <= 0 || money > have) {
                        return 403;
                    }
                    coins.put(user, have - money);
                    reply.put("coin", have - money);
                    records.put(new JSONObject().put("type", request.optInt("type", 1)).put("money", money));
                    return 200;
                }
            default:
                return 404;
        }
    }

    public static void main(String[] args) throws Exception {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        new SdkStandInServer(Integer.parseInt(args[0]), new JSONObject(json)).start();
    }
}
