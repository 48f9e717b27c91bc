// Stand-in for the app's own server: service categories, service lists and details.
package server;

import com.google.gson.JsonObject;
import server.Backend.Req;

import java.util.List;

import static server.Backend.*;

final class ServiceApi {
    private final Backend b;

    ServiceApi(Backend b) {
        this.b = b;
        b.route("GET", "service/categories", r -> b.db.get("service_categories"));
        b.route("GET", "services", this::services);
        b.route("GET", "services/{id}", r -> b.withFavor(r, b.viewed("services", r), "service"));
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
}
