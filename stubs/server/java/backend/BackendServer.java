/*
 * Stand-in for the app's backend (the server behind app.network.RetrofitClient.BASE_URL, which
 * cannot be had here). It answers the app's calls (POST JSON or multipart under api/v1/) with the
 * envelope that ResponseResult reads, {"code":1,"msg":..,"data":..,"encry":0}, code 1 being
 * success, and serves downloads and the VIP page over GET. It keeps what it receives and answers
 * from that. Start it on its own with: java backend.BackendServer PORT [STATE.json]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {
    static final String API = "api/v1/";
    static final String DATA = "backend-data.json";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** An answer with a code other than 1. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Part {
        String name;
        String filename;
        byte[] bytes;
    }

    /** One request: its JSON body, or its multipart fields and files. */
    static final class Call {
        final String arg;
        final String host;
        final JsonObject body;
        final Map<String, String> fields = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        final Map<String, List<String>> headers;

        Call(HttpExchange ex, byte[] raw, String arg) {
            this.arg = arg;
            this.headers = ex.getRequestHeaders();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h != null ? h : "127.0.0.1:" + ex.getLocalAddress().getPort();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int i = pair.indexOf('=');
                    if (i > 0) {
                        query.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
                    }
                }
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            JsonObject json = new JsonObject();
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                multipart(type, raw);
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) {
                        json = e.getAsJsonObject();
                    }
                } catch (Exception ignored) {
                }
            }
            body = json;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        private void multipart(String type, byte[] raw) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (!m.find()) {
                return;
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(raw, delimiter, 0);
            while (start >= 0) {
                int headStart = start + delimiter.length + 2;
                int next = indexOf(raw, delimiter, headStart);
                if (next < 0 || headStart > raw.length) {
                    break;
                }
                int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0 || headEnd > next) {
                    break;
                }
                String head = new String(raw, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                Part p = new Part();
                Matcher name = Pattern.compile(";\\s*name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                p.name = name.find() ? name.group(1) : "";
                p.filename = file.find() ? file.group(1) : null;
                int from = headEnd + 4;
                int to = Math.max(from, next - 2);
                p.bytes = java.util.Arrays.copyOfRange(raw, from, to);
                if (p.filename != null) {
                    files.add(p);
                } else {
                    fields.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        /** A field as text: from the JSON body, else the multipart fields, else the query. */
        String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return fields.containsKey(key) ? fields.get(key) : query.get(key);
        }

        int num(String key) {
            try {
                return (int) Double.parseDouble(str(key).trim());
            } catch (Exception e) {
                return 0;
            }
        }

        /** The access token: from any header naming a token or Authorization, else the query. */
        String token() {
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                String name = h.getKey() == null ? "" : h.getKey().toLowerCase();
                if ((name.contains("token") || name.equals("authorization")) && !h.getValue().isEmpty()
                        && !h.getValue().get(0).trim().isEmpty()) {
                    return h.getValue().get(0).replaceFirst("(?i)^bearer\\s+", "").trim();
                }
            }
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (q.getKey().toLowerCase().contains("token") && !q.getValue().trim().isEmpty()) {
                    return q.getValue().trim();
                }
            }
            return null;
        }

        String baseUrl() {
            return "http://" + host + "/";
        }
    }

    interface Route {
        Object handle(Call c);
    }

    private final BackendState state;
    private final File stateFile;
    private final JsonObject data;
    private final Accounts accounts;
    private final Sync sync;
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;

    public BackendServer(int port) throws IOException {
        this(port, null);
    }

    /** port 0 takes any free port; stateFile (may be null) is read at start and written after each change. */
    public BackendServer(int port, File stateFile) throws IOException {
        this.stateFile = stateFile;
        state = BackendState.load(stateFile);
        data = loadData();
        accounts = new Accounts(state, data);
        sync = new Sync(state, accounts, data);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/" + DATA);
        if (in == null) {
            throw new IOException(DATA + " is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private void route(String path, Route route) {
        routes.put(API + path, route);
    }

    private void routes() {
        route("usn", sync::usn);
        route("smscode", accounts::sendSms);
        route("user/login", accounts::login);
        route("user/logout", accounts::logout);
        route("user/register", accounts::register);
        route("user/info", accounts::info);
        route("user/access_token", accounts::refreshToken);
        route("user/changepwd", accounts::changePassword);
        route("user/resetpwd", accounts::resetPassword);
        route("user/profile", accounts::profile);
        route("user/changemobile", accounts::changeMobile);
        route("user/bindMobile", accounts::changeMobile);
        route("user/smslogin", accounts::smsLogin);
        route("user/order/packages", accounts::orders);
        route("third/login", accounts::thirdLogin);
        route("third/create", accounts::thirdCreate);
        route("third/bind", accounts::thirdBind);
        route("third/bindinfo", accounts::thirdBindInfo);
        route("third/unbind", accounts::thirdUnbind);
        route("third/detail", accounts::thirdDetail);
        route("rule/get", accounts::rules);
        route("support/option", accounts::supportOptions);
        route("support/submit", accounts::supportSubmit);
        route("cancellation/option", accounts::cancellationOptions);
        route("cancellation/submit", accounts::cancellationSubmit);
        route("config/info", accounts::config);
        route("software/upgrade", accounts::upgrade);
        route("push/init", accounts::pushInit);
        route("push/cancel", accounts::pushCancel);
        route("sync/note/module/pull", c -> sync.pull(c, "note"));
        route("sync/note/module/push", c -> sync.push(c, "note"));
        route("sync/todo/module/pull", c -> sync.pull(c, "todo"));
        route("sync/todo/module/push", c -> sync.push(c, "todo"));
        route("sync/tags/pull", c -> sync.pull(c, "tags"));
        route("sync/tags/push", c -> sync.push(c, "tags"));
        route("sync/resource/pull", c -> sync.pull(c, "resource"));
        route("sync/resource/push", c -> sync.push(c, "resource"));
        route("sync/resource/checkIn", sync::checkIn);
        route("sync/resource/chunkUpload", sync::chunkUpload);
        route("sync/resource/thumb", sync::thumb);
        route("sync/user/pull", c -> sync.pull(c, "user"));
        route("sync/user/push", c -> sync.push(c, "user"));
        route("sync/clockin/baseData", sync::clockBaseData);
        route("sync/clockin/module/pull", c -> sync.pull(c, "clockin"));
        route("sync/clockin/module/push", c -> sync.push(c, "clockin"));
        route("sync/bill/baseData", sync::billBaseData);
        route("sync/bill/module/pull", c -> sync.pull(c, "bill"));
        route("sync/bill/module/push", c -> sync.push(c, "bill"));
        route("sync/bill/checkIn", sync::checkIn);
        route("sync/bill/chunkUpload", sync::chunkUpload);
        route("note/history", sync::history);
        route("upload", sync::upload);
        route("demo/clear", sync::clear);
    }

    public BackendServer start() {
        http.start();
        System.out.println("[backend] listening on " + getBaseUrl());
        return this;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The address to give RetrofitClient.BASE_URL. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** The last SMS code sent to a mobile number (it is also logged). */
    public String smsCode(String mobile) {
        synchronized (state) {
            return accounts.smsCode(mobile);
        }
    }

    /** Publishes a release that software/upgrade offers to older versions; no call of the app can do this. */
    public void publishRelease(String version, String url, String desc, boolean force) {
        JsonObject release = new JsonObject();
        release.addProperty("version", version);
        release.addProperty("url", url);
        release.addProperty("desc", desc);
        release.addProperty("is_force", force);
        synchronized (state) {
            data.getAsJsonArray("releases").add(release);
        }
    }

    private void save() {
        if (stateFile != null) {
            try {
                state.save(stateFile);
            } catch (IOException e) {
                System.out.println("[backend] could not save " + stateFile + ": " + e);
            }
        }
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("encry", 0);
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] raw = readAll(ex.getRequestBody());
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                get(ex, path, new Call(ex, raw, null));
                return;
            }
            Route route = routes.get(path);
            String arg = null;
            if (route == null && path.startsWith(API + "article/")) {
                route = accounts::article;
                arg = path.substring((API + "article/").length());
            }
            if (route == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, "接口不存在", null).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(ex, raw, arg);
            JsonObject answer;
            synchronized (state) {
                try {
                    answer = envelope(1, "success", GSON.toJsonTree(route.handle(call)));
                    save();
                } catch (Fail f) {
                    answer = envelope(f.code, f.getMessage(), null);
                    save();
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(500, String.valueOf(e), null).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void get(HttpExchange ex, String path, Call c) throws IOException {
        byte[] body;
        String type = "application/octet-stream";
        synchronized (state) {
            if (path.equals(API + "packages.html")) {
                body = accounts.packagesPage(c).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.equals(API + "packages/order")) {
                body = accounts.orderPage(c).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
                save();
            } else if (path.startsWith("static/icon/")) {
                body = icon(path);
                type = "image/png";
            } else {
                body = sync.file(path);
            }
        }
        if (body == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m != null && m.find() && Long.parseLong(m.group(1)) < body.length) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? body.length - 1 : Math.min(body.length - 1, Integer.parseInt(m.group(2)));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
            send(ex, 206, type, java.util.Arrays.copyOfRange(body, from, to + 1));
            return;
        }
        send(ex, 200, type, body);
    }

    /** static/icon/{clock|bill}/ID.png: a round icon for an id the base data lists. */
    private byte[] icon(String path) {
        Matcher m = Pattern.compile("static/icon/(clock|bill)/(\\d+)\\.png").matcher(path);
        if (!m.matches()) {
            return null;
        }
        for (JsonElement e : data.getAsJsonObject(m.group(1)).getAsJsonArray("icon")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(m.group(2))) {
                return png(48, 0xFF000000 | Integer.parseInt(m.group(2)) * 0x3C6EF3 & 0xFFFFFF);
            }
        }
        return null;
    }

    /** A size x size PNG of a filled circle in the given ARGB colour on transparency. */
    static byte[] png(int size, int argb) {
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        double r = size / 2.0;
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                boolean in = Math.hypot(x + 0.5 - r, y + 0.5 - r) <= r;
                rows.write(argb >> 16 & 0xFF);
                rows.write(argb >> 8 & 0xFF);
                rows.write(argb & 0xFF);
                rows.write(in ? argb >>> 24 : 0);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(rows.toByteArray());
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) {
            idat.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 6, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        writeInt(out, body.length);
        out.write(t, 0, 4);
        out.write(body, 0, body.length);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16 & 0xFF);
        out.write(v >>> 8 & 0xFF);
        out.write(v & 0xFF);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        File state = args.length > 1 ? new File(args[1]) : null;
        new BackendServer(port, state).start();
    }
}
