// Part of the stand-in for the app's backend (which can't be had): one request, its fields, files and caller.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.Model.Upload;
import server.Model.User;

/**
 * The fields of a request, from the query string, an x-www-form-urlencoded body or multipart/form-data parts
 * (text parts are fields, file parts are files), in the order they came. Also the caller: header "token"
 * (or "Authorization: Bearer", or a token field) and header "region_id".
 */
public class Req {
    public final StubServer server;
    public final Db db;
    public final String method, path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, List<Upload>> files = new LinkedHashMap<>();
    public final String token, regionId;
    /** The envelope's message on success; a handler may set it with {@link #ok}. */
    String message = "操作成功";

    Req(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        this.db = server.db;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) parseForm(q);
        byte[] body = readAll(ex.getRequestBody());
        String type = first(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) parseMultipart(body, m.group(1));
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String t = first(ex.getRequestHeaders().getFirst("token"));
        String auth = first(ex.getRequestHeaders().getFirst("Authorization"));
        if (t.isEmpty() && auth.startsWith("Bearer ")) t = auth.substring(7).trim();
        if (t.isEmpty()) t = str("token");
        this.token = t;
        String region = first(ex.getRequestHeaders().getFirst("region_id"));
        this.regionId = region.isEmpty() ? str("region_id") : region;
    }

    // ---- fields ----

    /** The first value of a field, "" when absent. */
    public String str(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0).trim();
    }

    public boolean has(String name) {
        return !str(name).isEmpty();
    }

    /** A field that must not be empty; fails with "<label>不能为空" otherwise. */
    public String need(String name, String label) {
        String v = str(name);
        if (v.isEmpty()) throw ApiError.fail(label + "不能为空");
        return v;
    }

    public int integer(String name, int def) {
        return Util.toInt(str(name), def);
    }

    /** The page number p, 1 when absent. */
    public int page() {
        return Math.max(1, integer("p", 1));
    }

    /** All values of a PHP-style array field: name, name[] and name[0], name[1]... in order. */
    public List<String> list(String name) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : params.entrySet()) {
            if (isArrayOf(e.getKey(), name)) out.addAll(e.getValue());
        }
        return out;
    }

    /** A comma-separated field as ints (bad entries are skipped). */
    public List<Integer> ids(String name) {
        List<Integer> out = new ArrayList<>();
        for (String s : str(name).split("[,，\\s]+")) {
            int v = Util.toInt(s, Integer.MIN_VALUE);
            if (v != Integer.MIN_VALUE) out.add(v);
        }
        return out;
    }

    /** A phone number field, which some screens send AES-encrypted (see {@link Codes#phone}). */
    public String phone(String name) {
        return Codes.phone(str(name));
    }

    /** The files sent under a name (or name[], name[0]...), in order. */
    public List<Upload> files(String name) {
        List<Upload> out = new ArrayList<>();
        for (Map.Entry<String, List<Upload>> e : files.entrySet()) {
            if (isArrayOf(e.getKey(), name)) out.addAll(e.getValue());
        }
        return out;
    }

    public Upload file(String name) {
        List<Upload> f = files(name);
        return f.isEmpty() ? null : f.get(0);
    }

    /** Keeps the files sent under a name and gives their absolute URLs. */
    public List<String> saveFiles(String name) {
        List<String> urls = new ArrayList<>();
        for (Upload u : files(name)) urls.add(server.save(u));
        return urls;
    }

    private static boolean isArrayOf(String key, String name) {
        return key.equals(name) || (key.startsWith(name + "[") && key.endsWith("]"));
    }

    // ---- caller ----

    /** The logged-in user, or null. */
    public User user() {
        return db.userByToken(token);
    }

    /** The logged-in user; fails with errcode -100 when the token is missing or unknown. */
    public User needUser() {
        User u = user();
        if (u == null) throw new ApiError(ApiError.NO_LOGIN, token.isEmpty() ? "请先登录" : "登录已失效，请重新登录");
        return u;
    }

    /** Sets the success message. */
    public void ok(String message) {
        this.message = message;
    }

    // ---- parsing ----

    private void parseForm(String s) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            add(params, k, v);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;  // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, Math.max(headEnd + blank.length, next - 2));
            String name = header(head, "[;\\s]name=\"([^\"]*)\"");
            String filename = header(head, "filename=\"([^\"]*)\"");
            if (filename == null) {
                add(params, unescape(Util.nz(name)), new String(content, StandardCharsets.UTF_8));
            } else {
                Upload u = new Upload();
                u.original = unescape(filename);
                String ct = header(head, "(?i)content-type:\\s*([^\\r\\n]+)");
                if (ct != null) u.type = ct.trim();
                u.bytes = content;
                add(files, unescape(Util.nz(name)), u);
            }
            pos = next;
        }
    }

    private static String header(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    /** OkHttp escapes these in part names and file names. */
    private static String unescape(String s) {
        return s.replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r");
    }

    private static <T> void add(Map<String, List<T>> m, String k, T v) {
        List<T> l = m.get(k);
        if (l == null) m.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String first(String s) {
        return s == null ? "" : s.trim();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
