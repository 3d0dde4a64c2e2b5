/*
 * Gson model for one page of results: the "value" array fills items and "@odata.nextLink" is read
 * but never serialized. bind records the parent and the raw JSON, then binds each item to the JSON
 * object at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse2 implements Bindable {

    @Expose
    @SerializedName("value")
    public List<ContentBlock> items; // "value": array of elements

    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextPageLink;

    public JsonObject rawJson;

    public transient BindingHelper helper = new BindingHelper(this);
    public BindingContext parent;

    @Override
    public final BindingHelper getBackingStore() {
        return helper;
    }

    @Override
    public void bind(BindingContext parent, JsonObject elem) {
        this.parent = parent;
        this.rawJson = elem;

        if (elem.has("value")) {
            JsonArray value = elem.getAsJsonArray("value");

            // Requires items to hold at least as many entries as the JSON array, in the same
            // order.
            for (int i = 0; i < value.size(); i++) {
                items.get(i).bind(parent, (JsonObject) value.get(i));
            }
        }
    }
}
