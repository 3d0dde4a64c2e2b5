/*
 * Gson model of one page of an OData collection: "value" maps to items, and "@odata.nextLink" is
 * read but not written. bind stores the context and raw JSON and forwards each raw array element
 * to the item at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollection3 implements
        Bindable
{
    @Expose
    @SerializedName("value")
    public List<ODataItem> items;
    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;

    public transient BindingHelper builder = new BindingHelper(this);
    public BindingContext client;
    public JsonObject rawJson;

    @Override
    public final BindingHelper getBackingStore()
    {
        return this.builder;
    }

    @Override
    public void bind(BindingContext client, JsonObject rawJson)
    {
        this.client = client;
        this.rawJson = rawJson;
        if (rawJson.has("value"))
        {
            JsonArray array = rawJson.getAsJsonArray("value");
            // items must hold at least as many entries as the raw "value" array, or get throws.
            for (int i = 0; i < array.size(); i++)
            {
                this.items.get(i).bind(client,
                        (JsonObject) array.get(i));
            }
        }

    }
}
