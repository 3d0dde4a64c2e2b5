package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class df3 implements ew3 {

    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;

    @Expose
    @SerializedName(value = "automaticRepliesSetting")
    public ec3 automaticRepliesSetting;

    @Expose
    @SerializedName(value = "language")
    public ze3 language;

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
    public fw3 serializer;

    /**
     * Gets the {@link ODataBacking} for this object
     *
     * @return the {@link ODataBacking} for this object
     */
    @Override
    public final ODataBacking d() {
        // Returns the ODataBacking built for this instance at construction.
        return this.additionalDataManager;
    }

    /**
     * Transient, so it is not part of the JSON.
     */
    public transient ODataBacking additionalDataManager = new ODataBacking(this);

    /**
     * Sets the raw JSON object
     *
     * @param serializer the serializer
     * @param json       the raw JSON object to set this object with
     */
    @Override
    public void f(fw3 serializer, JsonObject json) {
        // Only stores the serializer and the raw JSON. The fields above are not filled from it.
        this.serializer = serializer;
        this.rawObject = json;
    }

}
