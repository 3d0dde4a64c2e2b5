/*
 * Holds the Gson-serialized name and @odata.type fields that entities share, and keeps the
 * serializer and raw JSON passed to bind.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseEntity implements Bindable {


    /**
     * Transient, so Gson skips it; built once per instance in the constructor and returned by
     * getBackingStore.
     */
    public transient BindingHelper additionalDataManager;

    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("@odata.type")
    public String odataType;


    public BindingContext serializer;

    public JsonObject rawObject;


    public BaseEntity() {
        this.additionalDataManager = new BindingHelper(this);
    }

    @Override
    public void bind(BindingContext serializer, JsonObject rawObject) {
        this.serializer = serializer;
        this.rawObject = rawObject;
    }
}
