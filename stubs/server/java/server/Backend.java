// Stand-in for the app's own server, which can't be had: a small JDK HttpServer + Gson backend on 127.0.0.1.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.function.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class Backend {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** 返回 data, 或 byte[] (PNG) */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final Map<Pattern, Handler> routes = new LinkedHashMap<>();
    private final JsonObject seed;
    final File uploads = Files.createTempDirectory("sdz-uploads").toFile();
    final Random random = new SecureRandom();
    public JsonObject db; // 测试可直接修改
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> sent = new HashMap<>(); // "type mobile" -> 最后发送的验证码
    final Set<String> spent = new HashSet<>(); // 已用掉的验证码
    final Map<String, String> captchas = new HashMap<>(); // 图形验证码 key -> 文字

    private Backend(int port) throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            seed = GSON.fromJson(new InputStreamReader(in, UTF_8), JsonObject.class);
        }
        reset();
        new ContentApi(this);
        new UserApi(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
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

    public synchronized void reset() {
        db = Seed.build(seed);
        tokens.clear();
        sent.clear();
        spent.clear();
        captchas.clear();
    }

    public synchronized String lastSms(String mobile, String type) {
        return sent.get(type + " " + mobile);
    }

    public synchronized String lastCaptcha(String key) {
        return captchas.get(key);
    }

    void route(String method, String path, Handler handler) {
        routes.put(Pattern.compile(method + " " + path.replace("{id}", "(\\d+)")), handler);
    }

    /** 查询参数与表单字段合在 p 中 */
    final class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final byte[] body;
        int id;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = ex.getRequestBody().readAllBytes();
            form(ex.getRequestURI().getRawQuery(), p);
            if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, UTF_8), p);
            }
        }

        String s(String k) {
            return p.getOrDefault(k, "").trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        String need(String k, String msg) {
            check(has(k), msg);
            return s(k);
        }

        int i(String k, int def) {
            return number(k, def, Integer::parseInt);
        }

        double d(String k) {
            return number(k, Double.NaN, Double::parseDouble);
        }

        <T> T number(String k, T def, Function<String, T> parse) {
            try {
                return has(k) ? parse.apply(s(k)) : def;
            } catch (NumberFormatException e) {
                throw fail("参数错误：" + k);
            }
        }

        boolean matches(JsonObject o, String k) {
            return !has(k) || num(o, k) == i(k, 0);
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String token() {
            String auth = header("Authorization");
            return auth == null ? null : auth.replaceFirst("^Bearer\\s+", "").trim();
        }

        JsonObject optUser() {
            Integer uid = tokens.get(token());
            return uid == null ? null : find("users", uid);
        }

        JsonObject user() {
            JsonObject u = optUser();
            if (u == null) {
                throw new ApiError(401, "登录已失效，请重新登录");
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
                notFound(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws Exception {
        Req r = new Req(ex);
        Handler handler = null;
        for (Map.Entry<Pattern, Handler> route : routes.entrySet()) {
            Matcher m = route.getKey().matcher(ex.getRequestMethod() + " " + path);
            if (m.matches()) {
                handler = route.getValue();
                r.id = m.groupCount() > 0 ? Integer.parseInt(m.group(1)) : 0;
                break;
            }
        }
        JsonObject envelope = obj("code", 404, "msg", "接口不存在", "data", null);
        try {
            if (handler != null) {
                Object data;
                synchronized (this) {
                    data = handler.handle(r);
                }
                if (data instanceof byte[]) {
                    send(ex, 200, "image/png", (byte[]) data);
                    return;
                }
                envelope = obj("code", 200, "msg", "ok", "data", data);
            }
        } catch (ApiError e) {
            envelope = obj("code", e.code, "msg", e.getMessage(), "data", null);
        }
        // 种子中的相对地址 "/files/x.png"、HTML 中的 ="/files/..." 都补上本机地址
        String json = GSON.toJson(envelope).replaceAll("\"(?=/(files|pages)/)", "\"" + host());
        send(ex, handler == null ? 404 : 200, "application/json; charset=utf-8", json.getBytes(UTF_8));
    }

    private static void form(String query, Map<String, String> into) throws IOException {
        for (String pair : query == null || query.isEmpty() ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
    }

    static ApiError fail(String msg) {
        return new ApiError(422, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw fail(msg);
        }
    }

    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsJsonObject()));
        return list;
    }

    List<JsonObject> all(String kind) {
        return list(db.getAsJsonArray(kind));
    }

    List<JsonObject> where(String kind, Predicate<JsonObject> test) {
        List<JsonObject> list = all(kind);
        list.removeIf(test.negate());
        return list;
    }

    JsonObject first(String kind, Predicate<JsonObject> test) {
        return all(kind).stream().filter(test).findFirst().orElse(null);
    }

    JsonObject find(String kind, int id) {
        return first(kind, o -> num(o, "id") == id);
    }

    JsonObject item(String kind, int id) {
        return Optional.ofNullable(find(kind, id)).orElseThrow(() -> new ApiError(404, "内容不存在"));
    }

    JsonObject viewed(String kind, int id) {
        JsonObject o = item(kind, id);
        o.addProperty("views", num(o, "views") + 1);
        return o;
    }

    JsonObject insert(String kind, JsonObject o) {
        db.getAsJsonArray(kind).add(o);
        return o;
    }

    int nextId(String kind) {
        return all(kind).stream().mapToInt(o -> num(o, "id")).max().orElse(0) + 1;
    }

    static JsonElement get(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static int num(JsonObject o, String k) {
        return get(o, k) == null ? 0 : o.get(k).getAsInt();
    }

    static double dbl(JsonObject o, String k) {
        return get(o, k) == null ? 0 : o.get(k).getAsDouble();
    }

    static String str(JsonObject o, String k) {
        return get(o, k) == null ? "" : o.get(k).getAsString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static JsonArray json(List<JsonObject> list) {
        return GSON.toJsonTree(list).getAsJsonArray();
    }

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

    /** 带坐标时副本加上 distance(米) */
    static List<JsonObject> withDistance(Req r, List<JsonObject> list) {
        double lng = r.d("longitude");
        double lat = r.d("latitude");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject c = o.deepCopy();
            if (!Double.isNaN(lng) && !Double.isNaN(lat)) {
                double dLat = Math.toRadians(dbl(o, "latitude") - lat);
                double dLng = Math.toRadians(dbl(o, "longitude") - lng);
                double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat))
                        * Math.cos(Math.toRadians(dbl(o, "latitude"))) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
                c.addProperty("distance", Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))));
            }
            out.add(c);
        }
        return out;
    }

    static String favorKind(String type) {
        String kind = type.equals("goods") ? "goods" : type.equals("service") ? "services"
                : type.equals("policy") ? "policies" : null;
        check(kind != null, "收藏类型错误");
        return kind;
    }

    JsonObject favorOf(int userId, String type, int id) {
        return first("favors", f -> num(f, "user_id") == userId && str(f, "type").equals(type)
                && num(f, "interact_id") == id);
    }

    /** 详情副本加上 is_favor, 浏览量加一 */
    JsonObject withFavor(Req r, String kind, String type) {
        JsonObject u = r.optUser();
        JsonObject c = viewed(kind, r.id).deepCopy();
        c.addProperty("is_favor", u != null && favorOf(num(u, "id"), type, r.id) != null);
        return c;
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File upload = new File(uploads, new File(name).getName());
        String ext = upload.getName().substring(upload.getName().lastIndexOf('.') + 1).toLowerCase();
        if (name.startsWith("uploads/") && upload.isFile()) {
            send(ex, 200, ext.matches("png|gif|webp") ? "image/" + ext : ext.matches("jpe?g") ? "image/jpeg"
                    : "application/octet-stream", Files.readAllBytes(upload.toPath()));
        } else if (name.matches("[\\w.-]+\\.png")) {
            // 占位图: 按名字取一种浅色
            send(ex, 200, "image/png", png(160, 120, Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f), g -> { }));
        } else if (name.matches("docs/[\\w.-]+\\.pdf")) {
            send(ex, 200, "application/pdf", pdf(name.substring(5)));
        } else {
            notFound(ex);
        }
    }

    static byte[] png(int width, int height, Color background, Consumer<Graphics2D> draw) throws IOException {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        draw.accept(g);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static byte[] pdf(String name) {
        String text = "BT /F1 18 Tf 72 770 Td (Dazhu County document: " + name + ") Tj ET";
        String[] objs = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        String pdf = "%PDF-1.4\n";
        String xref = "xref\n0 6\n0000000000 65535 f \n";
        for (int i = 0; i < objs.length; i++) {
            xref += String.format("%010d 00000 n \n", pdf.length());
            pdf += (i + 1) + " 0 obj\n" + objs[i] + "\nendobj\n";
        }
        return (pdf + xref + "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + pdf.length() + "\n%%EOF\n").getBytes(UTF_8);
    }

    private void page(HttpExchange ex, String name) throws IOException {
        Matcher m = Pattern.compile("notice/(\\d+)\\.html").matcher(name);
        String[] page = name.endsWith(".html") && !m.matches() ? GSON.fromJson(seed.getAsJsonObject("pages")
                .get(name.substring(0, name.length() - 5)), String[].class) : null; // {标题, 正文}
        synchronized (this) {
            JsonObject n = m.matches() ? find("notices", Integer.parseInt(m.group(1))) : null;
            if (n != null) {
                n.addProperty("views", num(n, "views") + 1);
                page = new String[]{str(n, "title"), "<p style=\"color:#999\">" + str(n, "created_at") + "</p>" + str(n, "content")};
            }
        }
        if (page == null) {
            notFound(ex);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + page[0] + "</title><style>body{font-family:"
                + "sans-serif;padding:12px;line-height:1.6;color:#262626}</style></head><body><h3>" + page[0] + "</h3>"
                + page[1] + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(UTF_8));
    }
}
