// Stand-in for the app's own server: mall categories, goods, evaluations, addresses and orders.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import server.Backend.Req;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import static server.Backend.*;

final class MallApi {
    private final Backend b;

    MallApi(Backend b) {
        this.b = b;
        b.route("GET", "mall/categories", r -> b.db.get("mall_categories"));
        b.route("GET", "goods", this::goodsList);
        b.route("GET", "goods/{id}", this::goods);
        b.route("GET", "goods/{id}/evaluations", this::evaluations);
        b.route("GET", "user/addresses/default", r -> defaultAddress(r.user()));
        b.route("POST", "orders", this::createOrder);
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
        JsonObject g = b.withFavor(r, b.viewed("goods", r), "goods");
        g.add("shop", b.find("shops", num(g, "shop_id")));
        return g;
    }

    private Object evaluations(Req r) {
        b.item("goods", r.id());
        List<JsonObject> list = b.where("evaluations", e -> num(e, "goods_id") == r.id());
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
