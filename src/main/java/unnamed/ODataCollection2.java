/*
 * Holds a page of OData items that Gson reads from the value array, plus the next-page link, which
 * is read but never written out. bind then walks the raw JSON and binds each item to its matching
 * array element by index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollection2 implements Bindable {
    @SerializedName("value")
    @Expose
    public List<ODataItem> values;

    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String nextLink;

    /**
     * Transient, so Gson neither reads nor writes the helper.
     */
    public transient BindingHelper state = new BindingHelper(this);
    public JsonObject json;
    public BindingContext parent;

    @Override
    public final BindingHelper getBackingStore() {
        return state;
    }

    @Override
    public void bind(BindingContext parent, JsonObject json) {
        this.parent = parent;
        this.json = json;
        if (json.has("value")) {
            JsonArray values = json.getAsJsonArray("value");
            // Requires values to be non-null and to already hold one item per array element in the
            // same order, as after Gson parsed this same JSON; otherwise get(i) throws.
            for (int i = 0; i < values.size(); i++) {
                this.values.get(i).bind(parent, (JsonObject) values.get(i));
            }
        }
    }
}
