/*
 * Gson-mapped model for a JSON object with an OData type, a hostname and a root DriveInfo. A
 * serializer can hand it its raw JSON and collect extra properties.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;

public class HostDescriptor implements IJsonBackedObject {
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

    public ISerializer serializer;
    /**
     * Transient, so Gson neither reads nor writes it; it is created with a reference back to this
     * object.
     */
    public transient AdditionalDataManager context = new AdditionalDataManager(this);

    @Override
    public final AdditionalDataManager additionalDataManager() {
        return context;
    }

    @Override
    public void setRawObject(ISerializer serializer, JsonObject json) {
        this.serializer = serializer;
        // Keeps the serializer and raw JSON for later use; nothing here parses them.
        this.json = json;
    }
}
