// Stand-in for the app's own server: policies (type 1 and 2), their lists and details.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 政策法规
 */
final class GovApi {
    private final Backend b;

    GovApi(Backend b) {
        this.b = b;
        b.route("GET", "policies", this::policies);
        b.route("GET", "policies/{id}", this::policy);
    }

    /** type 1/2, keyword; 新发布的在前 */
    private Object policies(Backend.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : b.all("policies")) {
            if ((!r.has("type") || Backend.num(o, "type") == r.i("type", 0))
                    && Backend.str(o, "title").contains(r.s("keyword"))) {
                list.add(o);
            }
        }
        list.sort(Backend.byStr("publish_at").reversed());
        return Backend.page(r, list);
    }

    private Object policy(Backend.Req r) {
        JsonObject o = b.item("policies", r.id());
        o.addProperty("views", Backend.num(o, "views") + 1);
        return b.withFavor(r, o, "policy");
    }
}
