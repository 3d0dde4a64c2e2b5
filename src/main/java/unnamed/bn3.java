package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a collection, with a link to the next page that is read from the payload but never
 * written out.
 */
public class bn3 implements ew3 {
    @SerializedName("value")
    @Expose
    public List<lc3> a;

    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String b;
    public transient zv3 c = new zv3(this);
    public JsonObject d;
    public fw3 e;

    @Override
    public final zv3 d() {
        return c;
    }

    @Override
    public void f(fw3 parent, JsonObject json) {
        this.e = parent;
        this.d = json;

        // Each raw element is handed to the matching item of a, so a must already hold at least as
        // many items as the array.
        if (json.has("value")) {
            JsonArray value = json.getAsJsonArray("value");
            JsonObject o;
            for (int i = 0; i < value.size(); i += 1) {
                // The cast fails with an exception if an element is not a JSON object.
                o = (JsonObject) value.get(i);
                a.get(i).f(parent, o);
            }
        }
    }
}
