// A stand-in for the app's server, which can't be had here. It serves the paths of
// com.torlavel.network.WebService on 127.0.0.1 from stubs/server/data.json, for tests and local runs.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Accounts live in data.json as {"userName", "password", "data": HrbData JSON, "requests": [],
 * "deliveries": []}; the account's token is data.Tokens.authtokenKey. POSTs change the in-memory
 * copy only; reset() reloads the file.
 */
public class StubServer {

    public static final String URL_PROPERTY = "hrb.server.url";
    private static final String NOT_REACHED = "Not reached";

    private static final Object LOCK = new Object();
    private static final Gson GSON = new Gson();
    private static HttpServer server;
    private static String url;
    private static JsonArray accounts;
    private static volatile boolean down = false;

    /** Starts the server once (later calls return the same URL) and points the app at it. */
    public static String start() {
        synchronized (LOCK) {
            down = false;
            if (url == null) {
                reset();
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                } catch (IOException e) {
                    throw new IllegalStateException("stub server cannot bind", e);
                }
                server.createContext("/", new Handler());
                server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }
                }));
                // The JDK's dispatcher thread takes the daemon flag of the thread that starts it.
                Thread starter = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        server.start();
                    }
                });
                starter.setDaemon(true);
                starter.start();
                try {
                    starter.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                url = "http://127.0.0.1:" + server.getAddress().getPort() + "/Api";
            }
            System.setProperty(URL_PROPERTY, url);
            return url;
        }
    }

    /** Reloads the data file, dropping everything recorded by POSTs. */
    public static void reset() {
        synchronized (LOCK) {
            try {
                String text = new String(Files.readAllBytes(dataFile().toPath()), StandardCharsets.UTF_8);
                accounts = JsonParser.parseString(text).getAsJsonObject().getAsJsonArray("accounts");
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot read its data file", e);
            }
        }
    }

    /** The live in-memory account (userName, password, data, requests, deliveries), or null. */
    public static JsonObject account(String userName) {
        synchronized (LOCK) {
            if (accounts == null) {
                reset();
            }
            return findAccount(userName, null);
        }
    }

    /** Drops every request unanswered, as a server that is down, until the next start(). */
    public static void stop() {
        down = true;
    }

    /** The data file, relative to the project folder that Maven runs in. */
    private static File dataFile() {
        return new File(System.getProperty("user.dir"), "stubs/server/data.json");
    }

    private static class Handler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            if (down) {
                exchange.close();
                return;
            }
            int code = 200;
            String reply;
            try {
                String path = exchange.getRequestURI().getPath().toLowerCase();
                String method = exchange.getRequestMethod();
                synchronized (LOCK) {
                    if (!path.startsWith("/api/")) {
                        code = 404;
                        reply = "{\"error\":\"not found\"}";
                    } else if (method.equals("GET")) {
                        reply = get(path.substring(4), query(exchange.getRequestURI().getRawQuery()));
                    } else if (method.equals("POST")) {
                        reply = post(path.substring(4), readBody(exchange.getRequestBody()));
                    } else {
                        reply = null;
                    }
                }
                if (reply == null) {
                    code = 404;
                    reply = "{\"error\":\"no such method or path\"}";
                }
            } catch (RuntimeException e) {
                code = 400;
                reply = GSON.toJson(e.toString());
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(code, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static String get(String path, Map<String, String> q) {
        JsonObject account = findAccount(q.get("username"), null);
        if (path.equals("/app/getappcollection")) {
            if (account == null) {
                return "null";
            }
            if (q.containsKey("password")) {
                return ok(account.get("password").getAsString().equals(q.get("password")), account);
            }
            return ok(token(account).equals(q.get("authtokenkey")), account);
        }
        if (path.equals("/app/authapprefresh")) {
            return ok(account != null, account);
        }
        return null;
    }

    private static String ok(boolean match, JsonObject account) {
        return match ? GSON.toJson(account.get("data")) : "null";
    }

    private static String post(String path, String body) {
        if (!path.equals("/appsalepersoncalls") && !path.equals("/appsamplerequest")
                && !path.equals("/appdeliversamples") && !path.equals("/app/taskscheckin")) {
            return null;
        }
        JsonArray items = body.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(body).getAsJsonArray();
        JsonArray reply = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            JsonObject account = findAccount(str(item, "UserName"), str(item, "authtokenKey"));
            JsonObject out = new JsonObject();
            if (path.equals("/appsalepersoncalls")) {
                out = recordCall(account, item);
            } else if (path.equals("/appsamplerequest")) {
                out.add("mobileId", item.get("mobileId"));
                out.add("itemCode", item.get("itemCode"));
                out.add("lotNumber", item.get("lotNumber"));
                out.addProperty("quantity", item.has("quantity") ? item.get("quantity").getAsInt() : 0);
                if (account != null) {
                    list(account, "requests").add(item.deepCopy());
                }
                out.addProperty("success", account != null ? "1" : "0");
            } else if (path.equals("/appdeliversamples")) {
                out.add("mobileId", item.get("mobileId"));
                out.add("sample_dtId", item.get("sample_dtId"));
                out.add("quantity", item.get("quantity"));
                out.addProperty("Success", deliver(account, item) ? 1 : 0);
            } else {
                out.add("mobileId", item.get("mobileId"));
                out.add("task_mfId", item.get("task_mfId"));
                out.add("status", item.get("status"));
                out.addProperty("Success", checkIn(account, item) ? 1 : 0);
            }
            reply.add(out);
        }
        return GSON.toJson(reply);
    }

    /** Adds the call to the account with a new server id; replies with it in "success". */
    private static JsonObject recordCall(JsonObject account, JsonObject item) {
        JsonObject call = item.deepCopy();
        if (account == null) {
            call.addProperty("success", "0");
            return call;
        }
        JsonArray calls = list(account.getAsJsonObject("data"), "salepersoncalls");
        int id = 0;
        for (JsonElement e : calls) {
            id = Math.max(id, intOf(e.getAsJsonObject(), "saleperson_calls_Id"));
        }
        id++;
        call.addProperty("saleperson_calls_Id", id);
        call.addProperty("success", String.valueOf(id));
        calls.add(call);
        return call.deepCopy();
    }

    /** Moves the quantity from in-hand to sold on the sample detail row, as the app does locally. */
    private static boolean deliver(JsonObject account, JsonObject item) {
        if (account == null) {
            return false;
        }
        int quantity = intOf(item, "quantity");
        for (JsonElement s : list(account.getAsJsonObject("data"), "Samples")) {
            for (JsonElement d : list(s.getAsJsonObject(), "sample_dt")) {
                JsonObject dt = d.getAsJsonObject();
                if (intOf(dt, "sample_dtId") == intOf(item, "sample_dtId")) {
                    int inHand = intOf(dt, "quantityInHand");
                    if (quantity <= 0 || quantity > inHand) {
                        return false;
                    }
                    dt.addProperty("quantityInHand", inHand - quantity);
                    dt.addProperty("quantityAvailable", intOf(dt, "quantityAvailable") + quantity);
                    list(account, "deliveries").add(item.deepCopy());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Sets the task's status and, when the post carries a checkout time, closes the task's open
     * rows with it. A post that repeats an already closed row (same date and check-in) closes
     * nothing: the app sends one row per task, not always the one it just closed.
     */
    private static boolean checkIn(JsonObject account, JsonObject item) {
        if (account == null) {
            return false;
        }
        for (JsonElement t : list(account.getAsJsonObject("data"), "Tasks")) {
            JsonObject task = t.getAsJsonObject();
            if (intOf(task, "task_mfId") != intOf(item, "task_mfId")) {
                continue;
            }
            String status = str(item, "status");
            if (status != null && !status.isEmpty()) {
                task.addProperty("status", status);
            }
            String checkout = str(item, "checkout");
            if (checkout == null || checkout.isEmpty() || checkout.equals(NOT_REACHED)) {
                return true;
            }
            JsonArray rows = list(task, "task_dt");
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                if (!NOT_REACHED.equals(str(row, "checkout")) && same(row, item, "workStartDate")
                        && same(row, item, "checkin")) {
                    return true;
                }
            }
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                if (NOT_REACHED.equals(str(row, "checkout"))) {
                    row.addProperty("checkout", checkout);
                    row.addProperty("remarks", str(item, "remarks") == null ? "" : str(item, "remarks"));
                    row.addProperty("wHours", item.has("wHours") ? item.get("wHours").getAsDouble() : 0);
                }
            }
            return true;
        }
        return false;
    }

    /** By user name (case-insensitive) or else by token; null when neither matches. */
    private static JsonObject findAccount(String userName, String token) {
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (userName != null && a.get("userName").getAsString().equalsIgnoreCase(userName)) {
                return a;
            }
        }
        for (JsonElement e : accounts) {
            JsonObject a = e.getAsJsonObject();
            if (token != null && token.equals(token(a))) {
                return a;
            }
        }
        return null;
    }

    private static String token(JsonObject account) {
        return account.getAsJsonObject("data").getAsJsonObject("Tokens").get("authtokenKey").getAsString();
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** String value of a key matched case-insensitively ("authtokenkey" in sample requests). */
    private static String str(JsonObject o, String key) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && !(e.getValue() instanceof JsonNull)
                    && e.getValue().isJsonPrimitive()) {
                return e.getValue().getAsString();
            }
        }
        return null;
    }

    private static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean same(JsonObject a, JsonObject b, String key) {
        String x = str(a, key);
        return x != null && x.equals(str(b, key));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw == null) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                q.put(k.toLowerCase(), v);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return q;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) > 0) {
            buf.write(chunk, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
