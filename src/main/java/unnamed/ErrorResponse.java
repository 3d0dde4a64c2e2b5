package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Error body read with Gson; the odata.type, code and message keys map to the exposed fields.
 */
public class ErrorResponse implements JsonDeserializable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("message")
    public String message;

    //These fields are set by initialize()
    public JsonObject json;
    public BindingContext context;
    /**
     * Marked transient, so Gson never reads or writes the backing store.
     */
    public transient ODataBacking backingStore = new ODataBacking(this);

    @Override
    public final ODataBacking getBackingStore() {
        return backingStore;
    }

    @Override
    public void initialize(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
