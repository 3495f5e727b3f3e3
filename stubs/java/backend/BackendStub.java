/*
 * Serves the app's HTTPS requests from a bundled JSON resource, picking each answer in handle by
 * testing the request path against fixed suffixes and patterns in turn, so the first branch that
 * matches wins. Lookups go through filter, which compares a row's field as a string while holding
 * the lock on the data, and find, which takes the first match. Answers are written by json or
 * send, and any exception thrown in handle becomes a 500 carrying that exception's text.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the restaurant's backend, its image hosts and the chart service that draws the bill's
 * QR code: one HTTPS server on 127.0.0.1:443, routed on the path whatever the host, answering from
 * stubs/data/backend.json. The build points the app's hosts at this machine (target/hosts) and makes
 * its certificate (target/stub-server.p12). Posted reviews are kept while it runs. Tests run it in a
 * JVM of its own (launch), away from the crypto provider that Robolectric installs for the app.
 */
public class BackendStub {

    private static final Pattern MEMBER = Pattern.compile(".*/index\\.php/register/member/([^/]+)");
    private static final Pattern CATEGORY_ITEMS = Pattern.compile(".*/index\\.php/item/category/(\\d+)");
    private static final Pattern ITEM = Pattern.compile(".*/index\\.php/item/(\\d+)(/similar|/reviews)?");
    private static final Pattern ORDERS = Pattern.compile(".*/index\\.php/order/order_details_by_user_id/(\\d+)");
    private static final Pattern IMAGE = Pattern.compile(".*/(?:restaurant_image|uploads)/([\\w.-]+)");

    private final JsonObject data;
    private HttpsServer server;

    public BackendStub() {
        InputStream in = BackendStub.class.getResourceAsStream("/stubs/backend.json");
        data = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
    }

    public static void main(String[] args) throws Exception {
        new BackendStub().start();
        System.out.println("ready");
    }

    /** Starts the stand-in in a new JVM on this class path and returns once it serves. */
    public static Process launch() throws IOException {
        Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), BackendStub.class.getName())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.equals("ready")) {
            System.out.println(line);
        }
        return process;
    }

    public BackendStub start() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("target/stub-server.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);

        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return this;
    }

    private void handle(HttpExchange exchange) throws IOException, WriterException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        boolean post = exchange.getRequestMethod().equals("POST");
        Matcher m;
        if (path.endsWith("/index.php/categoryapi/category")) {
            json(exchange, 200, data.get("categories"));
        } else if (path.endsWith("/index.php/register/member/site-logo")) {
            JsonObject logo = new JsonObject();
            logo.addProperty("image", data.get("site_logo").getAsString());
            json(exchange, 200, status(200, "data", logo));
        } else if (path.endsWith("/index.php/register/login") && post) {
            Map<String, String> form = form(body(exchange));
            JsonObject member = find("members", "email", form.get("email"));
            if (member != null && member.get("password").getAsString().equals(form.get("password"))) {
                JsonObject answer = member.deepCopy();
                answer.remove("password");
                json(exchange, 200, status(200, "member", answer));
            } else {
                json(exchange, 200, message(401, "Wrong email or password"));
            }
        } else if ((m = MEMBER.matcher(path)).matches()) {
            JsonObject member = find("members", "token", m.group(1));
            if (member == null) {
                json(exchange, 200, message(404, "No member with this token"));
            } else {
                JsonObject profile = new JsonObject();
                profile.add("name", member.get("name"));
                profile.add("profile_image", member.get("profile_image"));
                json(exchange, 200, status(200, "member", profile));
            }
        } else if ((m = CATEGORY_ITEMS.matcher(path)).matches()) {
            json(exchange, 200, filter("items", "category_id", m.group(1)));
        } else if (path.endsWith("/index.php/item/best-selling")) {
            json(exchange, 200, bestSelling(3));
        } else if (path.endsWith("/index.php/item") && query.containsKey("ids")) {
            JsonArray items = new JsonArray();
            for (String id : query.get("ids").split(",")) {
                JsonObject item = find("items", "id", id.trim());
                if (item != null) items.add(item);
            }
            json(exchange, 200, items);
        } else if ((m = ITEM.matcher(path)).matches()) {
            JsonObject item = find("items", "id", m.group(1));
            if (item == null) {
                json(exchange, 404, message(404, "No item with this id"));
            } else if (m.group(2) == null) {
                json(exchange, 200, item);
            } else if (m.group(2).equals("/similar")) {
                JsonArray similar = filter("items", "category_id", item.get("category_id").getAsString());
                similar.remove(item);
                json(exchange, 200, similar);
            } else if (post) {
                postReview(exchange, item);
            } else {
                json(exchange, 200, filter("reviews", "item_id", m.group(1)));
            }
        } else if ((m = ORDERS.matcher(path)).matches()) {
            json(exchange, 200, orderRecords(m.group(1)));
        } else if ((m = IMAGE.matcher(path)).matches()) {
            InputStream image = BackendStub.class.getResourceAsStream("/stubs/images/" + m.group(1));
            if (image == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/png", readAll(image));
            }
        } else if (path.equals("/chart") && query.containsKey("chl")) {
            String[] size = query.getOrDefault("chs", "300x300").split("x");
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(query.get("chl"), BarcodeFormat.QR_CODE,
                    Integer.parseInt(size[0]), Integer.parseInt(size[1])), "PNG", png);
            send(exchange, 200, "image/png", png.toByteArray());
        } else {
            json(exchange, 404, message(404, "Not found"));
        }
    }

    /** Keeps the review under the name of the member whose id and token came with it. */
    private void postReview(HttpExchange exchange, JsonObject item) throws IOException {
        Map<String, String> form = form(body(exchange));
        JsonObject member = find("members", "token", form.get("token"));
        String text = form.getOrDefault("review", "").trim();
        if (member == null || !member.get("id").getAsString().equals(form.get("user_id"))) {
            json(exchange, 200, message(401, "Please login to write a review"));
        } else if (text.isEmpty()) {
            json(exchange, 200, message(400, "The review is empty"));
        } else {
            JsonObject review = new JsonObject();
            review.add("item_id", item.get("id"));
            review.add("user_name", member.get("name"));
            review.addProperty("review", text);
            synchronized (data) {
                data.getAsJsonArray("reviews").add(review);
            }
            json(exchange, 200, message(200, "Review saved"));
        }
    }

    /** One record per ordered line of the user's orders, with the item's name, image and price. */
    private JsonArray orderRecords(String userId) {
        JsonArray records = new JsonArray();
        for (JsonElement e : filter("orders", "user_id", userId)) {
            JsonObject order = e.getAsJsonObject();
            for (JsonElement l : order.getAsJsonArray("lines")) {
                JsonObject line = l.getAsJsonObject();
                JsonObject item = find("items", "id", line.get("menu_item_id").getAsString());
                JsonObject record = new JsonObject();
                for (String key : new String[]{"order_id", "restaurant_name", "address", "total", "note", "image_url", "status"}) {
                    record.add(key, order.get(key));
                }
                for (Map.Entry<String, JsonElement> field : line.entrySet()) {
                    record.add(field.getKey(), field.getValue());
                }
                record.add("item_name", item.get("item_name"));
                record.add("thumb_image", item.get("thumb_image"));
                record.add("item_price", item.get("item_price"));
                records.add(record);
            }
        }
        return records;
    }

    private JsonArray bestSelling(int count) {
        JsonArray items = data.getAsJsonArray("items").deepCopy();
        JsonArray best = new JsonArray();
        while (best.size() < count && items.size() > 0) {
            JsonElement top = items.get(0);
            for (JsonElement item : items) {
                if (item.getAsJsonObject().get("sell_count").getAsInt() > top.getAsJsonObject().get("sell_count").getAsInt()) {
                    top = item;
                }
            }
            items.remove(top);
            best.add(top);
        }
        return best;
    }

    private JsonArray filter(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        synchronized (data) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                if (row.getAsJsonObject().get(key).getAsString().equals(value)) {
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = filter(table, key, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static JsonObject status(int status, String key, JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add(key, value);
        return answer;
    }

    private static JsonObject message(int status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                values.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return values;
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
