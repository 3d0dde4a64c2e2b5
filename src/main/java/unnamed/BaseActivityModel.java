package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The base of the Microsoft Graph entities: their id and OData type, and the backing store of
 * the JSON properties they have no field for.
 */
public class BaseActivityModel implements Bindable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("id")
    public String id;

    public transient BindingHelper backingStore = new BindingHelper(this);

    @Override
    public BindingHelper getBackingStore() {
        return backingStore;
    }

    @Override
    public void bind(BindingContext bindingContext, JsonObject json) {
        // The entity keeps no raw JSON of its own; subclasses take what they need.
    }
}
