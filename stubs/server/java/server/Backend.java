// Stand-in for the app's own server, which can't be had: a small working backend on 127.0.0.1
// (JDK HttpServer + Gson) holding the seed data of stubs/server/resources/seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 服务端替身: 路由表、{code,msg,data} 信封、登录令牌、分页、静态文件与页面。
 * 各业务接口在 ContentApi / ServiceApi / MallApi / GovApi / UserApi 中登记。
 */
public class Backend {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String RELOGIN = "登录已失效，请重新登录";

    /** 一个接口: 返回 data(JsonElement / null), 或 byte[] 作为 PNG 图片 */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** 业务错误, code 放进信封 */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError fail(String msg) {
        return new ApiError(422, msg);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final JsonObject seed;
    final File uploads;
    final Random random = new SecureRandom();

    /** 当前数据(种子的副本, reset 时重建); 测试可直接修改 */
    public JsonObject db;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sent = new HashMap<>();     // "type mobile" -> 最后发送的验证码
    final Set<String> spent = new HashSet<>();            // 已用掉的验证码
    final Map<String, String> captchas = new HashMap<>(); // 图形验证码 key -> 文字

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        uploads = Files.createTempDirectory("sdz-uploads").toFile();
        reset();
        new ContentApi(this);
        new ServiceApi(this);
        new MallApi(this);
        new GovApi(this);
        new UserApi(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
    }

    public static Backend start(int port) throws IOException {
        return new Backend(port);
    }

    public static void main(String[] args) throws Exception {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Backend stand-in, API base URL: " + backend.apiUrl());
        Thread.currentThread().join();
    }

    public String apiUrl() {
        return host() + "/api/";
    }

    String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** 回到种子状态: 数据、用户、令牌、收藏、验证码、订单 */
    public synchronized void reset() {
        db = Seed.build(seed);
        tokens.clear();
        sent.clear();
        spent.clear();
        captchas.clear();
    }

    /** 最后发给该手机号、该用途的短信验证码 */
    public synchronized String lastSms(String mobile, String type) {
        return sent.get(type + " " + mobile);
    }

    /** 图形验证码上画的文字 */
    public synchronized String lastCaptcha(String key) {
        return captchas.get(key);
    }

    /** 登记接口: path 相对 /api/, 其中 {id} 为数字 */
    void route(String method, String path, Handler handler) {
        String regex = path.replace("{id}", "(\\d+)");
        routes.add(new Route(method, Pattern.compile(regex), handler));
    }

    // ---------------------------------------------------------------- 请求

    /** 一次请求: 查询参数与表单字段合在 p 中 */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final List<String> vars = new ArrayList<>();
        byte[] body;

        Req(HttpExchange ex) {
            this.ex = ex;
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String msg) {
            if (!has(k)) {
                throw fail(msg);
            }
            return s(k);
        }

        int i(String k, int def) {
            if (!has(k)) {
                return def;
            }
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        double d(String k) {
            try {
                return has(k) ? Double.parseDouble(s(k)) : Double.NaN;
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        int id() {
            return Integer.parseInt(vars.get(0));
        }

        /** 令牌对应的用户, 没有则为 null */
        JsonObject optUser() {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth == null) {
                return null;
            }
            Integer uid = tokens.get(auth.replaceFirst("^Bearer\\s+", "").trim());
            return uid == null ? null : find("users", uid);
        }

        /** 需要登录的接口 */
        JsonObject user() {
            JsonObject u = optUser();
            if (u == null) {
                throw new ApiError(401, RELOGIN);
            }
            return u;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/files/")) {
                file(ex, path.substring(7));
            } else if (path.startsWith("/pages/")) {
                page(ex, path.substring(7));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws Exception {
        Req r = new Req(ex);
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        } else {
            r.body = body;
        }
        Route route = null;
        for (Route rt : routes) {
            Matcher m = rt.pattern.matcher(path);
            if (rt.method.equals(ex.getRequestMethod()) && m.matches()) {
                route = rt;
                for (int g = 1; g <= m.groupCount(); g++) {
                    r.vars.add(m.group(g));
                }
                break;
            }
        }
        int code = 200;
        String msg = "ok";
        JsonElement data = JsonNull.INSTANCE;
        if (route == null) {
            code = 404;
            msg = "接口不存在";
        } else {
            try {
                Object result;
                synchronized (this) {
                    result = route.handler.handle(r);
                }
                if (result instanceof byte[]) {
                    send(ex, 200, "image/png", (byte[]) result);
                    return;
                }
                data = absolute(GSON.toJsonTree(result));
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
            }
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        send(ex, route == null ? 404 : 200, "application/json; charset=utf-8",
                GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** 种子中的相对地址 "/files/x.png"、HTML 中的 ="/files/..." 都补上本机地址 */
    JsonElement absolute(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                o.add(en.getKey(), absolute(en.getValue()));
            }
            return o;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/files/") || s.startsWith("/pages/")) {
                return new JsonPrimitive(host() + s);
            }
            if (s.contains("\"/files/") || s.contains("\"/pages/")) {
                return new JsonPrimitive(s.replace("\"/files/", "\"" + host() + "/files/")
                        .replace("\"/pages/", "\"" + host() + "/pages/"));
            }
        }
        return e;
    }

    private static void form(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---------------------------------------------------------------- 数据帮助

    List<JsonObject> all(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(kind)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    JsonObject find(String kind, int id) {
        for (JsonElement e : db.getAsJsonArray(kind)) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 详情: 找不到时报错 */
    JsonObject item(String kind, int id) {
        JsonObject o = find(kind, id);
        if (o == null) {
            throw new ApiError(404, "内容不存在");
        }
        return o;
    }

    /** 新记录的 id */
    int nextId(String kind) {
        int max = 0;
        for (JsonObject o : all(kind)) {
            max = Math.max(max, num(o, "id"));
        }
        return max + 1;
    }

    static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double dbl(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonArray json(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    /** per_page / page(从 1 开始) 分页 */
    static JsonArray page(Req r, List<JsonObject> list) {
        int perPage = Math.max(1, Math.min(100, r.i("per_page", 10)));
        int from = (Math.max(1, r.i("page", 1)) - 1) * perPage;
        return json(list.subList(Math.min(from, list.size()), Math.min(from + perPage, list.size())));
    }

    static Comparator<JsonObject> byNum(String k) {
        return Comparator.comparingDouble(o -> dbl(o, k));
    }

    static Comparator<JsonObject> byStr(String k) {
        return Comparator.comparing(o -> str(o, k));
    }

    /** 两点间的大圆距离(米) */
    static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** 带坐标时给每条加上 distance(米) */
    static List<JsonObject> withDistance(Req r, List<JsonObject> list) {
        double lng = r.d("longitude");
        double lat = r.d("latitude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            if (!Double.isNaN(lng) && !Double.isNaN(lat)) {
                c.addProperty("distance", Math.round(distance(lng, lat, dbl(o, "longitude"), dbl(o, "latitude"))));
            }
            out.add(c);
        }
        return out;
    }

    /** 收藏类型 -> 数据表 */
    static String favorKind(String type) {
        if ("goods".equals(type)) {
            return "goods";
        } else if ("service".equals(type)) {
            return "services";
        } else if ("policy".equals(type)) {
            return "policies";
        }
        throw fail("收藏类型错误");
    }

    JsonObject favorOf(int userId, String type, int id) {
        for (JsonObject f : all("favors")) {
            if (num(f, "user_id") == userId && str(f, "type").equals(type) && num(f, "interact_id") == id) {
                return f;
            }
        }
        return null;
    }

    /** 详情的副本, 带上当前用户的 is_favor */
    JsonObject withFavor(Req r, JsonObject item, String type) {
        JsonObject u = r.optUser();
        JsonObject c = item.deepCopy();
        c.addProperty("is_favor", u != null && favorOf(num(u, "id"), type, num(item, "id")) != null);
        return c;
    }

    // ---------------------------------------------------------------- 静态文件与页面

    private void file(HttpExchange ex, String name) throws IOException {
        if (name.startsWith("uploads/")) {
            File f = new File(uploads, new File(name).getName());
            if (f.isFile()) {
                String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase();
                send(ex, 200, ext.matches("png|gif|webp") ? "image/" + ext
                        : ext.matches("jpe?g") ? "image/jpeg" : "application/octet-stream", Files.readAllBytes(f.toPath()));
                return;
            }
        } else if (name.matches("[\\w.-]+\\.png")) {
            // 占位图: 按名字取一种浅色
            BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
            g.fillRect(0, 0, 160, 120);
            g.dispose();
            send(ex, 200, "image/png", png(img));
            return;
        } else if (name.matches("docs/[\\w.-]+\\.pdf")) {
            send(ex, 200, "application/pdf", pdf(name.substring(5)));
            return;
        }
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** 一页的 PDF, 写着文件名 */
    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 770 Td (Dazhu County document: " + name + ") Tj ET";
        String[] objs = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", sb.length()));
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = sb.length();
        sb.append(xref).append("trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** /pages/<name>.html 来自种子的 pages; /pages/notice/<id>.html 由公告生成 */
    private void page(HttpExchange ex, String name) throws IOException {
        String title = null;
        String body = null;
        Matcher m = Pattern.compile("notice/(\\d+)\\.html").matcher(name);
        synchronized (this) {
            if (m.matches()) {
                JsonObject n = find("notices", Integer.parseInt(m.group(1)));
                if (n != null) {
                    n.addProperty("views", num(n, "views") + 1);
                    title = str(n, "title");
                    body = "<p style=\"color:#999\">" + str(n, "created_at") + "</p>" + str(n, "content");
                }
            } else if (name.endsWith(".html") && seed.getAsJsonObject("pages").has(name.substring(0, name.length() - 5))) {
                JsonArray pg = seed.getAsJsonObject("pages").getAsJsonArray(name.substring(0, name.length() - 5));
                title = pg.get(0).getAsString();
                body = pg.get(1).getAsString();
            }
        }
        if (title == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title><style>body{font-family:"
                + "sans-serif;padding:12px;line-height:1.6;color:#262626}</style></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
