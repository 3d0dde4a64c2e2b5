/*
 * Holds one page of an OData-style result read by Gson and binds each item to a context by walking
 * the raw JSON alongside the items list.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataPage2 implements Bindable
{
    @Expose
    @SerializedName("value")
    public List<ODataItem2> items;

    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    public JsonObject json;

    public BindingContext context;

    /**
     * Marked transient, so the helper stays out of Java and Gson serialization.
     */
    public transient BindingHelper state = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore()
    {
        return state;
    }

    @Override
    public void bind(final BindingContext context, final JsonObject json)
    {
        this.context = context;
        this.json = json;

        // Without a "value" key the context and JSON are still stored, but no item is populated.
        if (json.has("value"))
        {
            // Populate each item from its JSON entry.
            final JsonArray arr = json.getAsJsonArray("value");

            // Pairs JSON entry i with items.get(i), so items must already hold at least as many
            // entries as the array, in the same order.
            for (int i = 0; i < arr.size(); ++i)
                items.get(i).populate(context, (JsonObject)arr.get(i));
        }
    }
}
