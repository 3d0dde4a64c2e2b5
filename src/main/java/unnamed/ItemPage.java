/*
 * Holds one page of PageItems read by Gson, plus an optional link to the next page. bind stores
 * the parent and raw JSON, then binds each element of the "value" array to the item at the same
 * index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemPage implements Bindable {
    /**
     * Gson skips transient fields by default, so this helper is never read from or written to
     * JSON.
     */
    public transient BindingHelper holder = new BindingHelper(this);
    public JsonObject json;
    public BindingContext parent;

    @Expose
    @SerializedName("value")
    public List<PageItem> values;

    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    @Override
    public final BindingHelper getBackingStore() {
        return holder;
    }

    @Override
    public void bind(BindingContext parent, JsonObject json) {
        this.parent = parent;
        this.json = json;

        if (json.has("value")) {
            final JsonArray array = json.getAsJsonArray("value");

            // Array index i is paired with values.get(i). values must already hold at least as
            // many items as the array, in the same order.
            for (int i = 0; i < array.size(); i++)
                values.get(i).bind(parent, (JsonObject) array.get(i));
        }
    }
}
