// Stand-in for the app's own server: builds its working data from seed.json.
package server;

import com.google.gson.*;

import java.time.LocalDateTime;
import java.util.*;
import java.util.regex.*;

import static server.Backend.*;

/**
 * 种子数据: 列表可写成 [[键...], [值...], ...](行可短于键); 各列表的前几条是模板, "more" 中的每条复制一个同类
 * 模板后覆盖自己的字段; 没有 id 的按序号编号; 字符串中的 {字段} 换成该条的值; 未给出的浏览量与日期按序号推出。
 */
final class Seed {
    private static final String[] GROUPS = {"type", "category_id", "service_category_id", "client", "position"};

    static JsonObject build(JsonObject seed) {
        JsonObject db = seed.deepCopy();
        JsonObject more = db.remove("more").getAsJsonObject();
        db.remove("pages");
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                expand(objects(e.getValue()), objects(more.get(e.getKey())));
            }
        }
        List<JsonObject> templates = list(db.getAsJsonArray("evaluations"));
        JsonArray evaluations = new JsonArray();
        for (JsonObject g : list(db.getAsJsonArray("goods"))) {
            // 规格 id = 商品 id * 100 + 序号; 商品价 = 最低规格价, 给了商品价时规格价按比例调
            List<JsonObject> skus = list(g.getAsJsonArray("skus"));
            double min = skus.stream().mapToDouble(s -> dbl(s, "price")).min().orElse(Double.MAX_VALUE);
            double factor = g.has("price") ? dbl(g, "price") / min : 1;
            for (int k = 0; k < skus.size(); k++) {
                skus.get(k).addProperty("id", num(g, "id") * 100 + k + 1);
                skus.get(k).addProperty("price", money(dbl(skus.get(k), "price") * factor));
            }
            g.addProperty("price", money(min * factor));
            // 每个商品 12 - id % 10 条评价, 由模板轮换
            int gid = num(g, "id");
            for (int k = 0; k < 12 - gid % 10; k++) {
                JsonObject ev = templates.get((gid + k) % templates.size()).deepCopy();
                ev.addProperty("id", evaluations.size() + 1);
                ev.addProperty("goods_id", gid);
                ev.addProperty("created_at", daysBefore(str(ev, "created_at"), k * 2 + gid % 3));
                evaluations.add(ev);
            }
        }
        db.add("evaluations", evaluations);
        return db;
    }

    private static JsonArray objects(JsonElement rows) {
        JsonArray list = rows == null ? new JsonArray() : rows.getAsJsonArray();
        JsonArray keys = list.size() > 0 && list.get(0).isJsonArray() ? list.remove(0).getAsJsonArray() : null;
        for (int i = 0; keys != null && i < list.size(); i++) {
            if (list.get(i).isJsonArray()) {
                JsonObject o = new JsonObject();
                JsonArray row = list.get(i).getAsJsonArray();
                for (int k = 0; k < row.size(); k++) {
                    o.add(keys.get(k).getAsString(), row.get(k));
                }
                list.set(i, o);
            }
        }
        return list;
    }

    private static void expand(JsonArray list, JsonArray more) {
        int n = list.size();
        for (int i = 0; i < more.size(); i++) {
            JsonObject extra = more.get(i).getAsJsonObject();
            JsonObject o = template(list, n, extra, i).deepCopy();
            o.remove("id");
            if (!extra.has("views") && o.has("views")) {
                o.addProperty("views", ((n + i + 1) * 53) % 900 + 20);
            }
            for (String date : new String[]{"publish_at", "created_at"}) {
                if (!extra.has(date) && o.has(date)) {
                    o.addProperty(date, daysBefore(str(o, date), (i + 1) * 3));
                }
            }
            extra.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
            list.add(o);
        }
        for (int i = 0; i < list.size(); i++) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (!o.has("id")) {
                o.addProperty("id", i + 1);
            }
            o.entrySet().forEach(e -> e.setValue(fill(e.getValue(), o)));
        }
    }

    private static JsonObject template(JsonArray items, int n, JsonObject extra, int i) {
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject o : list(items).subList(0, n)) {
            if (Arrays.stream(GROUPS).allMatch(k -> !extra.has(k) || !o.has(k) || extra.get(k).equals(o.get(k)))) {
                same.add(o);
            }
        }
        return same.isEmpty() ? items.get(i % n).getAsJsonObject() : same.get(i % same.size());
    }

    private static JsonElement fill(JsonElement v, JsonObject o) {
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            v.getAsJsonArray().forEach(x -> a.add(fill(x, o)));
            return a;
        }
        if (!v.isJsonPrimitive() || !v.getAsString().contains("{")) {
            return v;
        }
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(v.getAsString());
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            JsonElement f = o.get(m.group(1));
            m.appendReplacement(sb, Matcher.quoteReplacement(f != null && f.isJsonPrimitive() ? f.getAsString() : m.group()));
        }
        return new JsonPrimitive(m.appendTail(sb).toString());
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String daysBefore(String time, int days) {
        return LocalDateTime.parse(time, TIME).minusDays(days).format(TIME);
    }
}
