/*
 * Holds one page of a JSON collection: Gson maps items to the "value" array and nextLink to
 * "@odata.nextLink", and bind then stores the raw JSON and context and hands each item its
 * matching element.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollection implements Bindable {
    @Expose
    @SerializedName("value")
    public List<ODataItem> items;
    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;
    public JsonObject json;
    public BindingContext context;

    public transient BindingHelper helper = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return helper;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
        if(json.has("value")) {
            // Each item gets the raw JSON element at its own index
            JsonArray valueArray = json.getAsJsonArray("value");
            // items must have at least as many entries as the "value" array, none of them null;
            // with fewer, items.get throws IndexOutOfBoundsException.
            for(int i=0; i<valueArray.size(); i++) {
                items.get(i).bind(context, (JsonObject) valueArray.get(i));
            }
        }
    }

}
