/*
 * Stand-in for the app's backend server, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) on 127.0.0.1 that serves the ApiService endpoints the app's
 * jobs call, from a data file it loads at start. Replies use the envelope that
 * EnvelopeConverterFactory reads ({"code":"0","msg":..,"data":..}); the "userToken" header that
 * HeaderInterceptor sends must name a token that login issued, else the reply is code 401, which
 * ErrorObserver turns into the forced logout. It also serves the files and pages its data links
 * to (GET /files/.., GET /h5/..).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class StubServer {
    /** Where the bundled data file is, relative to the repo root, unless this property names one. */
    public static final String DATA_PROPERTY = "stubserver.data";
    static final String DEFAULT_DATA = "stubs/server/data.json";

    /** Returns the reply's data: a Gson tree, or null for none. */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** A reply that is not an envelope: bytes, type and extra headers. */
    static final class Raw {
        final byte[] bytes;
        final String type;
        int status = 200;
        final Map<String, String> headers = new HashMap<>();

        Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    interface RawHandler {
        Raw handle(Req q) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    final Store store = new Store();
    final Path dataFile;
    /** token -> user id */
    final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    /** uploaded files by key, kept in memory */
    final Map<String, byte[]> uploads = new HashMap<>();
    private final HttpServer http;
    boolean verbose;

    private StubServer(int port, Path dataFile) throws IOException {
        this.dataFile = dataFile.toAbsolutePath();
        store.load(this.dataFile);
        ApiAccount.register(this);
        ApiOrg.register(this);
        ApiContent.register(this);
        ApiPatrol.register(this);
        ApiForms.register(this);
        ApiReporting.register(this);
        ApiTasks.register(this);
        ApiStats.register(this);
        ApiRepair.register(this);
        ApiCert.register(this);
        ApiProject.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on the port (0 = a free one) with the bundled data file. */
    public static StubServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA)));
    }

    public static StubServer start(int port, Path dataFile) throws IOException {
        return new StubServer(port, dataFile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the address to give the app's server setting. */
    /** The text of the newest captcha picture (what a user reads on the screen). */
    public String newestCaptcha() {
        return ApiAccount.newestCaptcha();
    }

    /** The last verification code sent to this phone number or e-mail (what its owner receives). */
    public String codeSentTo(String to) {
        return ApiAccount.codeSentTo(to);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the data file's state: reloads it and forgets every issued token. */
    public synchronized void reset() throws IOException {
        store.load(dataFile);
        tokens.clear();
        uploads.clear();
    }

    /** The folder of served files, beside the data file. */
    Path filesDir() {
        return dataFile.getParent().resolve("files");
    }

    /** An endpoint that needs a signed-in user. */
    void on(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint open without a token (login, password recovery, ...). */
    void pub(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    void raw(String path, boolean isOpen, RawHandler h) {
        rawRoutes.put(path, h);
        if (isOpen) open.add(path);
    }

    String issueToken(long userId) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, userId);
        return t;
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                Raw r = Pages.get(this, path, host(ex));
                if (r == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8), null);
                else send(ex, r.status, r.type, r.bytes, r.headers);
                return;
            }
            // "api/..." relative to any base path, or root-relative "/api/..."
            int at = path.indexOf("api/");
            String key = at < 0 ? path : path.substring(at);
            byte[] raw = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (at < 0 && ctype != null && ctype.startsWith("multipart/form-data")) {
                Raw r = Pages.upload(this, ctype, raw, host(ex));
                send(ex, r.status, r.type, r.bytes, r.headers);
                return;
            }
            String text = new String(raw, StandardCharsets.UTF_8);
            JsonObject body = null;
            if (!text.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
            Req q = new Req(this, key, body, ex.getRequestHeaders());
            JsonElement out;
            String code = "0";
            String msg = "success";
            Handler h = routes.get(key);
            RawHandler rh = rawRoutes.get(key);
            if (h == null && rh == null) {
                code = "404";
                msg = "No such endpoint: " + key;
                out = null;
            } else if (!signIn(q) && !open.contains(key)) {
                code = "401";
                msg = "Your session has expired, please log in again";
                out = null;
            } else {
                try {
                    if (rh != null) {
                        Raw r = rh.handle(q);
                        send(ex, 200, r.type, r.bytes, r.headers);
                        log(key, "0");
                        return;
                    }
                    out = J.el(h.handle(q));
                } catch (Req.ApiError e) {
                    code = String.valueOf(e.code);
                    msg = e.getMessage();
                    out = null;
                }
            }
            JsonObject env = new JsonObject();
            env.addProperty("code", code);
            env.addProperty("msg", msg);
            env.add("data", out);
            // "@/" at the start of a text value is a link to this server
            String json = GSON.toJson(env).replace("\"@/", "\"http://" + host(ex) + "/");
            log(key, code);
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), null);
        } catch (Exception e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", "500");
            env.addProperty("msg", "Server error: " + e);
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    /** Looks up the token header; true when it names a signed-in user. */
    private boolean signIn(Req q) {
        String t = q.header("userToken");
        Long id = t == null ? null : tokens.get(t.trim());
        if (id == null) return false;
        q.user = store.get("users", id);
        return q.user != null;
    }

    private static String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null ? "127.0.0.1:" + ex.getLocalAddress().getPort() : h;
    }

    private void log(String path, String code) {
        if (verbose) System.out.println("POST " + path + " -> " + code);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs alone: java stubserver.StubServer [port] [data file]. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        Path data = args.length > 1 ? Paths.get(args[1]) : Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        if (!Files.exists(data)) throw new IOException("Data file not found: " + data.toAbsolutePath());
        StubServer s = start(port, data);
        s.verbose = true;
        System.out.println("Stub server listening on " + s.baseUrl() + " with " + data);
    }
}
