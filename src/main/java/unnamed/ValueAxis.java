package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueAxis extends BaseActivityModel implements Bindable
{

    @SerializedName("title")
    @Expose
    public AxisTitle title;

    @SerializedName("format")
    @Expose
    public AxisFormat format;

    @SerializedName("majorGridlines")
    @Expose
    public Gridlines majorGridlines;


    @SerializedName("minorGridlines")
    @Expose
    public Gridlines minorGridlines;

    /**
     * Bounds and units stay raw JsonElement values. Callers must check the JSON type before
     * reading a number.
     */
    @SerializedName("minimum")
    @Expose
    public JsonElement minimum;

    @SerializedName("maximum")
    @Expose
    public JsonElement maximum;

    @SerializedName("minorUnit")
    @Expose
    public JsonElement minorUnit;

    @SerializedName("majorUnit")
    @Expose
    public JsonElement majorUnit;

    public JsonObject rawJson;

    public BindingContext owner;


    /**
     * Only stores the context and the raw JSON, with no parsing. Both fields stay null until this
     * is called.
     */
    @Override
    public void configure(BindingContext context, JsonObject json) { this.owner = context; this.rawJson = json; }
}
