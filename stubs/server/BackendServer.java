// Stands in for the app's backend: it serves the paths of network.UserService, FormService and ContentService on loopback.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps its users in memory and computes each answer from the request. Sign-in tokens are those
 * the sign-in stand-in issues, "stub-token:<email>:<counter>". Content files are read from the
 * class path (server/content/json/...); recordings are generated.
 */
public class BackendServer {

    private static final int BAD_REQUEST = 1001;
    private static final int TOKEN_REFUSED = 1002;
    private static final int LICENCE_EXPIRED = 1007;
    private static final int MINIMUM_VERSION = 1;
    private static final int PASS_SCORE = 70;
    private static final String TOKEN_PREFIX = "stub-token:";

    private static final Pattern API_PATH = Pattern.compile("^/api/v(\\d+)/(.+)$");
    private static final Gson gson = new Gson();
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final List<JsonObject> certificates = new ArrayList<>();

    private static HttpServer httpServer;
    private static ExecutorService executor;

    /**
     * Product id -> role it grants, and the licence months it adds (0: no licence change).
     */
    private static final Map<String, Object[]> products = new LinkedHashMap<>();

    static {
        products.put("emurmur_primer_yearly_subscription", new Object[]{"PremiumSubscription", 12});
        products.put("emurmur_primer_premium_1_year", new Object[]{"PremiumSubscription", 12});
        products.put("emurmur_primer_premium_1_month", new Object[]{"PremiumSubscription", 1});
        products.put("emurmur_primer_standard_1_month", new Object[]{"StandardLicense", 1});
        products.put("emurmur_primer_standard_1_year", new Object[]{"StandardLicense", 12});
        products.put("emurmur_primer_ce_intermediate", new Object[]{"CeIntermediate", 0});
        products.put("emurmur_primer_ce_advanced", new Object[]{"CeAdvanced", 0});
        products.put("emurmur_primer_ce_fundamentals", new Object[]{"CeFundamentals", 0});
    }

    private static class User {
        String email;
        String role;
        List<String> roles = new ArrayList<>();
        String rowKey = UUID.randomUUID().toString();
        boolean activated;
        String licenceStart;
        String licenceEnd;
        boolean iap;
        JsonElement progress;
        Map<String, String> claimed = new LinkedHashMap<>();
        List<JsonElement> ceRequests = new ArrayList<>();
        List<JsonObject> receipts = new ArrayList<>();
    }

    private static class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    // ---- start, stop, seeding ----

    /**
     * Starts on 127.0.0.1 at the given port (0: any free port) and returns the bound port.
     */
    public static synchronized int start(int port) throws IOException {
        stop();
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.createContext("/", BackendServer::handle);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (httpServer != null) {
            httpServer.stop(0);
            executor.shutdownNow();
            httpServer = null;
            executor = null;
        }
    }

    /**
     * Adds an activated user, or replaces the one with the same e-mail. role is a Role name such
     * as "Free" or "PremiumSubscription"; licenceEndIso a date or date-time, or null for none.
     */
    public static void addUser(String email, String role, String licenceEndIso) {
        addUser(email, role, licenceEndIso, true);
    }

    /**
     * Same, choosing whether the account is already activated (not yet: it may still be created).
     */
    public static void addUser(String email, String role, String licenceEndIso, boolean activated) {
        User user = new User();
        user.email = email.toLowerCase();
        user.role = role;
        if (role != null) {
            user.roles.add(role);
        }
        user.activated = activated;
        if (licenceEndIso != null && !licenceEndIso.isEmpty()) {
            user.licenceEnd = isoInstant(licenceEndIso);
            user.licenceStart = Instant.now().toString();
        }
        synchronized (users) {
            users.put(user.email, user);
        }
    }

    /**
     * args[0]: port; each further argument seeds a user as "email,role,licenceEnd[,activated]"
     * ("-" for no licence end).
     */
    public static void main(String[] args) throws Exception {
        for (int i = 1; i < args.length; i++) {
            String[] parts = args[i].split(",");
            String licenceEnd = parts.length > 2 && !parts[2].equals("-") ? parts[2] : null;
            boolean activated = parts.length <= 3 || Boolean.parseBoolean(parts[3]);
            addUser(parts[0], parts.length > 1 ? parts[1] : "Free", licenceEnd, activated);
        }
        int port = start(Integer.parseInt(args[0]));
        System.out.println("BackendServer listening on 127.0.0.1:" + port);
        new CountDownLatch(1).await();
    }

    // ---- requests ----

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (users) {
                reply = route(exchange, new String(body, StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            reply = error(400, BAD_REQUEST);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Reply route(HttpExchange exchange, String body) {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery();
        String address = query == null ? path : path + "?" + query;
        if (method.equals("GET") && address.contains(".html")) {
            return readingPage(address);
        }
        Matcher matcher = API_PATH.matcher(path);
        if (!matcher.matches()) {
            return error(404, 0);
        }
        String route = method + " " + matcher.group(2);
        if (route.startsWith("GET version/")) {
            return checkVersion(route.substring("GET version/".length()));
        }
        switch (route) {
            case "POST user/get":
            case "POST user/info":
            case "POST user/details":
                return getUser(body);
            case "POST user/activate":
                return activateUser(body);
            case "POST user/verification":
                return sendVerification(body);
            case "POST certificate":
                return certificate(body);
        }
        User user = userOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
        if (user == null) {
            return error(401, TOKEN_REFUSED);
        }
        switch (route) {
            case "POST user/delete":
                return deleteUser(user, body);
            case "POST progress":
                user.progress = JsonParser.parseString(body);
                return json(200, user.progress);
            case "GET progress":
                return json(200, user.progress != null ? user.progress : object("timeStamp", 0));
            case "POST content/jsonarray":
                return isExpired(user) ? error(404, LICENCE_EXPIRED) : jsonFiles(body);
            case "POST content/wave":
                return isExpired(user) ? error(404, LICENCE_EXPIRED) : wave(body);
            case "POST ce/status":
                return json(200, moduleStatuses(user, JsonParser.parseString(body).getAsJsonArray()));
            case "POST ce/request":
                return ceRequest(user, body);
            case "POST purchases":
                return purchases(user, body);
            case "POST versionlog":
                return versionLog(body);
        }
        return error(404, 0);
    }

    /**
     * The app sends the major part of its version; every version from MINIMUM_VERSION on is
     * supported.
     */
    private static Reply checkVersion(String appVersion) {
        String major = appVersion.replaceAll("^(\\d+).*$", "$1");
        if (!major.matches("\\d+")) {
            return error(400, BAD_REQUEST);
        }
        JsonObject answer = object("minimumVersion", MINIMUM_VERSION);
        answer.addProperty("supported", Integer.parseInt(major) >= MINIMUM_VERSION);
        return json(200, answer);
    }

    private static Reply getUser(String body) {
        User user = userOfBody(body);
        return user == null ? error(404, 0) : json(200, userJson(user));
    }

    /**
     * The ID sent must be the user's RowKey.
     */
    private static Reply activateUser(String body) {
        User user = userOfBody(body);
        if (user == null) {
            return error(404, 0);
        }
        JsonElement id = JsonParser.parseString(body).getAsJsonObject().get("ID");
        if (id == null || id.isJsonNull() || !id.getAsString().equals(user.rowKey)) {
            return error(400, BAD_REQUEST);
        }
        user.activated = true;
        return json(200, userJson(user));
    }

    private static Reply sendVerification(String body) {
        User user = userOfBody(body);
        return user == null ? error(404, 0) : json(200, object("email", user.email));
    }

    private static Reply deleteUser(User user, String body) {
        User named = userOfBody(body);
        if (named != user) {
            return error(400, BAD_REQUEST);
        }
        users.remove(user.email);
        return json(200, object("email", user.email));
    }

    /**
     * All named files in the order asked, or 404 when any is missing.
     */
    private static Reply jsonFiles(String body) {
        JsonElement names = JsonParser.parseString(body).getAsJsonObject().get("fileNames");
        if (names == null || !names.isJsonArray()) {
            return error(400, BAD_REQUEST);
        }
        JsonArray files = new JsonArray();
        for (JsonElement name : names.getAsJsonArray()) {
            byte[] file = content("json/" + name.getAsString());
            if (file == null) {
                return error(404, 0);
            }
            files.add(JsonParser.parseString(new String(file, StandardCharsets.UTF_8)));
        }
        return json(200, files);
    }

    private static Reply wave(String body) {
        JsonElement name = JsonParser.parseString(body).getAsJsonObject().get("fileName");
        if (name == null || name.isJsonNull() || !safeName(name.getAsString()) || !name.getAsString().endsWith(".wav")) {
            return error(404, 0);
        }
        return new Reply(200, "audio/wav", waveBytes(name.getAsString()));
    }

    /**
     * Locked without the module's CE role, Expired after the licence end, Claimed once a request
     * claimed it, Eligible from a score of PASS_SCORE, else Available.
     */
    private static JsonArray moduleStatuses(User user, JsonArray modules) {
        JsonArray statuses = new JsonArray();
        String now = Instant.now().toString();
        for (JsonElement element : modules) {
            JsonObject module = element.getAsJsonObject();
            String moduleId = module.get("moduleId").getAsString();
            int score = module.has("score") ? module.get("score").getAsInt() : 0;
            String status;
            String date = now;
            if (!hasCeRole(user, moduleId)) {
                status = "Locked";
            } else if (isExpired(user)) {
                status = "Expired";
                date = user.licenceEnd;
            } else if (user.claimed.containsKey(moduleId)) {
                status = "Claimed";
                date = user.claimed.get(moduleId);
            } else if (score >= PASS_SCORE) {
                status = "Eligible";
            } else {
                status = "Available";
            }
            JsonObject moduleStatus = object("moduleId", moduleId);
            moduleStatus.addProperty("status", status);
            moduleStatus.addProperty("statusDate", date);
            statuses.add(moduleStatus);
        }
        return statuses;
    }

    /**
     * Claims every module the request shows as eligible; a request with none is refused.
     */
    private static Reply ceRequest(User user, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonElement modules = request.get("modules");
        if (modules == null || !modules.isJsonArray()) {
            return error(400, BAD_REQUEST);
        }
        JsonArray statuses = moduleStatuses(user, modules.getAsJsonArray());
        String now = Instant.now().toString();
        int claims = 0;
        for (JsonElement status : statuses) {
            if (status.getAsJsonObject().get("status").getAsString().equals("Eligible")) {
                user.claimed.put(status.getAsJsonObject().get("moduleId").getAsString(), now);
                claims++;
            }
        }
        if (claims == 0) {
            return error(400, BAD_REQUEST);
        }
        user.ceRequests.add(request);
        return json(201, moduleStatuses(user, modules.getAsJsonArray()));
    }

    /**
     * Records the receipts of known products for the token's own e-mail; each grants its role,
     * and a licence product moves the licence end when it reaches further.
     */
    private static Reply purchases(User user, String body) {
        JsonObject list = JsonParser.parseString(body).getAsJsonObject();
        JsonElement email = list.get("email");
        if (email == null || email.isJsonNull() || !email.getAsString().toLowerCase().equals(user.email)) {
            return error(400, BAD_REQUEST);
        }
        JsonElement receipts = list.get("receipts");
        if (receipts != null && receipts.isJsonArray()) {
            for (JsonElement element : receipts.getAsJsonArray()) {
                JsonObject receipt = element.getAsJsonObject();
                Object[] product = products.get(text(receipt, "productId"));
                if (product == null || text(receipt, "purchaseToken").isEmpty()) {
                    return error(400, BAD_REQUEST);
                }
                if (!hasReceipt(user, text(receipt, "purchaseToken"))) {
                    user.receipts.add(receipt);
                }
                applyProduct(user, receipt, (String) product[0], (Integer) product[1]);
            }
        }
        return json(200, userJson(user));
    }

    private static void applyProduct(User user, JsonObject receipt, String role, int months) {
        if (!user.roles.contains(role)) {
            user.roles.add(role);
        }
        user.iap = true;
        if (months == 0) {
            return;
        }
        JsonElement time = receipt.get("purchaseTime");
        Instant start = time == null || time.isJsonNull() ? Instant.now() : Instant.ofEpochMilli(time.getAsLong());
        Instant end = start.atOffset(ZoneOffset.UTC).plusMonths(months).toInstant();
        if (user.licenceEnd == null || end.isAfter(Instant.parse(user.licenceEnd))) {
            user.role = role;
            user.licenceStart = start.toString();
            user.licenceEnd = end.toString();
        }
    }

    private static Reply versionLog(String body) {
        JsonObject log = JsonParser.parseString(body).getAsJsonObject();
        if (text(log, "osType").isEmpty() || text(log, "appVersion").isEmpty()) {
            return error(400, BAD_REQUEST);
        }
        return json(201, log);
    }

    /**
     * Certificates come from installs without a CE licence, so they carry no token: the install id says whose.
     */
    private static Reply certificate(String body) {
        JsonObject certificate = JsonParser.parseString(body).getAsJsonObject();
        if (text(certificate, "name").trim().isEmpty() || !certificate.has("progress")) {
            return error(400, BAD_REQUEST);
        }
        certificates.add(certificate);
        JsonObject answer = object("installID", text(certificate, "installID"));
        answer.addProperty("email", demographic(certificate.getAsJsonObject("progress"), "Email Address"));
        return json(201, answer);
    }

    /**
     * The value the progress's demographics hold under key, or "".
     */
    private static String demographic(JsonObject progress, String key) {
        JsonElement demographics = progress.get("userDemographics");
        if (demographics == null || !demographics.isJsonObject()) {
            return "";
        }
        JsonElement keys = demographics.getAsJsonObject().get("keys");
        JsonElement values = demographics.getAsJsonObject().get("values");
        if (keys == null || values == null || !keys.isJsonArray() || !values.isJsonArray()) {
            return "";
        }
        for (int i = 0; i < keys.getAsJsonArray().size() && i < values.getAsJsonArray().size(); i++) {
            JsonElement value = values.getAsJsonArray().get(i);
            JsonElement name = keys.getAsJsonArray().get(i);
            if (!name.isJsonNull() && key.equals(name.getAsString()) && !value.isJsonNull()) {
                return value.getAsString();
            }
        }
        return "";
    }

    private static Reply readingPage(String address) {
        String name = address.replaceAll("^.*?([^/=?&]*\\.html).*$", "$1").replaceAll("[^A-Za-z0-9_.-]", "");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Reading page.</p></body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    // ---- users ----

    /**
     * The user a sign-in token was issued for, or null.
     */
    private static User userOfToken(String header) {
        if (header == null) {
            return null;
        }
        String token = header.startsWith("Bearer ") ? header.substring(7) : header;
        int counter = token.lastIndexOf(':');
        if (!token.startsWith(TOKEN_PREFIX) || counter <= TOKEN_PREFIX.length()) {
            return null;
        }
        return users.get(token.substring(TOKEN_PREFIX.length(), counter).toLowerCase());
    }

    private static User userOfBody(String body) {
        JsonElement email = JsonParser.parseString(body).getAsJsonObject().get("email");
        if (email == null || email.isJsonNull()) {
            throw new IllegalArgumentException("no email");
        }
        return users.get(email.getAsString().toLowerCase());
    }

    private static JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("Role", user.role);
        json.add("Roles", gson.toJsonTree(user.roles));
        json.addProperty("RowKey", user.rowKey);
        json.addProperty("PartitionKey", user.email);
        json.addProperty("Activated", user.activated);
        json.addProperty("LicenseEndDate", user.licenceEnd);
        json.addProperty("LicenseStartDate", user.licenceStart);
        json.addProperty("IsIapLicense", user.iap);
        return json;
    }

    private static boolean isExpired(User user) {
        return user.licenceEnd != null && Instant.parse(user.licenceEnd).isBefore(Instant.now());
    }

    /**
     * The CE tiers as the app labels them: Fundamentals, Intermediate, Advanced. Cme opens all.
     */
    private static boolean hasCeRole(User user, String moduleId) {
        if (user.roles.contains("Cme")) {
            return true;
        }
        if (moduleId.equals("BackgroundReading")) {
            return user.roles.contains("CeFundamentals") || user.roles.contains("CeIntermediate")
                    || user.roles.contains("CeAdvanced");
        }
        if (Arrays.asList("C1M2", "C1M3").contains(moduleId)) {
            return user.roles.contains("CeFundamentals");
        }
        if (Arrays.asList("C2M1", "C2M2", "C2M3").contains(moduleId)) {
            return user.roles.contains("CeIntermediate");
        }
        return user.roles.contains("CeAdvanced");
    }

    private static boolean hasReceipt(User user, String purchaseToken) {
        for (JsonObject receipt : user.receipts) {
            if (text(receipt, "purchaseToken").equals(purchaseToken)) {
                return true;
            }
        }
        return false;
    }

    // ---- content ----

    private static byte[] content(String name) {
        if (!safeName(name.substring(name.indexOf('/') + 1))) {
            return null;
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("content/" + name)) {
            return in == null ? null : readAll(in);
        } catch (IOException e) {
            return null;
        }
    }

    private static boolean safeName(String name) {
        return name.matches("[A-Za-z0-9_.-]+") && !name.contains("..");
    }

    /**
     * One second of 16-bit mono PCM at 4 kHz: two decaying tone bursts, like one heartbeat. The
     * second burst's place follows the file name, so each name has its own recording.
     */
    static byte[] waveBytes(String name) {
        int rate = 4000;
        int samples = rate;
        double secondAt = 0.40 + Math.floorMod(name.hashCode(), 10) / 100.0;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVE".getBytes(StandardCharsets.US_ASCII))
                .put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double t = (double) i / rate;
            double value = burst(t, 0.10, 0.08, 55) + 0.7 * burst(t, secondAt, 0.06, 80);
            wav.putShort((short) Math.round(value * 12000));
        }
        return wav.array();
    }

    private static double burst(double t, double at, double length, double hertz) {
        if (t < at || t >= at + length) {
            return 0;
        }
        double x = t - at;
        return Math.sin(2 * Math.PI * hertz * x) * Math.sin(Math.PI * x / length);
    }

    // ---- helpers ----

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply error(int status, int code) {
        return json(status, code == 0 ? new JsonObject() : object("applicationReturnCode", code));
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, value == null ? JsonNull.INSTANCE : gson.toJsonTree(value));
        return object;
    }

    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /**
     * A date ("2030-01-01") or a date-time with offset, as an ISO instant.
     */
    private static String isoInstant(String value) {
        if (value.length() == 10) {
            return LocalDate.parse(value).atStartOfDay().toInstant(ZoneOffset.UTC).toString();
        }
        return OffsetDateTime.parse(value).toInstant().toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
