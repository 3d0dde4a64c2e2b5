/*
 * Gson-mapped base entity whose only exposed serialized field is the "@odata.type" property. bind
 * stores the given context and raw JSON object for later use.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataEntity implements Bindable {
    @SerializedName("@odata.type")
    @Expose public String odataType;
    /**
     * One helper per instance, built with this entity. It is transient, so Gson neither writes nor
     * reads it.
     */
    public transient BindingHelper holder = new BindingHelper(this);
    public BindingContext context;
    public JsonObject additionalData;

    @Override public final BindingHelper getBackingStore() {
        return this.holder;
    }

    @Override public void bind(BindingContext context, JsonObject data) {
        this.context = context;
        this.additionalData = data;
    }
}
