// Stand-in for the services the app talks to, none of which can be had here: its JSON-RPC backend
// and config API (BuildConfig.SERVER_URL), the RSS feed service, Twitter's REST API as twitter4j
// calls it, and the upload host of the image uploader. One HTTP server on the loopback
// interface, state in memory, seeded from seed.json.
package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Paths, relative to {@link #url()}:
 * <ul>
 * <li>POST / : JSON-RPC 2.0, one call or a batch (the app's RpcApiClient)</li>
 * <li>POST /hub : the config API (the app's RestClient)</li>
 * <li>GET /feed/load : RSS feeds as JSON (the app's RssClient)</li>
 * <li>/twitter/1.1/... : Twitter's REST API, for twitter4j with restBaseURL pointed here</li>
 * <li>POST /upload : the image uploader (answers the image's URL); GET /files/... : uploaded
 * images, and placeholder images (pages, for .html) for the URLs the seed names</li>
 * </ul>
 * The app is pointed here with the system properties "app.serverUrl" = {@link #url()} and
 * "twitter4j.restBaseURL" = {@link #twitterUrl()} (see {@link #pointAppHere()}).
 */
public final class StandInServer {

    private static final String SEED = "seed.json";

    // a 1x1 transparent PNG
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final HttpServer http;
    private final ExecutorService executor;
    private final State state;
    private final Map<String, RpcCall.Method> methods = new LinkedHashMap<>();
    private final HubApi hub;
    private final FeedApi feeds;
    private final TwitterApi twitter;
    private final Map<String, byte[]> uploads = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> filesAnsweredOnce = new java.util.concurrent.ConcurrentHashMap<>();

    private StandInServer(HttpServer http, String seedText) throws IOException {
        this.http = http;
        String base = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort() + "/";
        JsonNode seed = new com.fasterxml.jackson.databind.ObjectMapper().readTree(seedText.replace("${BASE}", base));
        state = new State(seed, base);
        AccountMethods.register(methods);
        EventMethods.register(methods);
        ContentMethods.register(methods);
        ChatMethods.register(methods);
        BriefcaseMethods.register(methods);
        hub = new HubApi(state);
        feeds = new FeedApi(state, seed.path("news"));
        twitter = new TwitterApi(state, seed.path("twitter"));

        http.createContext("/", this::handleRoot);
        http.createContext("/hub", exchange -> handle(exchange, () -> hub.handle(exchange)));
        http.createContext("/feed", exchange -> handle(exchange, () -> feeds.handleLoad(exchange)));
        http.createContext("/twitter/1.1", exchange -> handle(exchange, () -> twitter.handle(exchange)));
        http.createContext("/files", exchange -> handle(exchange, () -> sendFile(exchange)));
        http.createContext("/upload", exchange -> handle(exchange, () -> upload(exchange)));
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the loopback interface with the shipped seed; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return start(port, readSeed(null));
    }

    /** Starts with the given seed text; "${BASE}" in it stands for {@link #url()}. */
    public static StandInServer start(int port, String seedText) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        return new StandInServer(http, seedText);
    }

    /** Base URL, ending with a slash, e.g. "http://127.0.0.1:8765/". */
    public String url() {
        return state.baseUrl;
    }

    public String twitterUrl() {
        return state.baseUrl + "twitter/1.1/";
    }

    /** Sets the system properties that point the app's clients and twitter4j at this server. */
    public void pointAppHere() {
        System.setProperty("app.serverUrl", url());
        System.setProperty("twitter4j.restBaseURL", twitterUrl());
    }

    /**
     * Makes the app ask for this access code from now on (null: ask for none). The seed's app has
     * none, so the app opens without one.
     */
    public void setAccessCode(String code) {
        synchronized (state) {
            state.accessCode = code;
        }
    }

    /** Makes the config API answer every call with this HTTP status from now on (0: answer again). */
    public void answerHubWith(int status) {
        synchronized (state) {
            hub.failWith = status;
        }
    }

    /** Takes an Eventbrite order off the app's event from now on, as a refund would. */
    public void dropEventbriteOrder(String orderId) {
        synchronized (state) {
            state.stages.get(State.APP).eventbriteOrders.remove(orderId);
        }
    }

    /**
     * The seed's app is a single-event app; a multi-event app (event list, event cards) is the
     * same app with capacity "multi". The snapshot changes, so the app fetches it again.
     */
    public void setMultiEvent(boolean multi) {
        synchronized (state) {
            State.Stage app = state.stages.get(State.APP);
            app.config.put("capacity", multi ? "multi" : "single");
            app.snapshot++;
        }
    }

    /**
     * The next answer for the file at the path (e.g. "/files/hall-b.png") comes "chunked", without
     * a length, as some hosts send files, or "broken": half its bytes, then the connection drops.
     */
    public void answerFileOnce(String path, String how) {
        filesAnsweredOnce.put(path, how);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Usage: StandInServer [port] [seed file]. Without a port it takes 8765; without a seed file
     * it reads the shipped seed.json.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer server = start(port, readSeed(args.length > 1 ? args[1] : null));
        System.out.println("Stand-in server at " + server.url());
        System.out.println("  app:     -Dapp.serverUrl=" + server.url());
        System.out.println("  twitter: -Dtwitter4j.restBaseURL=" + server.twitterUrl());
        Thread.currentThread().join();
    }

    /** The seed from a file, else from the class path next to this class, else from stubs/server. */
    static String readSeed(String path) throws IOException {
        if (path != null) {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        }
        try (InputStream in = StandInServer.class.getResourceAsStream(SEED)) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        return new String(Files.readAllBytes(new File("stubs/server/" + SEED).toPath()), StandardCharsets.UTF_8);
    }

    /**
     * POST /upload: the image uploader's call. The bytes are kept; the answer, as plain text, is
     * the URL they are served at.
     */
    private void upload(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendText(exchange, 405, "POST only");
            return;
        }
        byte[] bytes = readAll(exchange.getRequestBody());
        String name = state.nextId("upload") + ".jpg";
        uploads.put("/files/" + name, bytes);
        sendText(exchange, 200, state.baseUrl + "files/" + name);
    }

    /** Uploaded files; else what the seed names: a page for .html, a placeholder image otherwise. */
    private void sendFile(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] uploaded = uploads.get(path);
        String once = filesAnsweredOnce.remove(path);
        if (once != null) {
            // a length of 0 sends it chunked; a broken answer never sends the length it promised
            exchange.sendResponseHeaders(200, "chunked".equals(once) ? 0 : PLACEHOLDER_PNG.length);
            exchange.getResponseBody().write(PLACEHOLDER_PNG, 0, PLACEHOLDER_PNG.length / ("chunked".equals(once) ? 1 : 2));
            exchange.getResponseBody().flush();
        } else if (uploaded != null) {
            send(exchange, 200, "image/jpeg", uploaded);
        } else if (path.endsWith(".html")) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            String page = "<!DOCTYPE html><html><head><title>" + name + "</title></head>"
                    + "<body><h1>" + name + "</h1><p>A page of the stand-in server.</p></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "image/png", PLACEHOLDER_PNG);
        }
    }

    // ---- JSON-RPC

    private void handleRoot(HttpExchange exchange) throws IOException {
        handle(exchange, () -> {
            if (!"/".equals(exchange.getRequestURI().getPath()) || !"POST".equals(exchange.getRequestMethod())) {
                sendText(exchange, 404, "not found");
                return;
            }
            JsonNode request;
            try {
                request = state.json.readTree(readAll(exchange.getRequestBody()));
            } catch (IOException e) {
                sendJson(exchange, 200, error(null, -32700, "Parse error"));
                return;
            }
            JsonNode answer;
            if (request.isArray()) {
                ArrayNode answers = state.json.createArrayNode();
                for (JsonNode one : request) {
                    answers.add(dispatch(one));
                }
                answer = answers;
            } else {
                answer = dispatch(request);
            }
            sendJson(exchange, 200, answer);
        });
    }

    private JsonNode dispatch(JsonNode request) {
        JsonNode id = request.get("id");
        RpcCall call = new RpcCall(state, request);
        RpcCall.Method method = methods.get(call.method);
        if (method == null) {
            return error(id, -32601, "Method not found: " + call.method);
        }
        // One call at a time: the state is plain maps.
        synchronized (state) {
            try {
                if (!"hub.settings".equals(call.method) && !state.accessCodeMatches(call.idToken)) {
                    throw new RpcCall.Fault(403, "Invalid Access Code");
                }
                JsonNode result = method.call(call);
                ObjectNode answer = state.json.createObjectNode();
                answer.put("jsonrpc", "2.0");
                answer.set("id", id);
                answer.set("result", result);
                return answer;
            } catch (RpcCall.Fault fault) {
                return error(id, fault.code, fault.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                return error(id, -32603, "Internal error: " + e);
            }
        }
    }

    private ObjectNode error(JsonNode id, int code, String message) {
        ObjectNode answer = state.json.createObjectNode();
        answer.put("jsonrpc", "2.0");
        answer.set("id", id);
        ObjectNode error = answer.putObject("error");
        error.put("code", code);
        error.put("message", message);
        return answer;
    }

    // ---- HTTP helpers shared by the APIs

    interface Handler {
        void run() throws IOException;
    }

    private static void handle(HttpExchange exchange, Handler handler) throws IOException {
        try {
            handler.run();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            sendText(exchange, 500, String.valueOf(e));
        } finally {
            exchange.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                try {
                    String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                    query.put(key, value);
                } catch (IOException ignored) {
                }
            }
        }
        return query;
    }

    static void sendJson(HttpExchange exchange, int status, JsonNode body) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void sendText(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // 304 has no body; a length of -1 tells the server so.
        exchange.sendResponseHeaders(status, status == 304 || body.length == 0 ? -1 : body.length);
        if (status != 304 && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
