package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Map-backed entity carrying an OData type and additional data
 */
public class ODataEntity5 extends HashMap implements Bindable {

    /** The entity's OData type. */
    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;

    /** The additional data.  */
    public JsonObject additionalData;

    /**
     * The BackingStore
     */
    public BindingContext backingStore;

    /**
     * The additionalDataManager
     */
    public transient BindingHelper additionalDataManager;

    /**
     * The object constructor
     */
    public ODataEntity5() {
        // The helper is transient, so Gson leaves it out of serialized output; it is built here
        // rather than read back.
        additionalDataManager = new BindingHelper(this);
    }

    /**
     * Gets the additional data manager for the raw data.
     *
     * @return the additional data manager.
     */
    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }

    @Override
    public void bind(BindingContext backingStore, JsonObject additionalData) {
        // Both fields stay null until init attaches the binding context and raw data.
        this.backingStore = backingStore;
        this.additionalData = additionalData;
    }

 }
