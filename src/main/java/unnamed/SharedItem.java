/*
 * Gson-mapped record of a shared item: who shared it, when, under what subject and type, and a
 * reference to the shared resource, along with the raw JSON, serializer and extra-data manager.
 */
package unnamed;

import com.microsoft.graph.models.InsightIdentity;
import com.microsoft.graph.models.ResourceReference;

import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.ISerializer;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class SharedItem implements IJsonBackedObject {

    /**
     * The OData Type
     */
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    /**
     * The sharedBy property
     */
    @Expose
    @SerializedName("sharedBy")
    public InsightIdentity sharedBy;

    /**
     * The sharedDateTime property
     */
    @Expose
    @SerializedName("sharedDateTime")
    public Calendar sharedDateTime;

    /**
     * The sharingSubject property
     */
    @Expose
    @SerializedName("sharingSubject")
    public String sharingSubject;

    /**
     * The sharingType property
     */
    @Expose
    @SerializedName("sharingType")
    public String sharingType;

    /**
     * The sharingReference property
     */
    @Expose
    @SerializedName("sharingReference")
    public ResourceReference sharingReference;

    /**
     * The raw JSON
     */
    public JsonObject rawJson;

    /**
     * The serialization context
     */
    public ISerializer serializationContext;

    /**
     * The AdditionalData map
     */
    public transient AdditionalDataManager additionalData = new AdditionalDataManager(this);

    /**
     * Gets the additionalData.
     *
     * @return The additionalData
     */
    @Override
    public final AdditionalDataManager additionalDataManager() {
        // Returns the single manager created with this instance at construction, not a new one per
        // call.
        return additionalData;
    }

    @Override
    public void setRawObject(final ISerializer context, final JsonObject json) {
        // Stores the serializer and JSON as given; no field is read from them here.
        serializationContext = context;
        rawJson = json;
    }
}
