// Part of the stand-in for the app's backend (which can't be had): the HTTP server, its routes and envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import server.Model.Upload;

/**
 * A small working replacement of the app's backend on 127.0.0.1. Every API answer is HTTP 200 JSON
 * {"errcode":"0"|error,"message":...,"data":...}. Each area of the API is one class that registers its routes in
 * {@link Area#routes}; to add an area, write the class and add it to {@link #areas}.
 * Also served: GET /uploads/NAME (uploaded files), /captcha/ID.png, /stub/sms?mobile=M (last SMS code, plain text),
 * /page/NAME (web pages, {@link ContentApi#page}).
 */
public class StubServer {
    /** One endpoint: gets the request, returns the envelope's data (null for none) or throws {@link ApiError}. */
    public interface Handler {
        Object handle(Req r);
    }

    /** One area of the API (api.md section): registers its routes. */
    public interface Area {
        void routes(StubServer s);
    }

    /** Every area; a new one is one more entry here. */
    static Area[] areas() {
        return new Area[] {new AccountApi(), new RefApi(), new MsgApi(),
                new ContentApi(),
                new CatalogApi(),
                new BuyerApi(),
                new MemberApi(),
                new CartApi(),
                new OrderApi(),
                new PayApi(),
                new AfterSaleApi(),
                new StoreApi(),
                new PromoApi()};
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final Db db;
    public final Codes codes = new Codes();
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean log = Boolean.getBoolean("stub.log");

    private StubServer(int port) throws IOException {
        db = Db.load();
        for (Area a : areas()) a.routes(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = a free port), seeded afresh from the seed file. */
    public static StubServer start(int port) {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to a mobile (any scene), or null. */
    public String lastSms(String mobile) {
        return codes.lastSms(mobile);
    }

    /** Registers a route; paths match case-insensitively, with or without the leading slash or a trailing '?'. */
    public void route(String path, Handler h) {
        if (routes.put(norm(path), h) != null) throw new IllegalStateException("route twice: " + path);
    }

    static String norm(String path) {
        String p = path.trim();
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.toLowerCase(Locale.ROOT);
    }

    /** An absolute URL for a stored picture or page: "" stays "", http(s) URLs stay, paths get this server's base. */
    public String url(String pathOrUrl) {
        if (pathOrUrl == null || pathOrUrl.isEmpty()) return "";
        if (pathOrUrl.startsWith("http://") || pathOrUrl.startsWith("https://")) return pathOrUrl;
        return baseUrl() + (pathOrUrl.startsWith("/") ? "" : "/") + pathOrUrl;
    }

    /** Keeps an uploaded file and gives its absolute URL. */
    public String save(Upload u) {
        String ext = "";
        int dot = u.original.lastIndexOf('.');
        if (dot >= 0) ext = u.original.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        synchronized (db) {
            u.name = "u" + db.newId() + ext.toLowerCase(Locale.ROOT);
            db.uploads.put(u.name, u);
        }
        return url("/uploads/" + u.name);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String key = norm(ex.getRequestURI().getPath());
            if (key.startsWith("uploads/") || key.startsWith("captcha/") || key.equals("stub/sms")) {
                serveFile(ex, key);
                return;
            }
            if (key.startsWith("page/")) {  // the web pages the app opens (ContentApi.page)
                String html;
                synchronized (db) {
                    html = ContentApi.page(this, ex.getRequestURI().getPath().replaceFirst("^/+[^/]+/", ""));
                }
                send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", Util.nz(html).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req r = new Req(this, ex);
            Handler h = routes.get(key);
            Map<String, Object> env = new java.util.LinkedHashMap<>();
            if (h == null) {
                System.err.println("[stub] no route for " + ex.getRequestMethod() + " " + ex.getRequestURI());
                env.put("errcode", ApiError.FAIL);
                env.put("message", "接口不存在: " + ex.getRequestURI().getPath());
                env.put("data", null);
            } else {
                try {
                    Object data;
                    synchronized (db) {
                        data = h.handle(r);
                    }
                    env.put("errcode", "0");
                    env.put("message", r.message);
                    env.put("data", data);
                } catch (ApiError e) {
                    env.put("errcode", e.code);
                    env.put("message", e.getMessage());
                    env.put("data", null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    env.put("errcode", ApiError.FAIL);
                    env.put("message", "服务器错误: " + e);
                    env.put("data", null);
                }
            }
            if (log) System.out.println("[stub] " + ex.getRequestMethod() + " " + r.path + " " + r.params.keySet()
                    + " -> " + env.get("errcode") + " " + env.get("message"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String key) throws IOException {
        String orig = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        if (key.equals("stub/sms")) {
            String q = ex.getRequestURI().getRawQuery();
            String mobile = "";
            if (q != null) for (String p : q.split("&")) if (p.startsWith("mobile=")) mobile = URLDecoder.decode(p.substring(7), "UTF-8");
            String code = lastSms(Codes.phone(mobile));
            send(ex, code == null ? 404 : 200, "text/plain; charset=utf-8",
                    (code == null ? "" : code).getBytes(StandardCharsets.UTF_8));
        } else if (key.startsWith("captcha/")) {
            byte[] png = codes.captchaPng(orig.substring("captcha/".length()).replaceAll("\\.png$", ""));
            send(ex, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
        } else {
            String name = orig.substring("uploads/".length());
            Upload u;
            synchronized (db) {
                u = db.uploads.get(name);
            }
            if (u != null) send(ex, 200, u.type, u.bytes);
            else if (name.startsWith("seed/")) send(ex, 200, "image/png", Codes.placeholderPng(name));
            else send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Runs the server standalone: port from args[0], default 8090. */
    public static void main(String[] args) {
        if (System.getProperty("stub.log") == null) System.setProperty("stub.log", "true");
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Stub server listening on " + s.baseUrl() + "/");
    }
}
