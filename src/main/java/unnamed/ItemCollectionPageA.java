package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemCollectionPageA implements Bindable {
    @SerializedName("value")
    @Expose
    public List<PlaceModel> values;
    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String nextLink;
    /**
     * transient keeps Gson from serializing this helper.
     */
    public transient BindingHelper dataManager = new BindingHelper(this);
    public JsonObject rawJson;
    public BindingContext parent;

    /**
     * gets the BindingHelper
     *
     * @return the BindingHelper for the Bindable object
     */
    @Override
    public final BindingHelper getBackingStore() {
        return dataManager;
    }

    /**
     * Sets the raw JsonObject and Binding Context for the Bindable object
     *
     * @param parent  the Binding Context for the Bindable object
     * @param rawJson the raw JSON to associate with the Bindable object
     */
    @Override
    public void bind(BindingContext parent, JsonObject rawJson) {
        this.parent = parent;
        this.rawJson = rawJson;

        // JSON elements pair with items by index, so values must already hold at least as many
        // items. Without "value", items stay uninitialized.
        if (rawJson.has("value")) {
            final JsonArray values = rawJson.getAsJsonArray("value");
            for (int i = 0; i < values.size(); i++) {
                this.values.get(i).bind(parent, (JsonObject) values.get(i));
            }
        }
    }
}
