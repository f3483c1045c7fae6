/*
 * Stand-in for the app's servers (not the real services): one small HTTP server on a loopback port,
 * JDK com.sun.net.httpserver only. Each part of the app adds its endpoints in a class of its own
 * (implementing Endpoints, listed in PARTS) that answers in the formats the app's code parses, from the
 * data files under stubs/server/data and from what the app saved earlier in the same run.
 * Tests start it on a free port; `java ... com.beltenex.standin.StandInServer [port]` starts it alone.
 */
package com.beltenex.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sends each request to the handler registered with the longest matching path prefix, and records
 * every request in received before it is answered. A path that no route matches gets a 404, and an
 * exception from a handler becomes a 500 carrying the exception's text. An empty body is sent with
 * no content length. The shared ANSWERING count rises on entry and falls in a finally block, so
 * every request lowers it again even when answering fails. A handler wrapped by signed runs only
 * when enc_data decodes to the expected HmacSHA256 bytes; otherwise it gets a 401.
 */
public final class StandInServer implements AutoCloseable {

    /** One part's endpoints. */
    public interface Endpoints {
        void register(StandInServer server);
    }

    /** Answers one request. */
    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    /** The parts whose endpoints the server answers (one line each, ending in a comma). */
    private static final Endpoints[] PARTS = {
            // Foundation: environments, analytics, update
            new FoundationEndpoints(),
            // Ads: the Proclivity bidding service
            new AdsEndpoints(),
            // Drug information: monograph, reviews, A to Z
            new DrugsEndpoints(),
            // Symptom tracker: symptom typeahead (its ts_master and ts_detail buckets: CloudStoreEndpoints)
            new SymptomTrackerEndpoints(),
            // Account: sign-in, profile, newsletters
            new AccountEndpoints(),
            // Find a doctor: type-ahead, search, profile, medical team, reviews
            new CareEndpoints(),
            // Older directory module
            new DirectoryEndpoints(),
            // Symptom checker: type-aheads, body areas, ranked conditions
            new SymptomCheckerEndpoints(),
            // Drug interaction checker: the interaction check
            new InteractionsEndpoints(),
            // Medication reminders and the cloud store: the store's buckets, saved items, Rx coupons, push
            new CloudStoreEndpoints(),
            // App start: main search, screenings, the home feed's top stories and RSS
            new AppEndpoints(),
            // Articles, news and conditions: article content, related, top stories, RSS, Q&A, conditions list
            new ArticlesEndpoints(),
            // Pill identifier: imprint typeahead, pills by color, shape and imprint
            new PillEndpoints(),
            // Rx prices and coupons: search, savings, forms, prices, coupons, SMS and e-mail
            new RxEndpoints(),
            // Allergy tracker: the weather service, the anonymous cloud profile, the alert schedule
            new AllergyEndpoints(),
            // The older screens' tools: the XML symptom service, directory searches, drugs, glossary, Walgreens
            new OlderToolsEndpoints(),
            // The older screens' start: the registration service's form login and profile, the version file
            new OlderStartEndpoints(),
            // The older screens' saved items: the PAPI feeds' save, list and delete
            new OlderSavedEndpoints(),
    };

    /** Requests being answered now, by every server of the process (a test waits for the app to go quiet). */
    private static final AtomicInteger ANSWERING = new AtomicInteger();

    private final HttpServer http;
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private final List<Map.Entry<String, Handler>> routes = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", exchange -> {
            ANSWERING.incrementAndGet();
            try {
                dispatch(exchange);
            } finally {
                ANSWERING.decrementAndGet();
            }
        });
        // Each connection is read on a thread of its own: the default executor reads all on the one
        // dispatcher thread, so one that never sends a request line (an https image load's TLS
        // hello) stalled every other request until its client's read timeout. Handlers still run
        // one at a time (dispatch is synchronized), as they did on that one thread.
        http.setExecutor(exchange -> new Thread(exchange).start());
        // Each server gets new parts, so what the app saved while one test ran stays out of the next.
        for (Endpoints part : PARTS) fresh(part).register(this);
    }

    private static Endpoints fresh(Endpoints part) {
        try {
            return part.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server on the given loopback port (0: a free one). */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Answers requests whose path starts with the prefix (the longest matching prefix wins). */
    public synchronized void handle(String pathPrefix, Handler handler) {
        routes.add(Map.entry(pathPrefix, handler));
        routes.sort((a, b) -> b.getKey().length() - a.getKey().length());
    }

    /** The requests received so far, oldest first. */
    public List<Request> received() {
        return received;
    }

    public static int answering() {
        return ANSWERING.get();
    }

    /** A data file under stubs/server/data, as text. */
    public static String data(String relativePath) {
        return new String(bytes(relativePath), StandardCharsets.UTF_8);
    }

    /** A data file under stubs/server/data, as it is (an image, say). */
    public static byte[] bytes(String relativePath) {
        try {
            return Files.readAllBytes(dataDir().resolve(relativePath));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Answers only requests whose enc_data is the HmacSHA256 of their timestamp and client id, keyed
     * with the client's secret in the data file (client id -> secret).
     */
    static Handler signed(String clientsFile, Handler handler) {
        return request -> {
            String clientId = request.header("client_id");
            String timestamp = request.header("timestamp");
            String encData = request.header("enc_data");
            JsonElement secret = clientId == null ? null : JsonParser.parseString(data(clientsFile)).getAsJsonObject().get(clientId);
            if (secret == null || timestamp == null || encData == null) {
                return Response.status(401, "missing or unknown client");
            }
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getAsString().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(String.format("{{timestamp:%s,client_id:%s}}", timestamp, clientId)
                    .getBytes(StandardCharsets.UTF_8));
            byte[] given;
            try {
                given = Base64.getMimeDecoder().decode(encData.trim());
            } catch (IllegalArgumentException e) {
                return Response.status(401, "bad signature");
            }
            return MessageDigest.isEqual(expected, given) ? handler.handle(request) : Response.status(401, "bad signature");
        };
    }

    private static Path dataDir() {
        return Paths.get(System.getProperty("standin.data", "stubs/server/data"));
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private synchronized void dispatch(HttpExchange exchange) throws IOException {
        Request request = Request.of(exchange);
        received.add(request);
        Handler handler = null;
        synchronized (this) {
            for (Map.Entry<String, Handler> route : routes) {
                if (request.path.startsWith(route.getKey())) {
                    handler = route.getValue();
                    break;
                }
            }
        }
        Response response;
        try {
            response = handler == null ? Response.status(404, "no stand-in for " + request.path) : handler.handle(request);
        } catch (Exception e) {
            response = Response.status(500, String.valueOf(e));
        }
        byte[] body = response.raw != null ? response.raw : response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach(h -> exchange.getResponseHeaders().add(h.getKey(), h.getValue()));
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        private Request(String method, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        static Request of(HttpExchange exchange) throws IOException {
            Map<String, String> headers = new LinkedHashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            return new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    parseForm(exchange.getRequestURI().getRawQuery()), headers, body.toString(StandardCharsets.UTF_8));
        }

        /** Parses a=1&b=2 (a query string or a form body). */
        public static Map<String, String> parseForm(String raw) {
            Map<String, String> map = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return map;
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
            return map;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }
    }

    /** A response: status, content type and body. */
    public static final class Response {
        public final int status;
        public final String contentType;
        public final String body;
        /** Further headers (name, value), each sent as its own header line. */
        public final List<Map.Entry<String, String>> headers = new ArrayList<>();
        /** The body as bytes, for a body that is no text (an image); null for text. */
        private byte[] raw;

        private Response(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(String body) {
            return new Response(200, "application/json; charset=utf-8", body);
        }

        public static Response xml(String body) {
            return new Response(200, "text/xml; charset=utf-8", body);
        }

        public static Response text(String body) {
            return new Response(200, "text/plain; charset=utf-8", body);
        }

        public static Response png(byte[] image) {
            Response response = new Response(200, "image/png", "");
            response.raw = image;
            return response;
        }

        public static Response status(int status, String message) {
            return new Response(status, "text/plain; charset=utf-8", message);
        }

        /** This response with one more header (a cookie the server sets, say). */
        public Response header(String name, String value) {
            headers.add(Map.entry(name, value));
            return this;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("stand-in server on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
