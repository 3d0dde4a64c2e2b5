/*
 * Gson model for a paged response: the "value" list and an "@odata.nextLink" string that is read
 * but never written when serializing. After parsing, bind keeps the context and raw JSON and
 * passes each array element to the entry at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedValues implements Bindable {

    @Expose
    @SerializedName("value")
    public List<BaseActivityModel> values;

    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    /**
     * Gson skips transient fields, so the tracker is never serialized or parsed.
     */
    public transient BindingHelper tracker = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return tracker;
    }

    public BindingContext context;
    public JsonObject json;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
        if (json.has("value")) {
            JsonArray array = json.getAsJsonArray("value");
            for (int i = 0; i < array.size(); i++) {
                // Needs values to be non-null and to hold at least as many entries as the JSON
                // array, in the same order, with every element a JSON object.
                values.get(i).bind(context, (JsonObject) array.get(i));
            }
        }
    }
}
