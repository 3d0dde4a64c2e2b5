/*
 * Holds one page of a JSON collection. Gson fills value and nextLink, then bind gives each item
 * its own raw JSON object and the shared BindingContext.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollectionPage3 implements Bindable {
    /**
     * serialize = false means the link is read from JSON but not written back.
     */
    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    @Expose
    @SerializedName("value")
    public List<RecentResource> value;

    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }

    public BindingContext parentClient;

    public JsonObject rawJson;

    @Override
    public void bind(BindingContext parentClient, JsonObject json){
        this.parentClient = parentClient;
        this.rawJson = json;

        // Items are matched to the array by index, so value must already hold at least as many
        // entries as the JSON array.
        if (json.has("value")) {
            JsonArray rawObjects = json.getAsJsonArray("value");
            for (int i = 0; i < rawObjects.size(); i++) {
                this.value.get(i).bind(parentClient, (JsonObject) rawObjects.get(i));
            }
        }
    }
}
