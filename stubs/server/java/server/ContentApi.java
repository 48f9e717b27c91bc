// Stand-in for the app's own server: home, banners, search, scenic spots and the app version.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import server.Backend.Req;

import java.time.LocalDate;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static server.Backend.*;

final class ContentApi {
    private static final String[] SKY = {"晴", "多云", "阴", "小雨", "多云转晴"};
    private static final int[] LOW = {3, 5, 9, 14, 18, 22, 24, 24, 20, 15, 10, 5};

    private final Backend b;

    ContentApi(Backend b) {
        this.b = b;
        b.route("GET", "home", this::home);
        b.route("GET", "banners", r -> page(r, b.where("banners", o -> r.matches(o, "client") && r.matches(o, "position"))));
        b.route("GET", "search", this::search);
        b.route("GET", "scenes", this::scenes);
        b.route("GET", "scenes/{id}", r -> withDistance(r, Collections.singletonList(b.viewed("scenes", r))).get(0));
        b.route("GET", "version/latest", this::latestVersion);
    }

    private Object home(Req r) {
        LocalDate today = LocalDate.now();
        int low = LOW[today.getMonthValue() - 1] + today.getDayOfMonth() % 3;
        return obj("weather", "大竹县 " + SKY[today.getDayOfYear() % SKY.length] + " " + low + "~" + (low + 8) + "℃",
                "notices", top(b.all("notices"), byStr("created_at"), 3),
                "services", top(b.all("services"), byNum("views"), 4),
                "scenes", top(b.all("scenes"), byNum("views"), 4),
                "goods", top(b.where("goods", g -> num(g, "is_recommend") == 1), byNum("sale_num"), 4),
                "policies", top(b.all("policies"), byStr("publish_at"), 4));
    }

    private static JsonArray top(List<JsonObject> list, Comparator<JsonObject> key, int n) {
        list.sort(key.reversed());
        return json(list.subList(0, Math.min(n, list.size())));
    }

    private Object search(Req r) {
        JsonObject result = new JsonObject();
        for (String kind : new String[]{"notices", "services", "scenes", "goods", "policies"}) {
            String field = kind.matches("notices|policies") ? "title" : "name";
            result.add(kind, page(r, b.where(kind, o -> str(o, field).contains(r.s("keyword")))));
        }
        return result;
    }

    private Object scenes(Req r) {
        List<JsonObject> list = withDistance(r, b.where("scenes", o -> str(o, "name").contains(r.s("keyword"))
                && r.matches(o, "is_open") && r.matches(o, "level")));
        if (r.s("order_rule").equals("views")) {
            list.sort(byNum("views").reversed());
        } else if (r.s("order_rule").equals("distance") && located(list)) {
            list.sort(byNum("distance")); // 没有坐标时按默认顺序
        }
        return page(r, list);
    }

    private Object latestVersion(Req r) {
        int client = r.i("client", 0);
        return b.where("versions", v -> num(v, "client") == client).stream()
                .max(Comparator.comparingInt(v -> num(v, "no"))).orElse(null);
    }
}
