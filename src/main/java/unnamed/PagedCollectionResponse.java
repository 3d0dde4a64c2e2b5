/*
 * Gson model for one page of a collection: items comes from the JSON "value" array and nextLink
 * from "@odata.nextLink". bind stores the context and the raw JSON, then hands each array element
 * to the item at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedCollectionResponse implements Bindable {

    public PagedCollectionResponse() {
    }

    public JsonObject rawJson;

    /**
     * transient keeps Gson from reading or writing this helper.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public void bind(BindingContext context, JsonObject json) {
        graphContext = context;
        rawJson = json;
        if (rawJson.has("value")) {
            final JsonArray arrayDataObjects = json.getAsJsonArray("value");
            // items must already hold at least as many entries as the array, in matching order,
            // because element i goes to item i.
            for (int i = 0; i < arrayDataObjects.size(); i++) {
                items.get(i).bind(context, (JsonObject) arrayDataObjects.get(i));
            }
        }
    }

    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }

    @SerializedName("value")
    @Expose
    public List<BaseActivityModel> items;

    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String nextLink;

    public BindingContext graphContext;
}
