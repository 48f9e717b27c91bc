// Stand-in for the app's own server: mall categories, goods, evaluations, addresses and orders.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * 特产商城
 */
final class MallApi {
    private final Backend b;

    MallApi(Backend b) {
        this.b = b;
        b.route("GET", "mall/categories", r -> Backend.json(b.all("mall_categories")));
        b.route("GET", "goods", this::goodsList);
        b.route("GET", "goods/{id}", this::goods);
        b.route("GET", "goods/{id}/evaluations", this::evaluations);
        b.route("GET", "user/addresses/default", r -> defaultAddress(r.user()));
        b.route("POST", "orders", this::createOrder);
    }

    /** is_recommend=1 或 category_id, keyword; order_field sale_num/price/star + order_sort asc/desc */
    private Object goodsList(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.all("goods")) {
            boolean inCategory = r.i("is_recommend", 0) == 1 ? Backend.num(o, "is_recommend") == 1
                    : !r.has("category_id") || Backend.num(o, "category_id") == r.i("category_id", 0);
            if (inCategory && Backend.str(o, "name").contains(r.s("keyword"))) {
                list.add(o);
            }
        }
        String field = r.s("order_field");
        if (field.matches("sale_num|price|star")) {
            Comparator<JsonObject> order = Backend.byNum(field);
            list.sort(r.s("order_sort").equals("asc") ? order : order.reversed());
        }
        return Backend.page(r, list);
    }

    /** 详情: 带 shop 与 is_favor */
    private Object goods(Backend.Req r) {
        JsonObject g = b.item("goods", r.id());
        g.addProperty("views", Backend.num(g, "views") + 1);
        JsonObject c = b.withFavor(r, g, "goods");
        c.add("shop", b.find("shops", Backend.num(g, "shop_id")));
        return c;
    }

    private Object evaluations(Backend.Req r) {
        b.item("goods", r.id());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : b.all("evaluations")) {
            if (Backend.num(e, "goods_id") == r.id()) {
                list.add(e);
            }
        }
        list.sort(Backend.byStr("created_at").reversed());
        return Backend.page(r, list);
    }

    /** 用户的默认地址, 没有默认时取第一个, 没有地址为 null */
    private JsonObject defaultAddress(JsonObject user) {
        JsonObject first = null;
        for (JsonObject a : b.all("addresses")) {
            if (Backend.num(a, "user_id") == Backend.num(user, "id")) {
                if (Backend.num(a, "is_default") == 1) {
                    return a;
                }
                first = first == null ? a : first;
            }
        }
        return first;
    }

    /** goods_id, sku_id, num, address_id(可省, 用默认地址), note; 价格 = 规格价 * 数量 */
    private Object createOrder(Backend.Req r) {
        JsonObject user = r.user();
        JsonObject goods = b.find("goods", r.i("goods_id", 0));
        if (goods == null) {
            throw Backend.fail("商品不存在");
        }
        JsonObject sku = null;
        for (JsonElement s : goods.getAsJsonArray("skus")) {
            if (Backend.num(s.getAsJsonObject(), "id") == r.i("sku_id", 0)) {
                sku = s.getAsJsonObject();
            }
        }
        if (sku == null) {
            throw Backend.fail("请选择商品规格");
        }
        int num = r.i("num", 0);
        if (num <= 0) {
            throw Backend.fail("请选择购买数量");
        }
        if (num > Backend.num(sku, "stock")) {
            throw Backend.fail("库存不足");
        }
        JsonObject address = r.has("address_id") ? b.find("addresses", r.i("address_id", 0)) : defaultAddress(user);
        if (address == null || Backend.num(address, "user_id") != Backend.num(user, "id")) {
            throw Backend.fail("请选择收货地址");
        }
        sku.addProperty("stock", Backend.num(sku, "stock") - num);
        goods.addProperty("sale_num", Backend.num(goods, "sale_num") + num);
        int id = b.nextId("orders");
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("order_no", "DZ" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%04d", id));
        order.addProperty("user_id", Backend.num(user, "id"));
        order.addProperty("goods_id", Backend.num(goods, "id"));
        order.addProperty("goods_name", Backend.str(goods, "name"));
        order.addProperty("goods_cover", Backend.str(goods, "cover"));
        order.addProperty("sku_id", Backend.num(sku, "id"));
        order.addProperty("sku_name", Backend.str(sku, "name"));
        order.addProperty("sku_price", Backend.str(sku, "price"));
        order.addProperty("num", num);
        order.addProperty("price", Seed.money(Backend.dbl(sku, "price") * num));
        order.addProperty("note", r.s("note"));
        order.add("address", address.deepCopy());
        order.addProperty("status", 1);
        order.addProperty("created_at", Backend.now());
        b.db.getAsJsonArray("orders").add(order);
        return order;
    }
}
