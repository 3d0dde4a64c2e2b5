/*
 * One page of an OData collection filled by Gson: the items under value and the next-page link,
 * which Gson reads but does not write out.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataCollectionPage2 implements Bindable {

    /**
     * The Items
     */
    @Expose
    @SerializedName("value")
    public List<ODataItem> value;
    /**
     * The Next Page
     */
    @Expose(serialize = false)
    @SerializedName("@odata.nextLink")
    public String nextLink;


    public JsonObject json;
    public BindingContext parentPage;
    /**
     * Transient, so Gson skips this helper when serialising or deserialising.
     */
    public transient BindingHelper jsonHelper = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return jsonHelper;
    }

    /**
     * Populate the parent property of children.
     */
    @Override
    public void bind(BindingContext binder, JsonObject response) {
        parentPage = binder;
        json = response;

        if (response.has("value") ) {
            JsonArray jsonArrayvalue = response.getAsJsonArray("value");
            // Walks the raw array by index and binds each element to the list item at the same
            // index, so the list must match the array's order and length; a non-object element
            // fails the cast.
            for (int valueId = 0; valueId < jsonArrayvalue.size(); valueId++) {
                JsonObject valueResponse = (JsonObject) jsonArrayvalue.get(valueId);
                this.value.get(valueId).bind(binder, valueResponse);
            }
        }
    }
}
