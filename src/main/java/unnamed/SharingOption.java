package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whom a plan is shared with (PlanDetails.sharedWith): an open Graph type whose entries (user ids)
 * stay in its backing store.
 */
public class SharingOption implements Bindable {
    @SerializedName("@odata.type")
    @Expose
    public String odataType;
    public JsonObject json;
    public BindingContext context;
    public transient BindingHelper additionalData = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.additionalData;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
