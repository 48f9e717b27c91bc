// Stand-in for the app's own server: SMS codes (printed on the console, never sent), the graphical
// captcha, accounts and tokens, profile, upload, real name, phone binding, third-party unbinding,
// account cancellation and favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户: 短信与图形验证码、注册登录、密码、资料、上传、实名、换绑手机、解绑第三方、注销、收藏
 */
final class UserApi {
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Backend b;

    UserApi(Backend b) {
        this.b = b;
        b.route("POST", "sms/register/send", r -> sendSms("register", r.s("mobile")));
        b.route("POST", "sms/register/valid", r -> checkSms("register", r.s("mobile"), r.s("captcha")));
        b.route("POST", "sms/send", this::smsSend);
        b.route("POST", "sms/valid", r -> checkSms(r.s("type"), r.s("mobile"), r.s("captcha")));
        b.route("GET", "captcha/graphical", this::graphicalCaptcha);
        b.route("POST", "register", this::register);
        b.route("POST", "password/forget", this::forgetPassword);
        b.route("POST", "login", this::login);
        b.route("POST", "login/sms", this::loginBySms);
        b.route("POST", "logout", this::logout);
        b.route("GET", "user/profile", r -> profile(r.user()));
        b.route("POST", "user/profile", this::modifyProfile);
        b.route("POST", "password/modify", this::modifyPassword);
        b.route("POST", "upload", this::upload);
        b.route("GET", "user/real-name/{id}", this::realName);
        b.route("POST", "user/real-name", this::submitRealName);
        b.route("POST", "user/mobile", this::bindMobile);
        b.route("POST", "user/unbind", this::unbind);
        b.route("GET", "user/cancel/status", r -> cancelStatus(r.user()));
        b.route("GET", "user/cancel/check", this::cancelCheck);
        b.route("POST", "user/cancel/code", this::cancelCode);
        b.route("POST", "user/cancel/apply", this::cancelApply);
        b.route("POST", "user/cancel/recall", this::cancelRecall);
        b.route("POST", "favor", this::favor);
        b.route("GET", "favors", this::favors);
    }

    // ---------------------------------------------------------------- 验证码

    private JsonObject userByMobile(String mobile) {
        for (JsonObject u : b.all("users")) {
            if (Backend.str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static void checkMobile(String mobile) {
        if (!mobile.matches("1[3-9]\\d{9}")) {
            throw Backend.fail("请输入正确的手机号");
        }
    }

    /** register/bind 要求未注册, login/forget/change/cancel 要求已注册; 6 位数字打印在控制台 */
    private Object sendSms(String type, String mobile) {
        checkMobile(mobile);
        boolean registered = userByMobile(mobile) != null;
        if ((type.equals("register") || type.equals("bind")) && registered) {
            throw Backend.fail("手机号已注册");
        }
        if (!type.matches("register|bind") && !registered) {
            throw Backend.fail("手机号未注册");
        }
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.sent.put(type + " " + mobile, code);
        b.spent.remove(type + " " + mobile);
        System.out.println("SMS " + type + " " + mobile + " " + code);
        return null;
    }

    private Object checkSms(String type, String mobile, String code) {
        String key = type + " " + mobile;
        if (code.isEmpty() || !code.equals(b.sent.get(key)) || b.spent.contains(key)) {
            throw Backend.fail("验证码错误");
        }
        return null;
    }

    /** 验证并用掉验证码 */
    private void useSms(String type, String mobile, String code) {
        checkSms(type, mobile, code);
        b.spent.add(type + " " + mobile);
    }

    private Object smsSend(Backend.Req r) {
        String type = r.s("type");
        if (!type.matches("login|forget|change|bind")) {
            throw Backend.fail("验证码类型错误");
        }
        if (type.equals("change")) {
            String key = r.s("graphical_key");
            String text = b.captchas.get(key);
            if (text == null || !text.equalsIgnoreCase(r.s("graphical_captcha"))) {
                throw Backend.fail("图形验证码错误");
            }
            JsonObject user = r.optUser();
            if (user != null && !Backend.str(user, "mobile").equals(r.s("mobile"))) {
                throw Backend.fail("请输入当前绑定的手机号");
            }
            b.captchas.remove(key);
        }
        return sendSms(type, r.s("mobile"));
    }

    /** key 对应 4 个随机字符, 画在浅色底上 */
    private Object graphicalCaptcha(Backend.Req r) throws IOException {
        String key = r.need("key", "缺少参数 key");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(b.random.nextInt(CAPTCHA_CHARS.length())));
        }
        b.captchas.put(key, text.toString());
        System.out.println("CAPTCHA " + key + " " + text);
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xEFF3FF));
        g.fillRect(0, 0, 120, 44);
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(150 + b.random.nextInt(80), 150 + b.random.nextInt(80), 150 + b.random.nextInt(80)));
            g.drawLine(b.random.nextInt(120), b.random.nextInt(44), b.random.nextInt(120), b.random.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(b.random.nextInt(110), b.random.nextInt(110), 60 + b.random.nextInt(120)));
            g.drawString(String.valueOf(text.charAt(i)), 10 + i * 27, 32 + b.random.nextInt(7) - 3);
        }
        g.dispose();
        return Backend.png(img);
    }

    // ---------------------------------------------------------------- 账号

    private static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw Backend.fail("密码长度为6-20位");
        }
    }

    private Object register(Backend.Req r) {
        String mobile = r.s("mobile");
        checkMobile(mobile);
        if (userByMobile(mobile) != null) {
            throw Backend.fail("手机号已注册");
        }
        checkPassword(r.s("password"));
        useSms("register", mobile, r.s("captcha"));
        JsonObject u = new JsonObject();
        u.addProperty("id", b.nextId("users"));
        u.addProperty("mobile", mobile);
        u.addProperty("password", r.s("password"));
        u.addProperty("nickname", "竹乡用户" + mobile.substring(7));
        u.addProperty("avatar", "/files/avatar.png");
        u.addProperty("gender", 0);
        u.addProperty("region", "");
        u.addProperty("is_real_name", 0);
        u.addProperty("is_wechat", 0);
        u.addProperty("is_aliyun", 0);
        u.addProperty("status", 1);
        u.add("cancel_at", null);
        u.addProperty("created_at", Backend.now());
        b.db.getAsJsonArray("users").add(u);
        return null;
    }

    private Object forgetPassword(Backend.Req r) {
        JsonObject u = userByMobile(r.s("mobile"));
        if (u == null) {
            throw Backend.fail("手机号未注册");
        }
        checkPassword(r.s("password"));
        useSms("forget", r.s("mobile"), r.s("captcha"));
        u.addProperty("password", r.s("password"));
        return null;
    }

    /** {token, user} */
    private JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString();
        b.tokens.put(token, Backend.num(u, "id"));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.add("user", profile(u));
        return result;
    }

    private Object login(Backend.Req r) {
        JsonObject u = userByMobile(r.need("account", "请输入账号"));
        if (u == null) {
            throw Backend.fail("账号未注册");
        }
        if (!Backend.str(u, "password").equals(r.need("password", "请输入密码"))) {
            throw Backend.fail("密码错误");
        }
        return signIn(u);
    }

    private Object loginBySms(Backend.Req r) {
        JsonObject u = userByMobile(r.s("mobile"));
        if (u == null) {
            throw Backend.fail("手机号未注册");
        }
        useSms("login", r.s("mobile"), r.s("captcha"));
        return signIn(u);
    }

    private Object logout(Backend.Req r) {
        r.user();
        b.tokens.remove(r.ex.getRequestHeaders().getFirst("Authorization").replaceFirst("^Bearer\\s+", "").trim());
        return null;
    }

    /** MineBean: 用户去掉密码 */
    private static JsonObject profile(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    private Object modifyProfile(Backend.Req r) {
        JsonObject u = r.user();
        if (r.p.containsKey("nickname")) {
            String nickname = r.need("nickname", "昵称不能为空");
            if (nickname.length() > 16) {
                throw Backend.fail("昵称不能超过16个字");
            }
            u.addProperty("nickname", nickname);
        }
        if (r.has("gender")) {
            int gender = r.i("gender", 0);
            if (gender != 1 && gender != 2) {
                throw Backend.fail("性别参数错误");
            }
            u.addProperty("gender", gender);
        }
        if (r.has("avatar")) {
            u.addProperty("avatar", r.s("avatar"));
        }
        if (r.p.containsKey("region")) {
            u.addProperty("region", r.s("region"));
        }
        return null;
    }

    private Object modifyPassword(Backend.Req r) {
        JsonObject u = r.user();
        if (!Backend.str(u, "password").equals(r.s("old_password"))) {
            throw Backend.fail("原密码错误");
        }
        checkPassword(r.s("password"));
        u.addProperty("password", r.s("password"));
        return null;
    }

    /** multipart/form-data 的 file 字段存到临时目录, 返回 {path: 完整地址} */
    private Object upload(Backend.Req r) throws IOException {
        r.user();
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        if (!bm.find() || r.body == null) {
            throw Backend.fail("请选择文件");
        }
        // ISO-8859-1 按字节一一对应, 切出的内容即原始字节
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + bm.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0 || !part.substring(0, headEnd).matches("(?s).*name=\"file\".*")) {
                continue;
            }
            byte[] content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2))
                    .getBytes(StandardCharsets.ISO_8859_1);
            if (content.length == 0) {
                break;
            }
            Matcher fm = Pattern.compile("filename=\"[^\"]*?\\.(\\w{1,5})\"").matcher(part.substring(0, headEnd));
            String name = UUID.randomUUID() + "." + (fm.find() ? fm.group(1).toLowerCase() : "bin");
            Files.write(new File(b.uploads, name).toPath(), content);
            JsonObject result = new JsonObject();
            result.addProperty("path", b.host() + "/files/uploads/" + name);
            return result;
        }
        throw Backend.fail("请选择文件");
    }

    // ---------------------------------------------------------------- 实名、手机号、第三方

    private JsonObject latestRealName(int userId) {
        JsonObject latest = null;
        for (JsonObject o : b.all("real_names")) {
            if (Backend.num(o, "user_id") == userId) {
                latest = o;
            }
        }
        return latest;
    }

    private Object realName(Backend.Req r) {
        if (Backend.num(r.user(), "id") != r.id()) {
            throw Backend.fail("无权查看");
        }
        return latestRealName(r.id());
    }

    /** 提交后 status 0(审核中), 等待审核 */
    private Object submitRealName(Backend.Req r) {
        JsonObject u = r.user();
        String name = r.need("name", "请输入真实姓名");
        String idCard = r.s("id_card").toUpperCase();
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw Backend.fail("请输入正确的身份证号");
        }
        JsonObject latest = latestRealName(Backend.num(u, "id"));
        if (Backend.num(u, "is_real_name") == 1 || latest != null && Backend.num(latest, "status") == 1) {
            throw Backend.fail("已完成实名认证");
        }
        if (latest != null && Backend.num(latest, "status") == 0) {
            throw Backend.fail("实名认证审核中");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", b.nextId("real_names"));
        o.addProperty("user_id", Backend.num(u, "id"));
        o.addProperty("name", name);
        o.addProperty("id_card", idCard);
        o.addProperty("status", 0);
        o.addProperty("created_at", Backend.now());
        b.db.getAsJsonArray("real_names").add(o);
        return o;
    }

    private Object bindMobile(Backend.Req r) {
        JsonObject u = r.user();
        String mobile = r.s("mobile");
        checkMobile(mobile);
        if (userByMobile(mobile) != null) {
            throw Backend.fail("手机号已注册");
        }
        useSms("bind", mobile, r.s("captcha"));
        u.addProperty("mobile", mobile);
        return null;
    }

    /** platform wechat/alipay -> is_wechat/is_aliyun 置 0 */
    private Object unbind(Backend.Req r) {
        JsonObject u = r.user();
        String platform = r.s("platform");
        String field = platform.equals("wechat") ? "is_wechat" : platform.matches("alipay|aliyun") ? "is_aliyun" : null;
        if (field == null) {
            throw Backend.fail("平台参数错误");
        }
        if (Backend.num(u, field) != 1) {
            throw Backend.fail("尚未绑定该平台");
        }
        u.addProperty(field, 0);
        return null;
    }

    // ---------------------------------------------------------------- 注销账号

    /** {status 1 正常 / 2 已申请, cancel_at 生效时间} */
    private static JsonObject cancelStatus(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("status", Backend.num(u, "status"));
        o.add("cancel_at", u.get("cancel_at"));
        return o;
    }

    private boolean hasUnfinishedOrder(JsonObject u) {
        for (JsonObject o : b.all("orders")) {
            if (Backend.num(o, "user_id") == Backend.num(u, "id") && Backend.num(o, "status") < 4) {
                return true;
            }
        }
        return false;
    }

    /** {is_send 已发过注销验证码, mobile, has_unfinished_order 有未完成订单(提示用)} */
    private Object cancelCheck(Backend.Req r) {
        JsonObject u = r.user();
        String key = "cancel " + Backend.str(u, "mobile");
        JsonObject o = new JsonObject();
        o.addProperty("is_send", b.sent.containsKey(key) && !b.spent.contains(key));
        o.addProperty("mobile", Backend.str(u, "mobile"));
        o.addProperty("has_unfinished_order", hasUnfinishedOrder(u));
        return o;
    }

    private Object cancelCode(Backend.Req r) {
        JsonObject u = r.user();
        if (Backend.num(u, "status") == 2) {
            throw Backend.fail("已申请注销");
        }
        return sendSms("cancel", Backend.str(u, "mobile"));
    }

    private Object cancelApply(Backend.Req r) {
        JsonObject u = r.user();
        if (Backend.num(u, "status") == 2) {
            throw Backend.fail("已申请注销");
        }
        useSms("cancel", Backend.str(u, "mobile"), r.s("captcha"));
        u.addProperty("status", 2);
        u.addProperty("cancel_at", LocalDateTime.now().plusDays(7).format(Backend.TIME));
        return cancelStatus(u);
    }

    private Object cancelRecall(Backend.Req r) {
        JsonObject u = r.user();
        if (Backend.num(u, "status") != 2) {
            throw Backend.fail("未申请注销");
        }
        u.addProperty("status", 1);
        u.add("cancel_at", null);
        return null;
    }

    // ---------------------------------------------------------------- 收藏

    /** 收藏/取消收藏, 返回 {is_favor 1/0} */
    private Object favor(Backend.Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        int id = r.i("id", 0);
        if (b.find(Backend.favorKind(type), id) == null) {
            throw Backend.fail("收藏的内容不存在");
        }
        JsonObject f = b.favorOf(Backend.num(u, "id"), type, id);
        JsonArray favors = b.db.getAsJsonArray("favors");
        boolean added = f == null;
        if (!added) {
            favors.remove(f);
        } else {
            f = new JsonObject();
            f.addProperty("id", b.nextId("favors"));
            f.addProperty("user_id", Backend.num(u, "id"));
            f.addProperty("type", type);
            f.addProperty("interact_id", id);
            f.addProperty("created_at", Backend.now());
            favors.add(f);
        }
        JsonObject result = new JsonObject();
        result.addProperty("is_favor", added ? 1 : 0);
        return result;
    }

    /** [{id, created_at, interact: 内容}], 新收藏在前 */
    private Object favors(Backend.Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        String kind = Backend.favorKind(type);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : b.all("favors")) {
            JsonObject item = b.find(kind, Backend.num(f, "interact_id"));
            if (Backend.num(f, "user_id") == Backend.num(u, "id") && Backend.str(f, "type").equals(type) && item != null) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Backend.num(f, "id"));
                o.addProperty("created_at", Backend.str(f, "created_at"));
                o.add("interact", item);
                list.add(o);
            }
        }
        Collections.reverse(list);
        return Backend.page(r, list);
    }
}
