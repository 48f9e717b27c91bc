// Stand-in for the app's own server: policies (type 1 and 2), their lists and details.
package server;

import com.google.gson.JsonObject;
import server.Backend.Req;

import java.util.List;

import static server.Backend.*;

final class GovApi {
    private final Backend b;

    GovApi(Backend b) {
        this.b = b;
        b.route("GET", "policies", this::policies);
        b.route("GET", "policies/{id}", r -> b.withFavor(r, b.viewed("policies", r), "policy"));
    }

    private Object policies(Req r) {
        List<JsonObject> list = b.where("policies", o -> r.matches(o, "type") && str(o, "title").contains(r.s("keyword")));
        list.sort(byStr("publish_at").reversed());
        return page(r, list);
    }
}
