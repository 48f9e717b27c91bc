// Stand-in for the app's own server: home, banners, search, scenic spots and the app version.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 首页、轮播图、搜索、景区、版本
 */
final class ContentApi {
    private static final String[] SKY = {"晴", "多云", "阴", "小雨", "多云转晴"};
    private static final int[] LOW = {3, 5, 9, 14, 18, 22, 24, 24, 20, 15, 10, 5};

    private final Backend b;

    ContentApi(Backend b) {
        this.b = b;
        b.route("GET", "home", this::home);
        b.route("GET", "banners", this::banners);
        b.route("GET", "search", this::search);
        b.route("GET", "scenes", this::scenes);
        b.route("GET", "scenes/{id}", this::scene);
        b.route("GET", "version/latest", this::latestVersion);
    }

    private Object home(Backend.Req r) {
        LocalDate today = LocalDate.now();
        int low = LOW[today.getMonthValue() - 1] + today.getDayOfMonth() % 3;
        JsonObject home = new JsonObject();
        home.addProperty("weather", "大竹县 " + SKY[today.getDayOfYear() % SKY.length] + " " + low + "~" + (low + 8) + "℃");
        home.add("notices", top(b.all("notices"), Backend.byStr("created_at"), 3));
        home.add("services", top(b.all("services"), Backend.byNum("views"), 4));
        home.add("scenes", top(b.all("scenes"), Backend.byNum("views"), 4));
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : b.all("goods")) {
            if (Backend.num(g, "is_recommend") == 1) {
                goods.add(g);
            }
        }
        home.add("goods", top(goods, Backend.byNum("sale_num"), 4));
        home.add("policies", top(b.all("policies"), Backend.byStr("publish_at"), 4));
        return home;
    }

    /** 按 key 从大到小取前 n 条 */
    private static JsonArray top(List<JsonObject> list, Comparator<JsonObject> key, int n) {
        list.sort(key.reversed());
        return Backend.json(list.subList(0, Math.min(n, list.size())));
    }

    private Object banners(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.all("banners")) {
            if ((!r.has("client") || Backend.num(o, "client") == r.i("client", 0))
                    && (!r.has("position") || Backend.num(o, "position") == r.i("position", 0))) {
                list.add(o);
            }
        }
        return Backend.page(r, list);
    }

    /** 各类内容按标题/名称包含关键字搜索, 每类按 per_page/page 分页 */
    private Object search(Backend.Req r) {
        JsonObject result = new JsonObject();
        String[][] kinds = {{"notices", "title"}, {"services", "name"}, {"scenes", "name"}, {"goods", "name"},
                {"policies", "title"}};
        for (String[] kind : kinds) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : b.all(kind[0])) {
                if (Backend.str(o, kind[1]).contains(r.s("keyword"))) {
                    list.add(o);
                }
            }
            result.add(kind[0], Backend.page(r, list));
        }
        return result;
    }

    private Object scenes(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.all("scenes")) {
            if (Backend.str(o, "name").contains(r.s("keyword"))
                    && (!r.has("is_open") || Backend.num(o, "is_open") == r.i("is_open", 0))
                    && (!r.has("level") || Backend.num(o, "level") == r.i("level", 0))) {
                list.add(o);
            }
        }
        list = Backend.withDistance(r, list);
        String rule = r.s("order_rule");
        if (rule.equals("views")) {
            list.sort(Backend.byNum("views").reversed());
        } else if (rule.equals("distance") && !list.isEmpty() && list.get(0).has("distance")) {
            // 没有坐标时按默认顺序
            list.sort(Backend.byNum("distance"));
        }
        return Backend.page(r, list);
    }

    private Object scene(Backend.Req r) {
        JsonObject o = b.item("scenes", r.id());
        o.addProperty("views", Backend.num(o, "views") + 1);
        List<JsonObject> one = new ArrayList<>();
        one.add(o);
        return Backend.withDistance(r, one).get(0);
    }

    /** 该客户端最新的版本(是否更新由 App 比较 no) */
    private Object latestVersion(Backend.Req r) {
        int client = r.i("client", 0);
        JsonObject latest = null;
        for (JsonObject v : b.all("versions")) {
            if (Backend.num(v, "client") == client && (latest == null || Backend.num(v, "no") > Backend.num(latest, "no"))) {
                latest = v;
            }
        }
        return latest;
    }
}
