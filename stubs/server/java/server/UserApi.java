// Stand-in for the app's own server: SMS (printed, never sent), captcha, accounts, profile, upload, real name, cancellation, favourites.
package server;

import com.google.gson.JsonObject;
import server.Backend.Req;

import java.awt.*;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static server.Backend.*;

final class UserApi {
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
        b.route("POST", "user/cancel/code", r -> sendSms("cancel", str(notCancelling(r), "mobile")));
        b.route("POST", "user/cancel/apply", this::cancelApply);
        b.route("POST", "user/cancel/recall", this::cancelRecall);
        b.route("POST", "favor", this::favor);
        b.route("GET", "favors", this::favors);
    }

    private JsonObject userByMobile(String mobile) {
        return b.first("users", u -> str(u, "mobile").equals(mobile));
    }

    private JsonObject registeredUser(String mobile) {
        JsonObject u = userByMobile(mobile);
        check(u != null, "手机号未注册");
        return u;
    }

    private static void checkMobile(String mobile) {
        check(mobile.matches("1[3-9]\\d{9}"), "请输入正确的手机号");
    }

    private void checkNewMobile(String mobile) {
        checkMobile(mobile);
        check(userByMobile(mobile) == null, "手机号已注册");
    }

    private Object sendSms(String type, String mobile) {
        if (type.matches("register|bind")) {
            checkNewMobile(mobile);
        } else {
            checkMobile(mobile);
            registeredUser(mobile);
        }
        String code = String.format("%06d", b.random.nextInt(1000000));
        b.sent.put(type + " " + mobile, code);
        b.spent.remove(type + " " + mobile);
        System.out.println("SMS " + type + " " + mobile + " " + code);
        return null;
    }

    private Object checkSms(String type, String mobile, String code) {
        String key = type + " " + mobile;
        check(!code.isEmpty() && code.equals(b.sent.get(key)) && !b.spent.contains(key), "验证码错误");
        return null;
    }

    private void useSms(String type, String mobile, String code) {
        checkSms(type, mobile, code);
        b.spent.add(type + " " + mobile);
    }

    private Object smsSend(Req r) {
        String type = r.s("type");
        check(type.matches("login|forget|change|bind"), "验证码类型错误");
        if (type.equals("change")) {
            String text = b.captchas.get(r.s("graphical_key"));
            check(text != null && text.equalsIgnoreCase(r.s("graphical_captcha")), "图形验证码错误");
            JsonObject user = r.optUser();
            check(user == null || str(user, "mobile").equals(r.s("mobile")), "请输入当前绑定的手机号");
            b.captchas.remove(r.s("graphical_key"));
        }
        return sendSms(type, r.s("mobile"));
    }

    private Object graphicalCaptcha(Req r) throws Exception {
        String key = r.need("key", "缺少参数 key");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(b.random.nextInt(32)));
        }
        b.captchas.put(key, text.toString());
        System.out.println("CAPTCHA " + key + " " + text);
        return png(120, 44, new Color(0xEFF3FF), g -> {
            g.setStroke(new BasicStroke(1.5f));
            for (int i = 0; i < 5; i++) {
                g.setColor(new Color(150 + b.random.nextInt(80), 150 + b.random.nextInt(80), 150 + b.random.nextInt(80)));
                g.drawLine(b.random.nextInt(120), b.random.nextInt(44), b.random.nextInt(120), b.random.nextInt(44));
            }
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
            for (int i = 0; i < 4; i++) {
                g.setColor(new Color(b.random.nextInt(110), b.random.nextInt(110), 60 + b.random.nextInt(120)));
                g.drawString(String.valueOf(text.charAt(i)), 10 + i * 27, 29 + b.random.nextInt(7));
            }
        });
    }

    private static void checkPassword(String password) {
        check(password.length() >= 6 && password.length() <= 20, "密码长度为6-20位");
    }

    private Object register(Req r) {
        String mobile = r.s("mobile");
        checkNewMobile(mobile);
        checkPassword(r.s("password"));
        useSms("register", mobile, r.s("captcha"));
        b.insert("users", obj("id", b.nextId("users"), "mobile", mobile, "password", r.s("password"),
                "nickname", "竹乡用户" + mobile.substring(7), "avatar", "/files/avatar.png", "gender", 0, "region", "",
                "is_real_name", 0, "is_wechat", 0, "is_aliyun", 0, "status", 1, "cancel_at", null, "created_at", now()));
        return null;
    }

    private Object forgetPassword(Req r) {
        JsonObject u = registeredUser(r.s("mobile"));
        checkPassword(r.s("password"));
        useSms("forget", r.s("mobile"), r.s("captcha"));
        u.addProperty("password", r.s("password"));
        return null;
    }

    private JsonObject signIn(JsonObject u) {
        String token = UUID.randomUUID().toString();
        b.tokens.put(token, num(u, "id"));
        return obj("token", token, "user", profile(u));
    }

    private Object login(Req r) {
        JsonObject u = userByMobile(r.need("account", "请输入账号"));
        check(u != null, "账号未注册");
        check(str(u, "password").equals(r.need("password", "请输入密码")), "密码错误");
        return signIn(u);
    }

    private Object loginBySms(Req r) {
        JsonObject u = registeredUser(r.s("mobile"));
        useSms("login", r.s("mobile"), r.s("captcha"));
        return signIn(u);
    }

    private Object logout(Req r) {
        r.user();
        b.tokens.remove(r.token());
        return null;
    }

    private static JsonObject profile(JsonObject u) {
        JsonObject c = u.deepCopy();
        c.remove("password");
        return c;
    }

    private Object modifyProfile(Req r) {
        JsonObject u = r.user();
        if (r.p.containsKey("nickname")) {
            check(r.need("nickname", "昵称不能为空").length() <= 16, "昵称不能超过16个字");
            u.addProperty("nickname", r.s("nickname"));
        }
        if (r.has("gender")) {
            check(r.i("gender", 0) == 1 || r.i("gender", 0) == 2, "性别参数错误");
            u.addProperty("gender", r.i("gender", 0));
        }
        if (r.has("avatar")) {
            u.addProperty("avatar", r.s("avatar"));
        }
        if (r.p.containsKey("region")) {
            u.addProperty("region", r.s("region"));
        }
        return null;
    }

    private Object modifyPassword(Req r) {
        JsonObject u = r.user();
        check(str(u, "password").equals(r.s("old_password")), "原密码错误");
        checkPassword(r.s("password"));
        u.addProperty("password", r.s("password"));
        return null;
    }

    private Object upload(Req r) throws Exception {
        r.user();
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(r.header("Content-Type")));
        check(boundary.find(), "请选择文件");
        // ISO-8859-1 按字节一一对应
        for (String part : new String(r.body, ISO_8859_1).split(Pattern.quote("--" + boundary.group(1)))) {
            int headEnd = part.indexOf("\r\n\r\n");
            String head = part.substring(0, Math.max(headEnd, 0));
            if (headEnd >= 0 && head.matches("(?s).*name=\"file\".*")) {
                byte[] content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2)).getBytes(ISO_8859_1);
                check(content.length > 0, "请选择文件");
                Matcher ext = Pattern.compile("filename=\"[^\"]*?\\.(\\w{1,5})\"").matcher(head);
                String name = UUID.randomUUID() + "." + (ext.find() ? ext.group(1).toLowerCase() : "bin");
                Files.write(new File(b.uploads, name).toPath(), content);
                return obj("path", b.host() + "/files/uploads/" + name);
            }
        }
        throw fail("请选择文件");
    }

    private JsonObject latestRealName(int userId) {
        List<JsonObject> mine = b.where("real_names", o -> num(o, "user_id") == userId);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private Object realName(Req r) {
        check(num(r.user(), "id") == r.id, "无权查看");
        return latestRealName(r.id);
    }

    private Object submitRealName(Req r) {
        JsonObject u = r.user();
        String name = r.need("name", "请输入真实姓名");
        String idCard = r.s("id_card").toUpperCase();
        check(idCard.matches("\\d{17}[\\dX]"), "请输入正确的身份证号");
        JsonObject latest = latestRealName(num(u, "id"));
        int status = latest == null ? -1 : num(latest, "status");
        check(num(u, "is_real_name") != 1 && status != 1, "已完成实名认证");
        check(status != 0, "实名认证审核中");
        return b.insert("real_names", obj("id", b.nextId("real_names"), "user_id", num(u, "id"), "name", name,
                "id_card", idCard, "status", 0, "created_at", now()));
    }

    private Object bindMobile(Req r) {
        JsonObject u = r.user();
        checkNewMobile(r.s("mobile"));
        useSms("bind", r.s("mobile"), r.s("captcha"));
        u.addProperty("mobile", r.s("mobile"));
        return null;
    }

    private Object unbind(Req r) {
        JsonObject u = r.user();
        String platform = r.s("platform");
        String field = platform.equals("wechat") ? "is_wechat" : platform.matches("alipay|aliyun") ? "is_aliyun" : null;
        check(field != null, "平台参数错误");
        check(num(u, field) == 1, "尚未绑定该平台");
        u.addProperty(field, 0);
        return null;
    }

    private static JsonObject cancelStatus(JsonObject u) {
        return obj("status", num(u, "status"), "cancel_at", u.get("cancel_at"));
    }

    private Object cancelCheck(Req r) {
        JsonObject u = r.user();
        String key = "cancel " + str(u, "mobile");
        return obj("is_send", b.sent.containsKey(key) && !b.spent.contains(key), "mobile", str(u, "mobile"),
                "has_unfinished_order", b.first("orders", o -> num(o, "user_id") == num(u, "id") && num(o, "status") < 4) != null);
    }

    private JsonObject notCancelling(Req r) {
        JsonObject u = r.user();
        check(num(u, "status") != 2, "已申请注销");
        return u;
    }

    private Object cancelApply(Req r) {
        JsonObject u = notCancelling(r);
        useSms("cancel", str(u, "mobile"), r.s("captcha"));
        u.addProperty("status", 2);
        u.addProperty("cancel_at", LocalDateTime.now().plusDays(7).format(TIME));
        return cancelStatus(u);
    }

    private Object cancelRecall(Req r) {
        JsonObject u = r.user();
        check(num(u, "status") == 2, "未申请注销");
        u.addProperty("status", 1);
        u.add("cancel_at", null);
        return null;
    }

    private Object favor(Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        int id = r.i("id", 0);
        check(b.find(favorKind(type), id) != null, "收藏的内容不存在");
        JsonObject f = b.favorOf(num(u, "id"), type, id);
        if (f != null) {
            b.db.getAsJsonArray("favors").remove(f);
        } else {
            b.insert("favors", obj("id", b.nextId("favors"), "user_id", num(u, "id"), "type", type, "interact_id", id,
                    "created_at", now()));
        }
        return obj("is_favor", f == null ? 1 : 0);
    }

    private Object favors(Req r) {
        JsonObject u = r.user();
        String type = r.s("type");
        String kind = favorKind(type);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject f : b.where("favors", f -> num(f, "user_id") == num(u, "id") && str(f, "type").equals(type))) {
            JsonObject item = b.find(kind, num(f, "interact_id"));
            if (item != null) {
                list.add(0, obj("id", num(f, "id"), "created_at", str(f, "created_at"), "interact", item));
            }
        }
        return page(r, list);
    }
}
