/*
 * Gson maps the exposed fields from the named JSON keys, while bind keeps the binding context and
 * raw JSON object exactly as passed in.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphEntity implements Bindable {
    @Expose
    @SerializedName("contentUrl")
    public String contentUrl;
    public JsonObject additionalData;
    /**
     * Transient, so Gson leaves it out by default; each instance gets its own helper, built around
     * itself.
     */
    public transient BindingHelper backingStore = new BindingHelper(this);
    @Expose
    @SerializedName("@odata.type")
    public String odataType;
    /**
     * Filled from the JSON key entityId, not from a key matching the field name.
     */
    @Expose
    @SerializedName("entityId")
    public String paperId;
    @Expose
    @SerializedName("removeUrl")
    public String removeUrl;
    public BindingContext serializer;
    @Expose
    @SerializedName("websiteUrl")
    public String websiteUrl;

    @Override
    public final BindingHelper getBackingStore() {
        return this.backingStore;
    }

    @Override
    public void bind(BindingContext bindingContext, JsonObject jsonObject) {
        // Only stores references; nothing here reads fields from the JSON object.
        this.serializer = bindingContext;
        this.additionalData = jsonObject;
    }
}
