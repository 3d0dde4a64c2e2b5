package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type Filter criteria.
 */

public class FilterCriteria implements Bindable {

    /**
     * The Serializer.
     */
    public BindingContext serializer;
    /**
     * The Additional data manager.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);
    /**
     * The Additional data.
     */
    public JsonObject additionalData;
    /**
     * These fields are bound by Gson. Properties without a field are reached through
     * additionalData instead.
     */
    @Expose
    @SerializedName("@odata.type")
    public String odataType;
    @Expose
    @SerializedName("filterOn")
    public String filterOn;
    @Expose
    @SerializedName("icon")
    public ODataItem icon;
    @Expose
    @SerializedName("color")
    public String color;
    @Expose
    @SerializedName("criterion1")
    public String criterion1;
    @Expose
    @SerializedName("criterion2")
    public String criterion2;
    @Expose
    @SerializedName("operator")
    public String operator;
    /**
     * Kept as a raw JsonElement, so its shape is not checked while parsing.
     */
    @Expose
    @SerializedName("values")
    public JsonElement values;
    @Expose
    @SerializedName("dynamicCriteria")
    public String dynamicCriteria;

    /**
     * Sets raw object.
     *
     * @param serializer the serializer
     * @param rawObject  the raw object
     */
    @Override
    public void bind(BindingContext serializer, JsonObject rawObject) {
        // Keeps the whole raw object and the serializer, so unmapped properties survive for the
        // helper.
        this.serializer = serializer;
        this.additionalData = rawObject;
    }

    /**
     * Additional data manager binding helper.
     *
     * @return the binding helper
     */
    @Override
    public final BindingHelper getBackingStore() {
        return additionalDataManager;
    }
}
