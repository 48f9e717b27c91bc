// Stand-in for the app's own server: service categories, service lists and details.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 便民服务
 */
final class ServiceApi {
    private final Backend b;

    ServiceApi(Backend b) {
        this.b = b;
        b.route("GET", "service/categories", r -> Backend.json(b.all("service_categories")));
        b.route("GET", "services", this::services);
        b.route("GET", "services/{id}", this::service);
    }

    /**
     * 筛选: service_category_id, location(镇街), distance(米, 需坐标), keyword;
     * 排序: views asc/desc, 否则有坐标时由近到远, 否则按 id
     */
    private Object services(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.all("services")) {
            if ((!r.has("service_category_id") || Backend.num(o, "service_category_id") == r.i("service_category_id", 0))
                    && (!r.has("location") || Backend.str(o, "location").equals(r.s("location")))
                    && Backend.str(o, "name").contains(r.s("keyword"))) {
                list.add(o);
            }
        }
        list = Backend.withDistance(r, list);
        boolean located = !list.isEmpty() && list.get(0).has("distance");
        int radius = r.i("distance", 0);
        if (located && radius > 0) {
            list.removeIf(o -> Backend.dbl(o, "distance") > radius);
        }
        if (r.s("views").equals("asc")) {
            list.sort(Backend.byNum("views"));
        } else if (r.s("views").equals("desc")) {
            list.sort(Backend.byNum("views").reversed());
        } else if (located) {
            list.sort(Backend.byNum("distance"));
        }
        return Backend.page(r, list);
    }

    private Object service(Backend.Req r) {
        JsonObject o = b.item("services", r.id());
        o.addProperty("views", Backend.num(o, "views") + 1);
        return b.withFavor(r, o, "service");
    }
}
