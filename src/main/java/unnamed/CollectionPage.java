/*
 * Holds one page of MessageItem results from a JSON response. Gson maps the "value" array to
 * values and reads "@odata.nextLink" into nextLink, which it does not write back when serializing.
 * After Gson fills the page, bind keeps the context and raw JSON and has each item fill itself
 * from its matching array element.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollectionPage implements Bindable {

    public transient BindingHelper helper = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return helper;
    }

    @Expose
    @SerializedName("value")
    public List<MessageItem> values;

    @Expose(serialize = false) @SerializedName("@odata.nextLink") public String nextLink;

    public BindingContext context;

    public JsonObject json;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
        if (json.has("value")) {
            JsonArray valueArray = json.getAsJsonArray("value");

            // Items are matched by index: element i populates values.get(i). So values must
            // already hold at least as many entries as the array, and each element must be a JSON
            // object for the cast below.
            for (int i = 0; i < valueArray.size(); i++) {
                JsonObject value = (JsonObject) valueArray.get(i);
                values.get(i).populate(context, value);
            }
        }
    }
}
