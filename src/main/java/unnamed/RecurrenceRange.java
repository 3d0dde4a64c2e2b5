package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurrenceRange implements Bindable {

    /** The OData type of the dto */
    @Expose
    @SerializedName(value="@odata.type")
    public String odataType;

    /** The range type property */
    @Expose
    @SerializedName(value="type")
    public RangeType rangeType;

    /** The start date property */
    @Expose
    @SerializedName(value="startDate")
    public DateValue startDate;

    /** The end date property */
    @Expose
    @SerializedName(value="endDate")
    public DateValue endDate;

    /** The recurrence time zone property */
    @Expose
    @SerializedName(value="recurrenceTimeZone")
    public String recurrenceTimeZone;

    /** The number of occurrences property */
    @Expose
    @SerializedName(value="numberOfOccurrences")
    public Integer numberOfOccurrences;

    /** The raw object from the service */
    public JsonObject rawObject;

    /** The serializer */
    public BindingContext serializer;

    /** The additional data manager */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    /**
     * Gets the additional data manager
     */
    @Override
    public final BindingHelper getAdditionalDataManager() {
        // Returns the helper built with this object, so the value this method returns is fixed
        // unless the public field is reassigned.
        return additionalDataManager;
    }

    /**
     * Sets the raw JSON object from the service
     * 
     * @param serializer The serializer
     * @param json The JSON object
     */
    @Override
    public void setRawObject(BindingContext serializer, JsonObject json) {
        // Each call replaces both the serializer and the stored JSON; no earlier value is kept.
        this.serializer = serializer;
        rawObject = json;
    }
}
