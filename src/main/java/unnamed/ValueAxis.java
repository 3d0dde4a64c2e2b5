/*
 * Gson model of a chart value axis with title, format and major and minor gridlines. Its bounds
 * and units are raw JsonElements, so whatever JSON form arrives is kept unparsed. bind records the
 * binding context and the original JSON object.
 */
package unnamed;

import com.microsoft.graph.models.WorkbookChartAxisFormat;
import com.microsoft.graph.models.WorkbookChartAxisTitle;
import com.microsoft.graph.models.WorkbookChartGridlines;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueAxis extends BaseActivityModel implements Bindable
{

    @SerializedName("title")
    @Expose
    public WorkbookChartAxisTitle title;

    @SerializedName("format")
    @Expose
    public WorkbookChartAxisFormat format;

    @SerializedName("majorGridlines")
    @Expose
    public WorkbookChartGridlines majorGridlines;


    @SerializedName("minorGridlines")
    @Expose
    public WorkbookChartGridlines minorGridlines;

    /**
     * Kept as a JsonElement, so a number, a string or null from the JSON passes through without
     * conversion.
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


    @Override
    public void bind(BindingContext context, JsonObject json) { this.owner = context; this.rawJson = json; }
}
