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
 * <p>Generation: a photo is uploaded in two steps ({@code POST /api/v2/uploads} gives a ticket, then
 * {@code PUT} the bytes to its {@code uploadUrl}); {@code POST /api/v2/generations} (with
 * {@code Idempotency-Key}: a repeated key returns the same generation, a different request under it
 * (other options or another photo, not merely another upload of the same photo) answers 409
 * IDEMPOTENCY_CONFLICT) queues a generation, and each {@code GET
 * /api/v2/generations/{id}} moves it on (QUEUED, PROCESSING, then SUCCEEDED or FAILED). The result is
 * computed from the uploaded photo: its upper part, where the hair is, is tinted with a colour taken
 * from the style id, served at {@code /results/{id}.png}. A photo that doesn't decode fails the
 * generation. A device that is not entitled needs a granted, unconsumed reward session of its own
 * ({@code rewardSessionId}), which the generation consumes; without one it answers 403
 * REWARDED_AD_REQUIRED. Each device has a daily quota ({@link #setDailyQuota}), then 429
 * DAILY_QUOTA_EXCEEDED.
 *
 * <p>Rewards: {@code POST /api/v2/reward-sessions} makes a PENDING session, {@code GET
 * /api/v2/reward-sessions/{id}} reads it. The ad network's server-to-server callback grants it, as
 * {@code GET /ssv/admob?custom_data=...} (AdMob server-side verification) or {@code GET
 * /ssv/levelplay?appUserId=...} (LevelPlay's callback for the dynamic user id).
 *
 * <p>Reports: {@code POST /api/v2/content-reports} ({@code {"taskId","reason"}}, the task a
 * generation of this device) and {@code POST /api/v2/diagnostic-reports} are kept in memory
 * ({@link #contentReports}, {@link #diagnosticReports}).
 *
 * <p>Start: {@code BackendServer.start(port)} (0 = an ephemeral port; {@link #baseUrl} tells it),
 * {@link #stop}; or {@code main} with the port as its argument (default 8080). {@link #requests}
 * lists the requests answered so far. More endpoints: add a {@code ...Routes()} method like
 * {@link #billingRoutes} that the constructor calls, with its state in fields of this class.
 */
public final class BackendServer {
    /** The subscription the app sells (its Play product id). */
    public static final String SUBSCRIPTION_PRODUCT_ID = "newyou_pro";

    /** One request: method, raw path without query, the pattern's decoded path parameters, headers, body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> pathParams;
        public final byte[] body;
        final HttpExchange exchange;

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
                    params.put(segment.substring(1, segment.length() - 1), java.net.URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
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

    /** Uploads by id: the ticket's device, content type and size, then the bytes once put. */
    private static final class Upload {
        final String deviceId;
        final String contentType;
        final long sizeBytes;
        byte[] bytes;

        Upload(String deviceId, String contentType, long sizeBytes) {
            this.deviceId = deviceId;
            this.contentType = contentType;
            this.sizeBytes = sizeBytes;
        }
    }

    /** A generation: its device, request, and where it stands. */
    private static final class Generation {
        final String id;
        final String deviceId;
        final String requestBody;
        final String uploadId;
        final String styleId;
        String status = "QUEUED";
        int progress;
        String errorMessage;
        byte[] result;

        Generation(String id, String deviceId, String requestBody, String uploadId, String styleId) {
            this.id = id;
            this.deviceId = deviceId;
            this.requestBody = requestBody;
            this.uploadId = uploadId;
            this.styleId = styleId;
        }
    }

    /** A reward session: its device, the ids the ad network carries, and its status. */
    private static final class RewardSession {
        final String id;
        final String deviceId;
        final String customData;
        final String providerUserId;
        String status = "PENDING";

        RewardSession(String id, String deviceId, String customData, String providerUserId) {
            this.id = id;
            this.deviceId = deviceId;
            this.customData = customData;
            this.providerUserId = providerUserId;
        }
    }

    private static final long MAX_UPLOAD_BYTES = 10L * 1024 * 1024;
    private final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Generation> generations = new HashMap<>();
    /** Device id + Idempotency-Key -> generation id. */
    private final Map<String, String> idempotencyKeys = new HashMap<>();
    private final Map<String, RewardSession> rewardSessions = new HashMap<>();
    /** Device id + day -> generations made. */
    private final Map<String, Integer> dailyCounts = new HashMap<>();
    private int dailyQuota = 20;
    private final List<JSONObject> contentReports = new ArrayList<>();
    private final List<JSONObject> diagnosticReports = new ArrayList<>();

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
        generationRoutes();
        rewardRoutes();
        reportRoutes();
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

    /** How many generations a device may make per UTC day. */
    public synchronized void setDailyQuota(int generationsPerDay) {
        dailyQuota = generationsPerDay;
    }

    /** The content reports received so far. */
    public synchronized List<JSONObject> contentReports() {
        return new ArrayList<>(contentReports);
    }

    /** The diagnostic reports received so far. */
    public synchronized List<JSONObject> diagnosticReports() {
        return new ArrayList<>(diagnosticReports);
    }

    private synchronized boolean entitled(String deviceId) {
        Long expiresAt = entitlements.get(deviceId);
        return expiresAt != null && expiresAt > System.currentTimeMillis();
    }

    private void generationRoutes() {
        route("POST", "/api/v2/uploads", request -> {
            String deviceId = request.deviceId();
            JSONObject body = request.json();
            String contentType = body.optString("contentType", "");
            long size = body.optLong("sizeBytes", -1);
            if (!contentType.startsWith("image/")) {
                throw new HttpError(400, "UNSUPPORTED_MEDIA_TYPE", "Only images can be uploaded");
            }
            if (size <= 0 || size > MAX_UPLOAD_BYTES) {
                throw new HttpError(413, "UPLOAD_TOO_LARGE", "An upload is 1 byte to 10 MiB");
            }
            String id = UUID.randomUUID().toString();
            synchronized (this) {
                uploads.put(id, new Upload(deviceId, contentType, size));
            }
            JSONObject ticket = new JSONObject();
            ticket.put("id", id);
            ticket.put("uploadUrl", baseUrl() + "/uploads/" + id);
            ticket.put("method", "PUT");
            return Response.json(200, ticket);
        });
        route("PUT", "/uploads/{id}", request -> {
            synchronized (this) {
                Upload upload = uploads.get(request.pathParams.get("id"));
                if (upload == null) {
                    throw new HttpError(404, "UPLOAD_NOT_FOUND", "No such upload ticket");
                }
                if (request.body.length != upload.sizeBytes) {
                    throw new HttpError(400, "SIZE_MISMATCH", "The body's size is not the ticket's");
                }
                upload.bytes = request.body;
            }
            return new Response(200, "text/plain", new byte[0]);
        });
        route("POST", "/api/v2/generations", request -> {
            String deviceId = request.deviceId();
            String key = request.header("Idempotency-Key");
            if (key == null || key.trim().isEmpty()) {
                throw new HttpError(400, "IDEMPOTENCY_KEY_REQUIRED", "Idempotency-Key is required");
            }
            JSONObject body = request.json();
            boolean entitled = entitled(deviceId);
            synchronized (this) {
                // The same request is the same photo and options, whatever upload carried the photo.
                String requestBody = fingerprint(body);
                String earlier = idempotencyKeys.get(deviceId + "\n" + key);
                if (earlier != null) {
                    Generation generation = generations.get(earlier);
                    if (!generation.requestBody.equals(requestBody)) {
                        throw new HttpError(409, "IDEMPOTENCY_CONFLICT", "The key was used for another request");
                    }
                    return Response.json(200, generationJson(generation));
                }
                Upload upload = uploads.get(body.optString("uploadId", ""));
                if (upload == null || upload.bytes == null || !upload.deviceId.equals(deviceId)) {
                    throw new HttpError(400, "UPLOAD_NOT_FOUND", "The upload is missing or incomplete");
                }
                String styleId = body.optString("styleId", "");
                if (styleId.isEmpty()) {
                    throw new HttpError(400, "INVALID_REQUEST", "styleId is required");
                }
                RewardSession session = null;
                if (!entitled) {
                    session = rewardSessions.get(body.optString("rewardSessionId", ""));
                    if (session == null || !session.deviceId.equals(deviceId) || !"GRANTED".equals(session.status)) {
                        throw new HttpError(403, "REWARDED_AD_REQUIRED", "A rewarded ad is required");
                    }
                }
                String day = deviceId + "\n" + System.currentTimeMillis() / 86_400_000L;
                int made = dailyCounts.getOrDefault(day, 0);
                if (made >= dailyQuota) {
                    throw new HttpError(429, "DAILY_QUOTA_EXCEEDED", "The daily quota is used up");
                }
                dailyCounts.put(day, made + 1);
                if (session != null) {
                    session.status = "CONSUMED";
                }
                Generation generation = new Generation(UUID.randomUUID().toString(), deviceId, requestBody,
                        body.optString("uploadId"), styleId);
                generations.put(generation.id, generation);
                idempotencyKeys.put(deviceId + "\n" + key, generation.id);
                return Response.json(200, generationJson(generation));
            }
        });
        route("GET", "/api/v2/generations/{id}", request -> {
            String deviceId = request.deviceId();
            synchronized (this) {
                Generation generation = generations.get(request.pathParams.get("id"));
                if (generation == null || !generation.deviceId.equals(deviceId)) {
                    throw new HttpError(404, "GENERATION_NOT_FOUND", "No such generation");
                }
                advance(generation);
                return Response.json(200, generationJson(generation));
            }
        });
        route("GET", "/results/{file}", request -> {
            String file = request.pathParams.get("file");
            synchronized (this) {
                Generation generation = generations.get(file.endsWith(".png") ? file.substring(0, file.length() - 4) : file);
                if (generation == null || generation.result == null) {
                    throw new HttpError(404, "RESULT_NOT_FOUND", "No such result");
                }
                return new Response(200, "image/png", generation.result);
            }
        });
    }

    /** What a generation request asks for: the uploaded photos' digests and the other fields. */
    private String fingerprint(JSONObject body) throws JSONException {
        JSONObject asked = new JSONObject(body.toString());
        for (String field : new String[] {"uploadId", "referenceUploadId"}) {
            Upload upload = uploads.get(asked.optString(field, ""));
            if (upload != null && upload.bytes != null) {
                asked.put(field, java.util.Arrays.hashCode(upload.bytes) + ":" + upload.bytes.length);
            }
        }
        return asked.toString();
    }

    /** One step of the work: queued, then processing, then the result is computed. */
    private void advance(Generation generation) {
        switch (generation.status) {
            case "QUEUED":
                generation.status = "PROCESSING";
                generation.progress = 40;
                break;
            case "PROCESSING":
                if (generation.progress < 80) {
                    generation.progress = 80;
                    break;
                }
                try {
                    generation.result = restyle(uploads.get(generation.uploadId).bytes, generation.styleId);
                    generation.status = "SUCCEEDED";
                    generation.progress = 100;
                } catch (IOException e) {
                    generation.status = "FAILED";
                    generation.errorMessage = e.getMessage();
                }
                break;
            default:
                break;
        }
    }

    /** The result image: the photo with its upper two fifths tinted in the style's colour, as PNG. */
    static byte[] restyle(byte[] photo, String styleId) throws IOException {
        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(photo));
        if (image == null) {
            throw new IOException("The photo could not be read");
        }
        int tint = java.awt.Color.HSBtoRGB((styleId.hashCode() & 0xffff) / 65536f, 0.6f, 0.8f);
        int hairBottom = image.getHeight() * 2 / 5;
        java.awt.image.BufferedImage out = new java.awt.image.BufferedImage(image.getWidth(), image.getHeight(),
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                if (y < hairBottom) {
                    rgb = mix(rgb, tint);
                }
                out.setRGB(x, y, rgb & 0xffffff);
            }
        }
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(out, "png", bytes);
        return bytes.toByteArray();
    }

    private static int mix(int rgb, int tint) {
        int r = (((rgb >> 16) & 0xff) + ((tint >> 16) & 0xff)) / 2;
        int g = (((rgb >> 8) & 0xff) + ((tint >> 8) & 0xff)) / 2;
        int b = ((rgb & 0xff) + (tint & 0xff)) / 2;
        return (r << 16) | (g << 8) | b;
    }

    private JSONObject generationJson(Generation generation) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", generation.id);
        json.put("status", generation.status.toLowerCase(Locale.ROOT));
        json.put("progress", generation.progress);
        if (generation.result != null) {
            json.put("resultUrl", baseUrl() + "/results/" + generation.id + ".png");
        }
        if (generation.errorMessage != null) {
            json.put("errorMessage", generation.errorMessage);
        }
        return json;
    }

    private void rewardRoutes() {
        route("POST", "/api/v2/reward-sessions", request -> {
            String deviceId = request.deviceId();
            String provider = request.json().optString("provider", "");
            if (provider.isEmpty()) {
                throw new HttpError(400, "INVALID_REQUEST", "provider is required");
            }
            RewardSession session = new RewardSession(UUID.randomUUID().toString(), deviceId,
                    "rs-" + UUID.randomUUID(), "u-" + UUID.randomUUID());
            synchronized (this) {
                rewardSessions.put(session.id, session);
            }
            return Response.json(200, sessionJson(session));
        });
        route("GET", "/api/v2/reward-sessions/{id}", request -> {
            String deviceId = request.deviceId();
            synchronized (this) {
                RewardSession session = rewardSessions.get(request.pathParams.get("id"));
                if (session == null || !session.deviceId.equals(deviceId)) {
                    throw new HttpError(404, "REWARD_SESSION_NOT_FOUND", "No such reward session");
                }
                return Response.json(200, sessionJson(session));
            }
        });
        route("GET", "/ssv/admob", request -> grant(query(request, "custom_data"), true));
        route("GET", "/ssv/levelplay", request -> grant(query(request, "appUserId"), false));
    }

    /** The ad network's callback: grants the pending session that carries [id]. */
    private synchronized Response grant(String id, boolean byCustomData) throws HttpError {
        for (RewardSession session : rewardSessions.values()) {
            if (id != null && id.equals(byCustomData ? session.customData : session.providerUserId)) {
                if ("PENDING".equals(session.status)) {
                    session.status = "GRANTED";
                }
                return new Response(200, "text/plain", new byte[0]);
            }
        }
        throw new HttpError(404, "REWARD_SESSION_NOT_FOUND", "No session carries that id");
    }

    private static String query(Request request, String name) {
        String query = request.exchange.getRequestURI().getRawQuery();
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static JSONObject sessionJson(RewardSession session) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", session.id);
        json.put("customData", session.customData);
        json.put("providerUserId", session.providerUserId);
        json.put("status", session.status);
        return json;
    }

    private void reportRoutes() {
        route("POST", "/api/v2/content-reports", request -> {
            String deviceId = request.deviceId();
            JSONObject body = request.json();
            String reason = body.optString("reason", "");
            if (!java.util.Arrays.asList("INAPPROPRIATE", "IDENTITY_DISTORTION", "HARMFUL_OFFENSIVE", "OTHER").contains(reason)) {
                throw new HttpError(400, "INVALID_REASON", "Unknown reason: " + reason);
            }
            synchronized (this) {
                Generation generation = generations.get(body.optString("taskId", ""));
                if (generation == null || !generation.deviceId.equals(deviceId)) {
                    throw new HttpError(404, "GENERATION_NOT_FOUND", "No such task");
                }
                contentReports.add(body);
            }
            return Response.json(201, new JSONObject().put("id", UUID.randomUUID().toString()));
        });
        route("POST", "/api/v2/diagnostic-reports", request -> {
            request.deviceId();
            if (request.body.length > 16 * 1024) {
                throw new HttpError(413, "REPORT_TOO_LARGE", "A report is at most 16 KiB");
            }
            JSONObject body = request.json();
            if (!"GENERATION_FAILURE".equals(body.optString("category")) || body.optJSONArray("logs") == null
                    || body.optJSONArray("logs").length() > 5) {
                throw new HttpError(400, "INVALID_REQUEST", "A generation-failure report with at most 5 logs");
            }
            synchronized (this) {
                diagnosticReports.add(body);
            }
            return Response.json(201, new JSONObject().put("id", UUID.randomUUID().toString()));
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
            String path = exchange.getRequestURI().getRawPath();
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
