package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HostDescriptor implements Bindable {
    @SerializedName("@odata.type")
    @Expose
    public String odataType;

    @SerializedName("hostname")
    @Expose
    public String hostname;

    @SerializedName("root")
    @Expose
    public DriveInfo root;
    public JsonObject json;

    public Serializer serializer;
    /**
     * Transient so Gson never serializes the binding helper.
     */
    public transient BindingHelper context = new BindingHelper(this);

    @Override
    public final BindingHelper getContext() {
        return context;
    }

    /**
     * Keeps the serializer and raw JSON for later lookups of fields not mapped above.
     */
    @Override
    public void initialize(Serializer serializer, JsonObject json) {
        this.serializer = serializer;
        this.json = json;
    }
}
