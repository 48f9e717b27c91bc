// Stand-in for the app's own server: builds the working data from seed.json (templates plus the
// short "more" entries, each laid over a template).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 种子数据: 各类列表的前几条是完整模板, "more" 中的每条复制一个同类模板后覆盖自己的字段;
 * 字符串中的 {字段} 换成该条的值, 未给出的浏览量与日期按 id 推出。
 */
final class Seed {
    private static final String[] GROUPS = {"type", "category_id", "service_category_id", "client", "position"};
    private static final Pattern FIELD = Pattern.compile("\\{(\\w+)\\}");
    private static final String[] KINDS = {"notices", "scenes", "services", "goods", "policies", "banners", "versions"};

    private Seed() {
    }

    static JsonObject build(JsonObject seed) {
        JsonObject db = seed.deepCopy();
        JsonObject more = db.has("more") ? db.getAsJsonObject("more") : new JsonObject();
        db.remove("more");
        db.remove("pages");
        for (String kind : KINDS) {
            expand(db.getAsJsonArray(kind), more.has(kind) ? more.getAsJsonArray(kind) : new JsonArray());
        }
        // 规格: id = 商品 id * 100 + 序号; 商品价 = 最低规格价; 改了价的复制品按比例调规格价
        for (JsonElement e : db.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray skus = g.getAsJsonArray("skus");
            double min = Double.MAX_VALUE;
            for (JsonElement s : skus) {
                min = Math.min(min, Backend.dbl(s.getAsJsonObject(), "price"));
            }
            double factor = g.has("price") ? Backend.dbl(g, "price") / min : 1;
            for (int k = 0; k < skus.size(); k++) {
                JsonObject s = skus.get(k).getAsJsonObject();
                s.addProperty("id", Backend.num(g, "id") * 100 + k + 1);
                s.addProperty("price", money(Backend.dbl(s, "price") * factor));
            }
            g.addProperty("price", money(min * factor));
        }
        // 评价: 每个商品 12 - id % 10 条, 由模板轮换
        JsonArray templates = db.getAsJsonArray("evaluations");
        JsonArray evaluations = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("goods")) {
            int gid = Backend.num(e.getAsJsonObject(), "id");
            for (int k = 0; k < 12 - gid % 10; k++) {
                JsonObject ev = templates.get((gid + k) % templates.size()).getAsJsonObject().deepCopy();
                ev.addProperty("id", evaluations.size() + 1);
                ev.addProperty("goods_id", gid);
                ev.addProperty("created_at", daysBefore(Backend.str(ev, "created_at"), k * 2 + gid % 3));
                evaluations.add(ev);
            }
        }
        db.add("evaluations", evaluations);
        db.add("favors", new JsonArray());
        db.add("orders", new JsonArray());
        db.add("real_names", new JsonArray());
        return db;
    }

    private static void expand(JsonArray list, JsonArray more) {
        int n = list.size();
        for (int i = 0; i < more.size(); i++) {
            JsonObject extra = more.get(i).getAsJsonObject();
            JsonObject o = template(list, n, extra, i).deepCopy();
            o.remove("id");
            int id = n + i + 1;
            if (!extra.has("views") && o.has("views")) {
                o.addProperty("views", (id * 53) % 900 + 20);
            }
            for (String date : new String[]{"publish_at", "created_at"}) {
                if (!extra.has(date) && o.has(date)) {
                    o.addProperty(date, daysBefore(Backend.str(o, date), (i + 1) * 3));
                }
            }
            for (Map.Entry<String, JsonElement> en : extra.entrySet()) {
                o.add(en.getKey(), en.getValue());
            }
            list.add(o);
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (!o.has("id")) {
                o.addProperty("id", i + 1);
            }
            // 字符串(及字符串数组)中的 {字段} 换成该条的字段值, 如 {id}、{name}、{title}
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                en.setValue(fill(en.getValue(), o));
            }
        }
    }

    private static JsonElement fill(JsonElement v, JsonObject o) {
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : v.getAsJsonArray()) {
                a.add(fill(x, o));
            }
            return a;
        }
        if (!v.isJsonPrimitive() || !v.getAsString().contains("{")) {
            return v;
        }
        Matcher m = FIELD.matcher(v.getAsString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            JsonElement f = o.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(f != null && f.isJsonPrimitive() ? f.getAsString() : m.group()));
        }
        return new JsonPrimitive(m.appendTail(sb).toString());
    }

    /** 与 extra 同分类(同 type / category_id ...)的模板轮换, 没有同类时按 i % n */
    private static JsonObject template(JsonArray list, int n, JsonObject extra, int i) {
        List<JsonObject> same = new ArrayList<>();
        for (int t = 0; t < n; t++) {
            JsonObject o = list.get(t).getAsJsonObject();
            boolean match = true;
            for (String k : GROUPS) {
                match &= !extra.has(k) || !o.has(k) || extra.get(k).equals(o.get(k));
            }
            if (match) {
                same.add(o);
            }
        }
        return same.isEmpty() ? list.get(i % n).getAsJsonObject() : same.get(i % same.size());
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String daysBefore(String time, int days) {
        return LocalDateTime.parse(time, Backend.TIME).minusDays(days).format(Backend.TIME);
    }
}
