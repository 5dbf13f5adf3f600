// Stand-in for the app's backend (which can't be had here): a small HTTP server on 127.0.0.1 with
// in-memory state, serving the endpoints of manager/ApiService.java with the reply envelope
// {result, res_info, data, other} the app expects.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Routes a request by its path, case-insensitive and with an optional ".json", to one of the
 * endpoints the Api classes register. Run alone with: java backend.Server [port].
 */
public class Server {

    /** Result codes the app reads. */
    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int NOT_LOGGED_IN = 10000;
    public static final int NO_PHONE = -10001;
    public static final int SMS_WAIT = 11403;

    public interface Endpoint {
        Object handle(Request request) throws Exception;
    }

    /** An endpoint of a logged-in user with a phone bound. */
    public interface UserEndpoint {
        Object handle(Request request, Store.User user) throws Exception;
    }

    /** A reply: the body is either the envelope or raw bytes. */
    public static class Reply {
        final Map<String, Object> envelope;
        final byte[] bytes;
        final String contentType;

        Reply(Map<String, Object> envelope, byte[] bytes, String contentType) {
            this.envelope = envelope;
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static Reply reply(int result, String info, Object data) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("result", result);
        envelope.put("res_info", info);
        envelope.put("data", data);
        envelope.put("other", null);
        return new Reply(envelope, null, null);
    }

    public static Reply ok(String info, Object data) {
        return reply(OK, info, data);
    }

    public static Reply fail(String info) {
        return reply(FAIL, info, null);
    }

    public static Reply bytes(byte[] bytes, String contentType) {
        return new Reply(null, bytes, contentType);
    }

    /** The form fields and query parameters of a request, and its uploaded file if any. */
    public class Request {
        final Map<String, String> params = new HashMap<>();
        String fileName;
        byte[] fileBytes;
        String cookieToken;

        public String param(String name) {
            return params.get(name);
        }

        /** A value the app URL-encodes itself before the form encoding. */
        public String decoded(String name) {
            String value = params.get(name);
            return value == null ? null : urlDecode(value);
        }

        /** The user of the request's token, or null. */
        public Store.User user() {
            return store.userOfToken(params.get("encrypt_str"));
        }

        /** The user of the request's token, or else of its session cookie (the app's image loads carry only that). */
        public Store.User sessionUser() {
            Store.User user = user();
            return user != null ? user : store.userOfToken(cookieToken);
        }
    }

    public final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private HttpServer http;

    public Server(Store store) {
        this.store = store;
        new AccountApi(this);
        new ApplyApi(this);
        new OrderApi(this);
        new PayApi(this);
        new WalletApi(this);
        new MeApi(this);
        new SettingsApi(this);
    }

    /**
     * Null when the user may go on; else the reply for no valid token (10000) or for an account
     * with no phone bound yet (-10001).
     */
    public Reply denied(Store.User user) {
        if (user == null)
            return reply(NOT_LOGGED_IN, "用户token不合法", null);
        if (user.mobile.isEmpty())
            return reply(NO_PHONE, "请先绑定手机号", null);
        return null;
    }

    /** The profile's counts: coupons, unread messages and orders per tab. */
    public Map<String, Object> counts(Store.User user) {
        int coupons = 0;
        int unread = 0;
        int[] tabs = new int[5];
        for (Store.Coupon coupon : store.coupons)
            if (coupon.uid.equals(user.uid) && store.couponStatus(coupon).equals("0"))
                coupons++;
        for (Store.Message message : store.messages)
            if (message.uid.equals(user.uid) && message.status.equals("0"))
                unread++;
        for (Store.Letter letter : store.letters)
            if (letter.uid.equals(user.uid))
                tabs[Store.tabOf(letter.status)]++;
        Map<String, Object> counts = new LinkedHashMap<>();
        counts.put("coupon_count", String.valueOf(coupons));
        counts.put("msg_count", unread);
        for (int tab = 1; tab <= 4; tab++)
            counts.put("type" + tab, tabs[tab]);
        return counts;
    }

    /** Runs the endpoint for that user; others get denied's reply. */
    public Object as(Store.User user, Request request, UserEndpoint endpoint) throws Exception {
        Reply denied = denied(user);
        return denied != null ? denied : endpoint.handle(request, user);
    }

    /** Routes a path to an endpoint for the request's logged-in user with a phone bound. */
    public void signedIn(String path, UserEndpoint endpoint) {
        route(path, r -> as(r.user(), r, endpoint));
    }

    /** The number in a parameter, or otherwise when it has none. */
    static int number(String value, int otherwise) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** Page p (from 1) of the list: {now_page, total, total_page, list}. */
    static Map<String, Object> page(List<?> all, String p, String size) {
        int number = Math.max(1, number(p, 1));
        int rows = Math.max(1, number(size, 10));
        int from = Math.min(all.size(), (number - 1) * rows);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("now_page", number);
        data.put("total", String.valueOf(all.size()));
        data.put("total_page", (all.size() + rows - 1) / rows);
        data.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + rows))));
        return data;
    }

    public void route(String path, Endpoint endpoint) {
        routes.put(normalize(path), endpoint);
    }

    static String normalize(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        while (p.startsWith("/"))
            p = p.substring(1);
        return p.endsWith(".json") ? p.substring(0, p.length() - 5) : p;
    }

    /** Starts serving on 127.0.0.1; port 0 picks a free one. */
    public Server start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        Request request = null;
        try {
            String path = normalize(exchange.getRequestURI().getPath());
            Endpoint endpoint = routes.get(path);
            String rest = null;
            if (endpoint == null && path.indexOf('/') > 0) {
                // a route "prefix/*" serves every path below it, handed on as the parameter "*"
                endpoint = routes.get(path.substring(0, path.indexOf('/') + 1) + "*");
                rest = exchange.getRequestURI().getPath().replaceFirst("^/*[^/]*/", "");
            }
            if (endpoint == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            request = parse(exchange);
            if (rest != null)
                request.params.put("*", rest);
            Object result;
            synchronized (store) {
                result = endpoint.handle(request);
            }
            reply = result instanceof Reply ? (Reply) result : ok("成功", result);
        } catch (Exception e) {
            e.printStackTrace();
            reply = fail("服务器错误：" + e);
        }
        byte[] body = reply.bytes != null ? reply.bytes : gson.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        if (request != null && request.user() != null)
            exchange.getResponseHeaders().add("Set-Cookie", "encrypt_str=" + request.param("encrypt_str") + "; Path=/; HttpOnly");
        exchange.getResponseHeaders().set("Content-Type", reply.bytes != null ? reply.contentType : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Request parse(HttpExchange exchange) throws IOException {
        Request request = new Request();
        String cookie = exchange.getRequestHeaders().getFirst("Cookie");
        for (String part : cookie == null ? new String[0] : cookie.split(";\\s*"))
            if (part.startsWith("encrypt_str="))
                request.cookieToken = part.substring("encrypt_str=".length());
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null)
            parseForm(query, request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data"))
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        else if (body.length > 0)
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        return request;
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(urlDecode(key), eq < 0 ? "" : urlDecode(pair.substring(eq + 1)));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            int next = indexOf(body, delimiter, headerStart);
            if (headerEnd < 0 || next < 0)
                break;
            String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headerEnd + 4)];
            System.arraycopy(body, headerEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.fileName = fileName;
                request.fileBytes = content;
            } else if (name != null) {
                request.params.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = "; " + name + "=\"";
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++)
                if (data[i + j] != pattern[j])
                    continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static String urlEncode(String value) {
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Server server = new Server(Store.seeded()).start(port);
        System.out.println("Backend stand-in serving on " + server.url());
    }
}
