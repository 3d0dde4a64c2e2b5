/*
 * Holds one page of a JSON collection response: the deserialized items, the next-page link and the
 * raw JSON. setRawObject keeps the serializer and raw object, then passes each raw element of the
 * value array to the item at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;

public class BaseCollectionResponse implements IJsonBackedObject {
    @SerializedName("value")
    @Expose
    public List<IJsonBackedObject> a;

    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String b;
    public transient AdditionalDataManager c = new AdditionalDataManager(this);
    public JsonObject d;
    public ISerializer e;

    @Override
    public final AdditionalDataManager additionalDataManager() {
        return c;
    }

    @Override
    public void setRawObject(ISerializer parent, JsonObject json) {
        this.e = parent;
        this.d = json;

        // Precondition: a already holds at least as many items as the array has elements, in the
        // same order, because element i goes to a.get(i).
        if (json.has("value")) {
            JsonArray value = json.getAsJsonArray("value");
            JsonObject o;
            for (int i = 0; i < value.size(); i += 1) {
                o = (JsonObject) value.get(i);
                a.get(i).setRawObject(parent, o);
            }
        }
    }
}
