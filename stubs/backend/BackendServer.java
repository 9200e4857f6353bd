package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend, the server at {@code api.generation_base_url} in
 * src/main/assets/config.yaml, which can't be had here. A small working HTTP server (the JDK's
 * com.sun.net.httpserver) bound to 127.0.0.1 only, with its state in memory.
 *
 * <p>Requests go through a route table: {@link #route} maps a method and a path pattern (segments
 * like {@code {id}} match one segment) to a {@link Handler}. JSON uses org.json: Android's, which
 * Robolectric puts on the test class path; outside Robolectric put the android-all jar (Maven's
 * provided dependency) on the class path. Errors answer {@code {"code","message"}}.
 *
 * <p>Billing: a device is entitled only through {@link #entitle}, a call made by a test's own code,
 * never through HTTP; verify accepts only purchase tokens that {@link #entitle} gave out (the real
 * server checks the token with Google Play and acknowledges the purchase).
 * <ul>
 *   <li>{@code GET /api/v2/billing/entitlement} with {@code X-Device-Id}: {@code {"active": bool,
 *   "expiresAt": "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" | null}}</li>
 *   <li>{@code POST /api/v2/billing/google/subscriptions/verify} with {@code X-Device-Id} and
 *   {@code {"productId","purchaseToken"}}: the device's entitlement as above</li>
 * </ul>
 *
 * <p>Start: {@code BackendServer.start(port)} (0 = an ephemeral port; {@link #baseUrl} tells it),
 * {@link #stop}; or {@code main} with the port as its argument (default 8080). {@link #requests}
 * lists the requests answered so far. More endpoints: add a {@code ...Routes()} method like
 * {@link #billingRoutes} that the constructor calls, with its state in fields of this class.
 */
public final class BackendServer {
    /** The subscription the app sells (its Play product id). */
    public static final String SUBSCRIPTION_PRODUCT_ID = "newyou_pro";

    /** One request: method, path without query, the pattern's path parameters, headers, body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams;
        public final byte[] body;
        private final HttpExchange exchange;

        Request(HttpExchange exchange, String path, Map<String, String> pathParams, byte[] body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.pathParams = pathParams;
            this.body = body;
        }

        /** The header's first value (names are case-insensitive), or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The body as a JSON object; a body that is not one answers 400 INVALID_REQUEST. */
        public JSONObject json() throws HttpError {
            try {
                return new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                throw new HttpError(400, "INVALID_REQUEST", "The body is not a JSON object");
            }
        }

        /** The X-Device-Id header; a request without one answers 400 DEVICE_ID_REQUIRED. */
        public String deviceId() throws HttpError {
            String id = header("X-Device-Id");
            if (id == null || id.trim().isEmpty()) {
                throw new HttpError(400, "DEVICE_ID_REQUIRED", "X-Device-Id is required");
            }
            return id.trim();
        }
    }

    /** One answer: status, content type and body bytes. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, JSONObject json) {
            return new Response(status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Thrown by a handler to answer an error: {@code {"code","message"}} with the status. */
    public static final class HttpError extends Exception {
        public final int status;
        public final String code;

        public HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static final class Route {
        final String method;
        final String pattern;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The path parameters when the path matches, else null. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}")) {
                    if (parts[i].isEmpty()) {
                        return null;
                    }
                    params.put(segment.substring(1, segment.length() - 1), parts[i]);
                } else if (!segment.equals(parts[i])) {
                    return null;
                }
            }
            return params;
        }
    }

    /** A grant made by {@link #entitle}: the device it was made for and when it ends. */
    private static final class Grant {
        final String deviceId;
        final long expiresAtMillis;

        Grant(String deviceId, long expiresAtMillis) {
            this.deviceId = deviceId;
            this.expiresAtMillis = expiresAtMillis;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = new ArrayList<>();
    /** Device id -> its entitlement's expiry. */
    private final Map<String, Long> entitlements = new HashMap<>();
    /** Purchase token -> the grant it was given out for. */
    private final Map<String, Grant> purchaseTokens = new HashMap<>();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        billingRoutes();
    }

    /** Starts a server on 127.0.0.1:port (0 = an ephemeral port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's config takes, e.g. http://127.0.0.1:8080. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Adds a route, or replaces the handler of the route with the same method and pattern. */
    public synchronized void route(String method, String pattern, Handler handler) {
        routes.removeIf(route -> route.method.equals(method) && route.pattern.equals(pattern));
        routes.add(new Route(method, pattern, handler));
    }

    /** The requests answered so far, oldest first, each as "METHOD /path". */
    public synchronized List<String> requests() {
        return new ArrayList<>(requestLog);
    }

    /**
     * Test-only: entitles the device until expiresAtMillis (epoch millis; a past time records an
     * expired entitlement) and returns a purchase token that verify then accepts.
     */
    public synchronized String entitle(String deviceId, long expiresAtMillis) {
        entitlements.put(deviceId, expiresAtMillis);
        String token = "standin-" + UUID.randomUUID();
        purchaseTokens.put(token, new Grant(deviceId, expiresAtMillis));
        return token;
    }

    private void billingRoutes() {
        route("GET", "/api/v2/billing/entitlement", request -> entitlement(request.deviceId()));
        route("POST", "/api/v2/billing/google/subscriptions/verify", request -> {
            String deviceId = request.deviceId();
            JSONObject body = request.json();
            String productId = body.optString("productId", "");
            String token = body.optString("purchaseToken", "");
            if (!SUBSCRIPTION_PRODUCT_ID.equals(productId)) {
                throw new HttpError(400, "UNKNOWN_PRODUCT", "Unknown product: " + productId);
            }
            synchronized (this) {
                Grant grant = purchaseTokens.get(token);
                if (grant == null) {
                    throw new HttpError(400, "INVALID_PURCHASE_TOKEN", "The purchase token was not recognised");
                }
                // The verified subscription belongs to the device that sends the token.
                entitlements.put(deviceId, grant.expiresAtMillis);
            }
            return entitlement(deviceId);
        });
    }

    private synchronized Response entitlement(String deviceId) {
        Long expiresAt = entitlements.get(deviceId);
        JSONObject json = new JSONObject();
        try {
            json.put("active", expiresAt != null && expiresAt > System.currentTimeMillis());
            json.put("expiresAt", expiresAt == null ? JSONObject.NULL : formatInstant(expiresAt));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Response.json(200, json);
    }

    /** Formats epoch millis as the API's timestamps: yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC. */
    public static String formatInstant(long epochMillis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(epochMillis));
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            Route found = null;
            Map<String, String> params = null;
            synchronized (this) {
                requestLog.add(exchange.getRequestMethod() + " " + path);
                for (Route route : routes) {
                    Map<String, String> match = route.match(path);
                    if (match != null && route.method.equalsIgnoreCase(exchange.getRequestMethod())) {
                        found = route;
                        params = match;
                        break;
                    }
                }
            }
            if (found == null) {
                throw new HttpError(404, "NOT_FOUND", "No route for " + exchange.getRequestMethod() + " " + path);
            }
            response = found.handler.handle(new Request(exchange, path, params, body));
        } catch (HttpError e) {
            response = error(e.status, e.code, e.getMessage());
        } catch (Exception e) {
            response = error(500, "INTERNAL", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private static Response error(int status, String code, String message) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("message", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Response.json(status, json);
    }

    /** Runs the stand-in on 127.0.0.1 until the process ends; the port is the argument (default 8080). */
    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + backend.baseUrl());
        Thread.currentThread().join();
    }
}
