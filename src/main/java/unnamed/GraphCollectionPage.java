package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;

/**
 * A page of a collection response: the items under "value" and the link to
 * the next page.
 */
public class GraphCollectionPage implements IJsonBackedObject {

    /**
     * The raw JSON of the response
     */
    public JsonObject responseJson;

    /**
     * The serializer passed when populating
     */
    public ISerializer serializer;
    /**
     * transient keeps the backing store out of Gson and Java serialization.
     */
    public transient AdditionalDataManager mBackingStore = new AdditionalDataManager(this);

    /**
     * Read from responses but left out when serializing.
     */
    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    @Expose
    @SerializedName("value")
    public List<IJsonBackedObject> values;

    /**
     * Gets the backing store
     *
     * @return the backing store
     */
    @Override
    public final AdditionalDataManager additionalDataManager() {
        return mBackingStore;
    }

    /**
     * Populate the page items from a JSON object
     *
     * @param serializer the serializer for deserialization
     * @param json       the raw JSON object
     */
    @Override
    public void setRawObject(final ISerializer serializer, final JsonObject json) {
        this.serializer = serializer;
        this.responseJson = json;

        // Without "value" the list stays as it was before this call.
        if (json.has("value")) {
            final JsonArray array = json.getAsJsonArray("value");

            for (int i = 0; i < array.size(); i++) {
                // Element i populates values.get(i), so values must already hold the items in
                // array order. Each element must be a JSON object or the cast throws.
                this.values.get(i).setRawObject(serializer, (JsonObject) array.get(i));
            }
        }
    }
}
