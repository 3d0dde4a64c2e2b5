/*
 * Gson-mapped page of ConversationThread values with an OData next link. bind walks the raw JSON
 * "value" array and populates each value from the element at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollection4 implements Bindable {

    @SuppressWarnings("PMD.ImmutableField")
    public transient BindingHelper holder;
    /**
     * nextLink is read from JSON but not written back, because serialize is false.
     */
    @SerializedName("@odata.nextLink")
    @Expose(serialize = false)
    public String nextLink;
    @SerializedName("value")
    @Expose
    public List<ConversationThread> values;
    public BindingContext parent;
    public JsonObject json;

    public ODataCollection4() {
        super();
        holder = new BindingHelper(this);
    }

    @Override
    public final BindingHelper getBackingStore() {
        return holder;
    }

    @Override
    public void bind(BindingContext parent, JsonObject json) {
        this.parent = parent;
        this.json = json;
        // values must already hold at least as many items as the JSON array, in the same order,
        // because item i is filled from element i. Otherwise get throws, and a non-object element
        // fails the JsonObject cast.
        if (json.has("value")) {
            JsonArray values = json.getAsJsonArray("value");
            for (int i = 0; i < values.size(); i++) {
                this.values.get(i).populate(parent, (JsonObject) values.get(i));
            }
        }
    }

}
