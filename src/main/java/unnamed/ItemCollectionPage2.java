/*
 * Carries one page of a JSON collection: Gson fills items from "value" and nextLink from
 * "@odata.nextLink", which is read but never written back. setRawObject then hands each raw array
 * element to the item at the same index.
 */
package unnamed;

import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemCollectionPage2 implements IJsonBackedObject {

    @Expose
    @SerializedName("value")
    public List<IJsonBackedObject> items;

    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    /**
     * for the serialization
     */
    public transient AdditionalDataManager additionalDataManager = new AdditionalDataManager(this);

    /**
     * The manager is transient, so Gson neither reads nor writes it.
     */
    @Override
    public final AdditionalDataManager additionalDataManager() {
        return additionalDataManager;
    }

    /**
     * The raw JsonObject for this object
     */
    public JsonObject rawObject;

    /**
     * The context for this object
     */
    public ISerializer graphClient;

    @Override
    public void setRawObject(ISerializer graphClient, JsonObject jsonObject) {
        this.graphClient = graphClient;
        this.rawObject = jsonObject;
        if (jsonObject.has("value")) {
            JsonArray rawMessagesList = jsonObject.getAsJsonArray("value");
            // Raw element i goes to items entry i, so items must already hold at least as many
            // entries as the array; a missing "value" key leaves the items untouched.
            for (int i = 0; i < rawMessagesList.size(); i++) {
                this.items.get(i).setRawObject(graphClient, (JsonObject)rawMessagesList.get(i));
            }
        }
    }
}
