package com.weldetix.ysp.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the shop back-end server that the app posts to (HttpAPI): one process on this
 * machine, data held in memory and seeded from a JSON file. A request to /api/NAME is answered by
 * the endpoint registered under the HttpAPI constant NAME; each area of the app has one class
 * that registers its endpoints (see registerAreas). Answers are the app's BaseRes JSON.
 *
 * Shared lists in data: "shops", "accounts" (LoginArea); "goods" (ShopMsg fields, with PM_Stock) and
 * "orders" (CashierArea); "members" (VipInfoMsg fields, MemberArea). Every area that makes an order
 * adds it to "orders" as {GID, CO_OrderCode, CO_Type (SPXF, KSXF, JCXF, HYCC, HYCZ, HYYQ, JFDH, FTXF,
 * YJJY, ...), ShopID, UserAcount, CreateTime "yyyy-MM-dd HH:mm:ss", CO_Monetary (due), CO_TotalPrice
 * (paid), CO_DisAmount, CO_Remark, VIP_GID, VIP_Card, VIP_Name, EM_Name, State (0 unpaid, 1 paid,
 * 2 returned, 3 undone), Goods [{PM_GID, PM_Code, PM_Name, PM_UnitPrice, PM_Number, PM_Money,
 * ReturnNumber}], PayTypeList [{PayCode, PayName, PayMoney}]}, so that the order lists, reports and
 * prints read them all alike.
 */
public class StandInServer {
    public static final String DEFAULT_SEED = "stubs/server/data/seed.json";
    private static final String COOKIE = "YSP_SESSION";
    private static final String MULTIPLE = "ReturnMmultipleResults";

    /** An endpoint: returns the data of a successful answer or throws Fail. */
    public interface Endpoint {
        Object answer(Call call);
    }

    /** A refused request; its message is shown by the app. */
    public static class Fail extends RuntimeException {
        final String code;

        public Fail(String msg) {
            this("500", msg);
        }

        /** A refusal with the code the app acts on, e.g. 410004 for a payment still pending. */
        public Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its form params and the login session it carries. */
    public class Call {
        public final Map<String, String> params;
        private final String token;
        String newToken;

        Call(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The logged-in account; refuses the call when there is none. */
        public JsonObject account() {
            JsonObject account = sessions.get(token);
            if (account == null) {
                throw new Fail("登录已失效，请重新登录");
            }
            return account;
        }

        /** The shop of the logged-in account. */
        public JsonObject shop() {
            return find("shops", "GID", account().get("ShopID").getAsString());
        }

        /** Starts a session for the account; the answer sets its cookie. */
        public String login(JsonObject account) {
            newToken = UUID.randomUUID().toString().replace("-", "");
            sessions.put(newToken, account);
            return newToken;
        }

        /** Ends the session of this call. */
        public void logout() {
            account();
            sessions.remove(token);
        }
    }

    /** All data, as read from the seed file and changed by the endpoints. */
    public final JsonObject data;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StandInServer(String seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // Each area may keep its own seed data in a file beside the main one; its lists are added.
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(seedFile).toAbsolutePath().getParent(), "*.json")) {
            for (Path file : files) {
                if (file.getFileName().equals(Paths.get(seedFile).getFileName())) {
                    continue;
                }
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        if (data.has(e.getKey()) && e.getValue().isJsonArray()) {
                            data.getAsJsonArray(e.getKey()).addAll(e.getValue().getAsJsonArray());
                        } else {
                            data.add(e.getKey(), e.getValue());
                        }
                    }
                }
            }
        }
        registerAreas();
    }

    private void registerAreas() {
        new LoginArea().register(this);
        new CashierArea().register(this);
        new MemberArea().register(this);
        new OrderArea().register(this);
        new RoomArea().register(this);
        new GlassesOilArea().register(this);
    }

    public void on(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** The endpoint registered under name, for an area that adds its own work to it. */
    public Endpoint endpoint(String name) {
        return endpoints.get(name);
    }

    /** The first entry of data[list] whose field equals value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonArray list(String list) {
        return data.getAsJsonArray(list);
    }

    /** Listens on 127.0.0.1:port (0 = a free port) and returns the base address for HttpAPI. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api/", this::handle);
        http.createContext("/manager", this::page);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Endpoint endpoint = endpoints.get(name);
        JsonObject res = new JsonObject();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            res.addProperty("success", false);
            res.addProperty("msg", "未实现的接口: " + name);
        } else {
            String token = exchange.getRequestHeaders().getFirst("user-token");
            Call call = new Call(params(exchange), token == null || token.isEmpty() ? cookie(exchange) : token);
            try {
                JsonElement answer = gson.toJsonTree(endpoint.answer(call));
                res.addProperty("success", true);
                res.addProperty("code", "200");
                res.addProperty("msg", "执行成功");
                res.add("data", answer);
            } catch (Fail fail) {
                // a look-up that matches several members is answered with that code, for the app to pick
                boolean several = MULTIPLE.equals(fail.getMessage());
                res.addProperty("success", several);
                res.addProperty("code", several ? MULTIPLE : fail.code);
                res.addProperty("msg", fail.getMessage());
            }
            if (call.newToken != null) {
                exchange.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + call.newToken + "; Path=/");
            }
        }
        byte[] body = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The back office's web page: the text of the endpoint "manager" for the session of the token param. */
    private synchronized void page(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        byte[] body;
        try {
            body = ((String) endpoints.get("manager").answer(new Call(params, params.get("token")))).getBytes(StandardCharsets.UTF_8);
        } catch (Fail fail) {
            body = fail.getMessage().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Form params from the query and the url-encoded body. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
        }
        String text = body.toString("UTF-8").trim();
        if (text.startsWith("{")) {
            // a JSON body (the app's okhttp calls): nested values are handed on as JSON text
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
            }
            body.reset();
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : ((query == null ? "" : query) + "&" + body.toString("UTF-8")).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static String cookie(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String c : header.split(";")) {
                if (c.trim().startsWith(COOKIE + "=")) {
                    return c.trim().substring(COOKIE.length() + 1);
                }
            }
        }
        return null;
    }

    /** Command line: java com.weldetix.ysp.server.StandInServer [port] [seed file] */
    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(args.length > 1 ? args[1] : DEFAULT_SEED);
        System.out.println("server stand-in at " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8720));
    }
}
