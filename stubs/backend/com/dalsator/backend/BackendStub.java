// Stand-in for the cruise line's backend (not reachable here): a small HTTP server on 127.0.0.1 that answers the
// app's /app/... calls (presenter/MyPresenter, io.rong.imkit.presenter.MyPresenter) in the shape the app's beans
// parse: {"code":"200","message":...,"data":...}, code "401" on a member path without a valid `authorization`.
// State lives in memory, seeded from one data file (data.json, where a date "@N" / "@N HH:mm" is N days from today);
// answers are computed from that state and the request.
// Uploads are kept in memory and served under /files/, placeholder pictures under /img/, boarding passes under
// /board/. SMS codes are not sent anywhere: lastSmsCode(phone) tells what the user would have received.
// Use: new BackendStub(new File("stubs/backend/data.json")).start(0), getPort(), stop(); or run main by hand.
package com.dalsator.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendStub {
    interface Route {
        JSONObject handle(Req r);
    }

    /** Thrown by Api.need(): the request is answered with this {code, message}. */
    static final class Fail extends RuntimeException {
        final JSONObject answer;

        Fail(JSONObject answer) {
            super(null, null, false, false);
            this.answer = answer;
        }
    }

    static final class Req {
        String path, base, token;
        final JSONObject p = new JSONObject();
        final List<Object[]> uploads = new ArrayList<>();   // {fileName, contentType, bytes}
        JSONObject me, session;

        String s(String key) {
            Object v = p.get(key);
            return v == null ? null : v.toString().trim();
        }

        String s(String key, String def) {
            String v = s(key);
            return Api.blank(v) ? def : v;
        }

        int i(String key, int def) {
            return Integer.parseInt(s(key, "" + def));
        }

        /** A list parameter (a JSON array or its text). */
        JSONArray list(String key) {
            Object v = p.get(key) instanceof String ? JSON.parse(s(key)) : p.get(key);
            return v instanceof JSONArray ? (JSONArray) v : new JSONArray();
        }
    }

    final JSONObject db;
    final SecureRandom random = new SecureRandom();
    final Map<String, JSONObject> sessions = new HashMap<>();   // token -> {memberId, loginType}
    final Map<String, Object[]> smsCodes = new HashMap<>();     // phone -> {code, sentAtMillis}
    final Map<String, Object[]> files = new HashMap<>();        // key -> {bytes, contentType}
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> memberOnly = new HashSet<>();
    private final TradeApi trade;
    private HttpServer server;

    /** Reads the data file; a date written "@N" or "@N HH:mm" there is N days from today. */
    public BackendStub(File dataFile) throws IOException {
        Matcher m = Pattern.compile("\"@(-?\\d+)( \\d\\d:\\d\\d)?\"").matcher(new String(Files.readAllBytes(dataFile.toPath()), UTF_8));
        StringBuffer text = new StringBuffer();
        while (m.find()) {
            String day = LocalDate.now().plusDays(Long.parseLong(m.group(1))).format(Api.DAY);
            m.appendReplacement(text, "\"" + day + (m.group(2) == null ? "" : m.group(2) + ":00") + "\"");
        }
        db = JSON.parseObject(m.appendTail(text).toString(), Feature.OrderedField);
        new AccountApi(this);
        new CatalogApi(this);
        trade = new TradeApi(this);
        new ChatApi(this);
    }

    public BackendStub start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        ((ExecutorService) server.getExecutor()).shutdownNow();
    }

    /** The last SMS verification code "sent" to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        Object[] sent = smsCodes.get(phone);
        return sent == null ? null : (String) sent[0];
    }

    public static void main(String[] args) throws Exception {
        BackendStub stub = new BackendStub(new File(args.length > 0 ? args[0] : "stubs/backend/data.json"))
                .start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("Backend stand-in at http://127.0.0.1:" + stub.getPort());
        Thread.currentThread().join();
    }

    void on(String path, boolean member, Route route) {
        routes.put(path, route);
        if (member) {
            memberOnly.add(path);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = parse(ex);
            Object[] res;   // {status, contentType, bytes}
            synchronized (this) {
                res = respond(r);
            }
            send(ex, (Integer) res[0], (String) res[1], (byte[]) res[2]);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", JSON.toJSONString(Api.answer("500", "服务器内部错误", null)).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object[] respond(Req r) throws IOException {
        if (r.path.startsWith("/files/")) {
            Object[] f = files.get(r.path.substring(7));
            return f == null ? new Object[]{404, "text/plain", new byte[0]} : new Object[]{200, f[1], f[0]};
        } else if (r.path.startsWith("/img/")) {
            return new Object[]{200, "image/png", png(r.path)};
        } else if (r.path.startsWith("/board/")) {
            String html = trade.boardingPass(r.path.substring(7).replace(".html", ""));
            return new Object[]{html == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(html).getBytes(UTF_8)};
        }
        Route route = routes.get(r.path);
        r.session = r.token == null ? null : sessions.get(r.token);
        r.me = r.session == null ? null : Api.find(db, "members", "memberId", r.session.getString("memberId"));
        JSONObject answer;
        try {
            Api.need(route != null, "404", "接口不存在");
            Api.need(r.me != null || !memberOnly.contains(r.path), "401", "登录已失效，请重新登录");
            answer = route.handle(r);
        } catch (Fail f) {
            answer = f.answer;
        } catch (IllegalArgumentException | ClassCastException | DateTimeException | JSONException | IndexOutOfBoundsException e) {
            answer = Api.answer("400", "参数错误", null);
        }
        // the stub's own paths become full URLs of this server
        String json = JSON.toJSONString(answer).replaceAll("\"/(img|files|media|board)/", Matcher.quoteReplacement("\"" + r.base) + "/$1/");
        return new Object[]{route == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(UTF_8)};
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath();
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host");
        r.token = ex.getRequestHeaders().getFirst("authorization");
        r.token = Api.blank(r.token) ? null : r.token.trim();
        form(r.p, ex.getRequestURI().getRawQuery());
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = ex.getRequestBody().read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body.toByteArray(), type.startsWith("multipart/") ? ISO_8859_1 : UTF_8);
        if (type.startsWith("multipart/")) {   // ISO-8859-1 keeps the bytes of every part as they are
            for (String part : text.split(Pattern.quote("--" + grab(type, "boundary=\"?([^\";]+)")))) {
                int head = part.indexOf("\r\n\r\n");
                if (head > 0 && part.length() >= head + 6) {
                    String h = part.substring(0, head), content = part.substring(head + 4, part.length() - 2);
                    String name = grab(h, " name=\"([^\"]*)\""), file = grab(h, "filename=\"([^\"]*)\""), ct = grab(h, "(?i)content-type: *(\\S+)");
                    if (file != null) {
                        r.uploads.add(new Object[]{new String(file.getBytes(ISO_8859_1), UTF_8), ct == null ? "" : ct, content.getBytes(ISO_8859_1)});
                    } else if (name != null) {
                        r.p.put(name, new String(content.getBytes(ISO_8859_1), UTF_8));
                    }
                }
            }
        } else if (type.contains("urlencoded")) {
            form(r.p, text);
        } else if (text.trim().startsWith("{")) {
            r.p.putAll(JSON.parseObject(text));
        }
        return r;
    }

    private static String grab(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : null;
    }

    private static void form(JSONObject p, String query) throws IOException {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A placeholder picture: a colour gradient chosen by the file name, as a PNG. */
    private static byte[] png(String name) throws IOException {
        int w = 240, h = 160, c = name.hashCode();
        ByteArrayOutputStream raw = new ByteArrayOutputStream(), png = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w * 3; x++) {
                    z.write(((c >> (16 - x % 3 * 8)) & 0x7f) + 30 + 70 * (x / 3 + y) / (w + h));
                }
            }
        }
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", raw.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(ISO_8859_1));
        crc.update(data);
        out.write(int4(data.length));
        out.write(type.getBytes(ISO_8859_1));
        out.write(data);
        out.write(int4(crc.getValue()));
    }

    private static byte[] int4(long v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }
}
