/*
 * Gson model of a place as Microsoft Graph returns it. Exposed fields map the address,
 * coordinates, display name, email, location type, URI, identifiers and the "@odata.type" value to
 * their JSON keys. As an IJsonBackedObject it keeps the serializer and raw JSON given to
 * setRawObject. It also exposes an AdditionalDataManager owned by this object.
 */
package unnamed;

import com.microsoft.graph.models.LocationType;
import com.microsoft.graph.models.OutlookGeoCoordinates;
import com.microsoft.graph.models.PhysicalAddress;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceSearchResult implements IJsonBackedObject {
    @Expose
    @SerializedName("address")
    public PhysicalAddress address;

    @Expose
    @SerializedName("coordinates")
    public OutlookGeoCoordinates coordinates;

    @Expose
    @SerializedName("displayName")
    public String displayName;
    public ISerializer parentContext;
    public JsonObject rawJson;
    @Expose
    @SerializedName("locationEmailAddress")
    public String locationEmailAddress;

    @Expose
    @SerializedName("locationType")
    public LocationType locationType;

    @Expose
    @SerializedName("locationUri")
    public String locationUri;

    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("uniqueId")
    public String uniqueId;

    @Expose
    @SerializedName("uniqueIdType")
    public ResultSourceType uniqueIdType;
    /**
     * Marked transient so Gson skips it when serializing. It is created with this object as its
     * owner when the object is constructed.
     */
    public transient AdditionalDataManager graphHelper = new AdditionalDataManager(this);

    @Override
    public final AdditionalDataManager additionalDataManager() {
        return this.graphHelper;
    }

    @Override
    public void setRawObject(ISerializer context, JsonObject jsonObject) {
        // Stores both references as given; nothing is parsed from the JSON here.
        this.parentContext =  context;
        this.rawJson = jsonObject;
    }
}
