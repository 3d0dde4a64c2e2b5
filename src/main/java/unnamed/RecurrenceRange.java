package unnamed;

import com.microsoft.graph.core.DateOnly;
import com.microsoft.graph.models.RecurrenceRangeType;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecurrenceRange implements IJsonBackedObject {

    /** The OData type of the dto */
    @Expose
    @SerializedName(value="@odata.type")
    public String odataType;

    /** The range type property */
    @Expose
    @SerializedName(value="type")
    public RecurrenceRangeType rangeType;

    /** The start date property */
    @Expose
    @SerializedName(value="startDate")
    public DateOnly startDate;

    /** The end date property */
    @Expose
    @SerializedName(value="endDate")
    public DateOnly endDate;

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
    public ISerializer serializer;

    /** The additional data manager */
    public transient AdditionalDataManager additionalDataManager = new AdditionalDataManager(this);

    /**
     * Gets the additional data manager
     */
    @Override
    public final AdditionalDataManager additionalDataManager() {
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
    public void setRawObject(ISerializer serializer, JsonObject json) {
        // Each call replaces both the serializer and the stored JSON; no earlier value is kept.
        this.serializer = serializer;
        rawObject = json;
    }
}
