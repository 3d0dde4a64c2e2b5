package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceSearchResult implements Bindable {
    @Expose
    @SerializedName("address")
    public PhysicalAddress address;

    @Expose
    @SerializedName("coordinates")
    public GeoCoordinates coordinates;

    @Expose
    @SerializedName("displayName")
    public String displayName;
    public BindingContext parentContext;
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
     * transient keeps the helper out of Java serialization and out of Gson's default field
     * handling.
     */
    public transient BindingHelper graphHelper = new BindingHelper(this);

    @Override
    public final BindingHelper getGraphHelper() {
        return this.graphHelper;
    }

    /**
     * Stores only the context and the raw JSON. No annotated field is filled from jsonObject here.
     */
    @Override
    public void initFromJson(BindingContext context, JsonObject jsonObject) {
        this.parentContext =  context;
        this.rawJson = jsonObject;
    }
}
