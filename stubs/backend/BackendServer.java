package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (the server behind R.string.base_url, called through the Retrofit
 * interface unnamed.AppApiService). A small HTTP server on 127.0.0.1 whose state lives in memory,
 * seeded at each start from /backend/backend-data.json beside this class; nothing is persisted.
 *
 * <p>Paths sit at the root of the base URL, as the interface's relative paths resolve. Replies
 * use the backend's JSON envelope {"Version", "StatusCode", "Message", "Result"}: a business error
 * is HTTP 200 with an envelope StatusCode other than 200 and no Result. HTTP codes: 401 for a
 * missing, unknown or expired bearer token (the app's TokenAuthenticator then calls {@code token});
 * 417 for a user flagged {@code "terminated"} in the data (the app's ApiServiceInterceptor then
 * clears the session); 404 for an unknown path; 405 for a wrong method; 400 for an unreadable body.
 * The logged-in user is identified by the {@code sessionticket}/{@code SessionKey} header that
 * {@code Logon} hands out.
 */
public final class BackendServer {

    private static final String DATA_RESOURCE = "/backend/backend-data.json";
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A handler answers with an HTTP status and a JSON body. */
    record Reply(int status, JsonElement body) {
    }

    interface Handler {
        Reply handle(Call call);
    }

    /** One route: HTTP method, whether a bearer token is required, and the handler. */
    record Endpoint(String method, boolean authenticated, Handler handler) {
    }

    /** A request as the handlers see it. */
    static final class Call {
        final HttpExchange exchange;
        final String body;
        /** The body as it came (a multipart upload's bytes). */
        final byte[] bytes;

        Call(HttpExchange exchange, byte[] bytes) {
            this.exchange = exchange;
            this.bytes = bytes;
            this.body = new String(bytes, StandardCharsets.UTF_8);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (body.isBlank()) {
                return new JsonObject();
            }
            JsonElement element = JsonParser.parseString(body);
            if (!element.isJsonObject()) {
                throw new JsonParseException("A JSON object is expected");
            }
            return element.getAsJsonObject();
        }

        Map<String, String> form() {
            Map<String, String> fields = new HashMap<>();
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return fields;
        }
    }

    private record Token(int cityCode, String language, Instant expiresAt) {
    }

    private record Session(JsonObject user, Instant expiresAt) {
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    final AccountEndpoints accounts;

    /** The seed data as loaded; each area's endpoints (the *Endpoints classes beside this one) keep their state in it. */
    final JsonObject data;
    private final JsonObject serverConfig;
    final JsonObject city;
    final JsonObject application;
    private final JsonObject popup;
    final JsonArray users;
    final JsonArray routes;
    final JsonArray stations;
    private final Map<String, Token> tokens = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private BackendServer(JsonObject data, int port) throws IOException {
        this.data = data;
        serverConfig = data.getAsJsonObject("server");
        city = data.getAsJsonObject("city");
        application = data.getAsJsonObject("application");
        popup = data.has("popup") && data.get("popup").isJsonObject() ? data.getAsJsonObject("popup") : null;
        users = data.getAsJsonArray("users");
        routes = data.getAsJsonArray("routes");
        stations = data.getAsJsonArray("stations");
        // Sessions the data already holds, as if the user had logged in before.
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            String ticket = string(user, "sessionTicket");
            if (ticket != null) {
                sessions.put(ticket, new Session(user, Instant.now().plus(sessionLifetimeHours(), ChronoUnit.HOURS)));
            }
        }

        endpoints.put("token", new Endpoint("POST", false, this::token));
        endpoints.put("Logon", new Endpoint("POST", true, this::logon));
        endpoints.put("GetApplicationInfo", new Endpoint("POST", true, this::applicationInfo));
        endpoints.put("ApplicationPopup", new Endpoint("POST", true, this::applicationPopup));
        endpoints.put("GetUserDefinition", new Endpoint("POST", true, this::userDefinition));
        endpoints.put("RouteCode", new Endpoint("POST", true, call -> ok(routes)));
        endpoints.put("ActiveStations", new Endpoint("POST", true, call -> ok(stations)));
        // Each area's endpoints, one class each.
        new TicketEndpoints(this);
        new TopUpEndpoints(this);
        new PaymentEndpoints(this);
        new SupportEndpoints(this);
        new LogServiceEndpoints(this);
        accounts = new AccountEndpoints(this);
        new CardEndpoints(this);
        new ProfileEndpoints(this);
        new StationEndpoints(this, new TransitEndpoints(this));
        new VirtualCardEndpoints(this);

        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
    }

    /** Adds an endpoint at the given path (relative to the base URL). */
    void endpoint(String path, String method, boolean authenticated, Handler handler) {
        endpoints.put(path, new Endpoint(method, authenticated, handler));
    }

    /** The handler at the given path, for an area that adds to another area's answer. */
    Handler handler(String path) {
        return endpoints.get(path).handler();
    }

    /** Starts a server on 127.0.0.1 with fresh state from the data file; port 0 takes any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(loadData(), port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Start command: {@code java backend.BackendServer [port]}; the port defaults to the data file's. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : loadData().getAsJsonObject("server").get("port").getAsInt();
        BackendServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    private static JsonObject loadData() {
        InputStream in = BackendServer.class.getResourceAsStream(DATA_RESOURCE);
        if (in == null) {
            throw new IllegalStateException(DATA_RESOURCE + " is not on the class path");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- dispatch -------------------------------------------------------------------------

    private void dispatch(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            Endpoint endpoint = endpoints.get(path);
            Reply reply;
            if (endpoint == null) {
                reply = new Reply(404, envelope(404, "Not found: /" + path, null));
            } else if (!endpoint.method().equalsIgnoreCase(exchange.getRequestMethod())) {
                reply = new Reply(405, envelope(405, "Method not allowed", null));
            } else if (endpoint.authenticated() && !validToken(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Bearer error=\"invalid_token\"");
                reply = new Reply(401, envelope(401, "Invalid or expired access token", null));
            } else {
                Call call = new Call(exchange, exchange.getRequestBody().readAllBytes());
                JsonObject user = endpoint.authenticated() ? sessionUser(call) : null;
                try {
                    reply = user != null && flag(user, "terminated") ? terminated() : endpoint.handler().handle(call);
                } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
                    reply = new Reply(400, envelope(400, "Bad request: " + e.getMessage(), null));
                }
            }
            // A page (a string body) goes out as HTML, everything else as JSON.
            boolean page = reply.body().isJsonPrimitive();
            byte[] bytes = (page ? reply.body().getAsString() : GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private boolean validToken(String authorization) {
        if (authorization == null || !authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            return false;
        }
        Token token = tokens.get(authorization.substring(7).trim());
        return token != null && Instant.now().isBefore(token.expiresAt());
    }

    static JsonObject envelope(int statusCode, String message, JsonElement result) {
        JsonObject body = new JsonObject();
        body.addProperty("Version", 1);
        body.addProperty("StatusCode", statusCode);
        body.addProperty("Message", message);
        body.add("Result", result);
        return body;
    }

    static Reply ok(JsonElement result) {
        return new Reply(200, envelope(200, "Success", result));
    }

    /** A refusal the app reads from the envelope: HTTP 200, its own StatusCode, no Result. */
    static Reply refuse(int statusCode, String message) {
        return new Reply(200, envelope(statusCode, message, null));
    }

    static Reply terminated() {
        return new Reply(417, envelope(417, "This user account has been terminated", null));
    }

    /** The user of the request's session; null when there is none or it has expired. */
    JsonObject sessionUser(Call call) {
        String ticket = call.header("sessionticket");
        if (ticket == null || ticket.isEmpty()) {
            ticket = call.header("SessionKey");
        }
        Session session = ticket == null ? null : sessions.get(ticket);
        if (session == null || Instant.now().isAfter(session.expiresAt())) {
            return null;
        }
        return session.user();
    }

    private long sessionLifetimeHours() {
        return serverConfig.get("sessionLifetimeHours").getAsLong();
    }

    static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static boolean flag(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }

    // ---- endpoints ------------------------------------------------------------------------

    /** OAuth client-credentials token (form fields grant_type, Language, CityCode). */
    private Reply token(Call call) {
        Map<String, String> form = call.form();
        if (!"client_credentials".equals(form.get("grant_type"))) {
            return new Reply(400, oauthError("unsupported_grant_type", "grant_type must be client_credentials"));
        }
        int cityCode;
        try {
            cityCode = Integer.parseInt(form.getOrDefault("CityCode", "").trim());
        } catch (NumberFormatException e) {
            return new Reply(400, oauthError("invalid_request", "CityCode must be a number"));
        }
        if (cityCode != city.get("code").getAsInt()) {
            return new Reply(400, oauthError("invalid_request", "Unknown CityCode " + cityCode));
        }
        long lifetime = serverConfig.get("tokenLifetimeSeconds").getAsLong();
        String accessToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(accessToken, new Token(cityCode, form.getOrDefault("Language", ""), Instant.now().plusSeconds(lifetime)));
        JsonObject body = envelope(200, "Success", null);
        body.remove("Result");
        body.addProperty("access_token", accessToken);
        body.addProperty("token_type", "bearer");
        body.addProperty("expires_in", lifetime);
        body.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        return new Reply(200, body);
    }

    private static JsonObject oauthError(String error, String description) {
        JsonObject body = new JsonObject();
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return body;
    }

    /** Logon {userCode (phone or e-mail), userPasswrd, channelId, deviceId} -> [LogonModel]. */
    private Reply logon(Call call) {
        JsonObject request = call.json();
        String userCode = request.has("userCode") ? request.get("userCode").getAsString() : "";
        String password = request.has("userPasswrd") ? request.get("userPasswrd").getAsString() : "";
        JsonObject user = findUser(userCode);
        if (user == null || !password.equals(string(user, "password"))) {
            return refuse(401, "The user code or password is incorrect");
        }
        if (flag(user, "terminated")) {
            return terminated();
        }
        String ticket = UUID.randomUUID().toString();
        LocalDateTime expires = LocalDateTime.now().plusHours(sessionLifetimeHours());
        sessions.put(ticket, new Session(user, Instant.now().plus(sessionLifetimeHours(), ChronoUnit.HOURS)));
        boolean phoneApproved = flag(user, "isPhoneApproved");
        JsonObject model = new JsonObject();
        model.addProperty("ControlLogon", 1);
        model.addProperty("user_UID", user.get("userId").getAsInt());
        model.addProperty("UserAlias", string(user, "userAlias"));
        model.add("errorMessage", null);
        model.addProperty("user_FName", string(user, "name"));
        model.addProperty("user_SName", string(user, "secondName"));
        model.addProperty("user_LName", string(user, "surname"));
        model.addProperty("user_email", string(user, "email"));
        model.addProperty("user_mobile", string(user, "phone"));
        model.addProperty("user_TCNO", string(user, "identityNumber"));
        model.addProperty("SessionTicket", ticket);
        model.addProperty("SessionTicketExpire", DATE_TIME.format(expires));
        model.addProperty("IsIdentityApproved", flag(user, "isIdentityApproved"));
        model.addProperty("IsPhoneApproved", phoneApproved);
        model.addProperty("IsDeviceAuth", true);
        String tranGuid = null;
        if (!phoneApproved) {
            // An unapproved phone gets its verification opened, as at registration.
            synchronized (data) {
                tranGuid = accounts.startSmsTransaction("approvePhone", user, string(user, "phone"));
            }
        }
        model.addProperty("TranGuid", tranGuid);
        JsonArray result = new JsonArray();
        result.add(model);
        return ok(result);
    }

    /** A user whose phone (compared by its last ten digits) or e-mail is the given user code. */
    JsonObject findUser(String userCode) {
        String code = userCode.trim();
        String digits = code.replaceAll("\\D", "");
        for (JsonElement element : users) {
            JsonObject user = element.getAsJsonObject();
            String email = string(user, "email");
            String phone = string(user, "phone");
            if (email != null && email.equalsIgnoreCase(code)) {
                return user;
            }
            if (phone != null && digits.length() >= 10 && code.matches("[+\\d\\s()-]+")
                    && phone.replaceAll("\\D", "").endsWith(digits.substring(digits.length() - 10))) {
                return user;
            }
        }
        return null;
    }

    /** GetApplicationInfo -> {RemoteTopUp, TransactionTypes (the ApplicationMenus rows)}. */
    private Reply applicationInfo(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("RemoteTopUp", flag(application, "remoteTopUp"));
        result.add("TransactionTypes", application.getAsJsonArray("menus").deepCopy());
        return ok(result);
    }

    /** ApplicationPopup {ClientType, Package} -> the start popup, or no Result when none is set. */
    private Reply applicationPopup(Call call) {
        JsonObject request = call.json();
        String packageName = request.has("Package") ? request.get("Package").getAsString() : "";
        boolean known = false;
        for (JsonElement element : application.getAsJsonArray("packages")) {
            known |= element.getAsString().equals(packageName);
        }
        if (!known) {
            return refuse(404, "Unknown application package " + packageName);
        }
        return popup == null ? new Reply(200, envelope(200, "No popup", null)) : ok(popup.deepCopy());
    }

    /** GetUserDefinition -> the session user's definition. */
    private Reply userDefinition(Call call) {
        JsonObject user = sessionUser(call);
        if (user == null) {
            return refuse(401, "Session not found, please log in again");
        }
        JsonObject result = new JsonObject();
        result.addProperty("Email", string(user, "email"));
        result.addProperty("Name", string(user, "name"));
        result.addProperty("Phone", string(user, "phone"));
        result.addProperty("PhoneApprovedDate", string(user, "phoneApprovedDate"));
        result.addProperty("SurName", string(user, "surname"));
        result.addProperty("UserId", user.get("userId").getAsInt());
        result.addProperty("IdentityApprovedDate", string(user, "identityApprovedDate"));
        result.addProperty("IdentityNumber", string(user, "identityNumber"));
        result.addProperty("IsIdentityApproved", flag(user, "isIdentityApproved"));
        result.addProperty("IsPhoneApproved", flag(user, "isPhoneApproved"));
        return ok(result);
    }
}
