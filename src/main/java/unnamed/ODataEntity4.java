/*
 * Gson model with three exposed, JSON-mapped properties plus binding bookkeeping: a per-instance
 * BindingHelper backing store, and the parent context and raw JSON object that bind records.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataEntity4 implements Bindable {

    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;

    @Expose
    @SerializedName(value = "default")
    public Boolean isDefault;

    @Expose
    @SerializedName(value = "position")
    public Integer position;


    /**
     * transient keeps Gson from serializing the helper.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);
    public BindingContext parent;
    public JsonObject rawJson;
    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }
    @Override
    public void bind(BindingContext parent, JsonObject rawObject) {
        this.parent = parent;
        this.rawJson = rawObject;
    }
}
