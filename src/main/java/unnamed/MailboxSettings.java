package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.AutomaticRepliesSetting;
import com.microsoft.graph.models.LocaleInfo;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;

public class MailboxSettings implements IJsonBackedObject {

    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;

    @Expose
    @SerializedName(value = "automaticRepliesSetting")
    public AutomaticRepliesSetting automaticRepliesSetting;

    @Expose
    @SerializedName(value = "language")
    public LocaleInfo language;

    @Expose
    @SerializedName(value = "archiveFolder")
    public String archiveFolder;

    @Expose
    @SerializedName(value = "timeZone")
    public String timeZone;

    @Expose
    @SerializedName(value = "dateFormat")
    public String dateFormat;

    @Expose
    @SerializedName(value = "timeFormat")
    public String timeFormat;

    @Expose
    @SerializedName(value = "workingHours")
    public ScheduleWindow workingHours;

    /**
     * The raw representation of this class
     */
    public JsonObject rawObject;

    /**
     * The serializer
     */
    public ISerializer serializer;

    /**
     * Gets the {@link ODataBacking} for this object
     *
     * @return the {@link ODataBacking} for this object
     */
    @Override
    public final AdditionalDataManager additionalDataManager() {
        // Returns the ODataBacking built for this instance at construction.
        return this.additionalDataManager;
    }

    /**
     * Transient, so it is not part of the JSON.
     */
    public transient AdditionalDataManager additionalDataManager = new AdditionalDataManager(this);

    /**
     * Sets the raw JSON object
     *
     * @param serializer the serializer
     * @param json       the raw JSON object to set this object with
     */
    @Override
    public void setRawObject(ISerializer serializer, JsonObject json) {
        // Only stores the serializer and the raw JSON. The fields above are not filled from it.
        this.serializer = serializer;
        this.rawObject = json;
    }

}
