/*
 * Page of a collection response. Gson fills nextLink and values from JSON. bind then stores the
 * context and raw JSON, and lets each item populate itself from the matching array element.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollectionPage implements Bindable {
    /**
     * Gson reads nextLink but does not write it when it serializes only exposed fields.
     */
    @Expose(serialize = false)
    @SerializedName(value = "@odata.nextLink")
    public String nextLink;

    @Expose
    @SerializedName(value = "value")
    public List<CollectionItem> values;

    /**
     * transient keeps the helper out of Gson serialization.
     */
    public transient BindingHelper helper = new BindingHelper(this);
    public BindingContext graphContext;

    @Override
    public final BindingHelper getBackingStore() {
        return helper;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        graphContext = context;
        jsonObject = json;

        if (json.has("value")) {
            JsonArray jsonValue = json.getAsJsonArray("value");
            for (int i=0; i < jsonValue.size(); i++) {
                // Items are matched by index, so values must already hold at least as many items
                // as the JSON array.
                values.get(i).populateFromJson(context, (JsonObject) jsonValue.get(i));
            }
        }

    }

    public JsonObject jsonObject;

}
