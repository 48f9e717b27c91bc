// Stand-in for the app's own server: home, banners, search, scenes, app version, policies, services and the mall
// (categories, goods, evaluations, default address, orders).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Backend.Req;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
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
        b.route("GET", "scenes/{id}", r -> b.viewed("scenes", r.id));
        b.route("GET", "version/latest", this::latestVersion);
        b.route("GET", "policies", this::policies);
        b.route("GET", "policies/{id}", r -> b.withFavor(r, "policies", "policy"));
        b.route("GET", "service/categories", r -> b.db.get("service_categories"));
        b.route("GET", "services", this::services);
        b.route("GET", "services/{id}", r -> b.withFavor(r, "services", "service"));
        b.route("GET", "mall/categories", r -> b.db.get("mall_categories"));
        b.route("GET", "goods", this::goodsList);
        b.route("GET", "goods/{id}", this::goods);
        b.route("GET", "goods/{id}/evaluations", this::evaluations);
        b.route("GET", "user/addresses/default", r -> defaultAddress(r.user()));
        b.route("POST", "orders", this::createOrder);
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

    private static boolean located(List<JsonObject> list) {
        return !list.isEmpty() && list.get(0).has("distance");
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

    private Object policies(Req r) {
        List<JsonObject> list = b.where("policies", o -> r.matches(o, "type") && str(o, "title").contains(r.s("keyword")));
        list.sort(byStr("publish_at").reversed());
        return page(r, list);
    }

    private Object services(Req r) {
        List<JsonObject> list = withDistance(r, b.where("services", o -> r.matches(o, "service_category_id")
                && (!r.has("location") || str(o, "location").equals(r.s("location")))
                && str(o, "name").contains(r.s("keyword"))));
        boolean located = located(list);
        int radius = r.i("distance", 0);
        if (located && radius > 0) {
            list.removeIf(o -> dbl(o, "distance") > radius);
        }
        if (r.s("views").equals("asc")) {
            list.sort(byNum("views"));
        } else if (r.s("views").equals("desc")) {
            list.sort(byNum("views").reversed());
        } else if (located) {
            list.sort(byNum("distance"));
        }
        return page(r, list);
    }

    private Object goodsList(Req r) {
        List<JsonObject> list = b.where("goods", o -> (r.i("is_recommend", 0) == 1 ? num(o, "is_recommend") == 1
                : r.matches(o, "category_id")) && str(o, "name").contains(r.s("keyword")));
        String field = r.s("order_field");
        if (field.matches("sale_num|price|star")) {
            list.sort(r.s("order_sort").equals("asc") ? byNum(field) : byNum(field).reversed());
        }
        return page(r, list);
    }

    private Object goods(Req r) {
        JsonObject g = b.withFavor(r, "goods", "goods");
        g.add("shop", b.find("shops", num(g, "shop_id")));
        return g;
    }

    private Object evaluations(Req r) {
        b.item("goods", r.id);
        List<JsonObject> list = b.where("evaluations", e -> num(e, "goods_id") == r.id);
        list.sort(byStr("created_at").reversed());
        return page(r, list);
    }

    /** 默认地址, 没有时取第一个 */
    private JsonObject defaultAddress(JsonObject user) {
        List<JsonObject> mine = b.where("addresses", a -> num(a, "user_id") == num(user, "id"));
        return mine.stream().filter(a -> num(a, "is_default") == 1).findFirst().orElse(mine.isEmpty() ? null : mine.get(0));
    }

    private Object createOrder(Req r) {
        JsonObject user = r.user();
        JsonObject goods = b.find("goods", r.i("goods_id", 0));
        check(goods != null, "商品不存在");
        JsonObject sku = null;
        for (JsonElement s : goods.getAsJsonArray("skus")) {
            if (num(s.getAsJsonObject(), "id") == r.i("sku_id", 0)) {
                sku = s.getAsJsonObject();
            }
        }
        check(sku != null, "请选择商品规格");
        int count = r.i("num", 0);
        check(count > 0, "请选择购买数量");
        check(count <= num(sku, "stock"), "库存不足");
        JsonObject address = r.has("address_id") ? b.find("addresses", r.i("address_id", 0)) : defaultAddress(user);
        check(address != null && num(address, "user_id") == num(user, "id"), "请选择收货地址");
        sku.addProperty("stock", num(sku, "stock") - count);
        goods.addProperty("sale_num", num(goods, "sale_num") + count);
        int id = b.nextId("orders");
        String time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
        return b.insert("orders", obj("id", id, "order_no", "DZ" + time + String.format("%04d", id),
                "user_id", num(user, "id"), "goods_id", num(goods, "id"), "goods_name", str(goods, "name"),
                "goods_cover", str(goods, "cover"), "sku_id", num(sku, "id"), "sku_name", str(sku, "name"),
                "sku_price", str(sku, "price"), "num", count, "price", Seed.money(dbl(sku, "price") * count),
                "note", r.s("note"), "address", address, "status", 1, "created_at", now()));
    }
}
