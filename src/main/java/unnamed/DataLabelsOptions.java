/*
 * Gson-mapped settings for chart data labels: each exposed field maps to the JSON key named in its
 * annotation. bind keeps the raw JSON object and the binding context next to those parsed values.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.WorkbookChartDataLabelFormat;

public class DataLabelsOptions extends BaseActivityModel implements Bindable {
    /**
     * Boxed Booleans let a key that is missing from the JSON stay null, which is different from
     * false.
     */
    @SerializedName("showValue")
    @Expose
    public Boolean showValue;
    @SerializedName("format")
    @Expose
    public WorkbookChartDataLabelFormat format;
    @SerializedName("showLegendKey")
    @Expose
    public Boolean showLegendKey;
    @SerializedName("showCategoryName")
    @Expose
    public Boolean showCategoryName;
    @SerializedName("showSeriesName")
    @Expose
    public Boolean showSeriesName;
    @SerializedName("showBubbleSize")
    @Expose
    public Boolean showBubbleSize;
    @SerializedName("showPercentage")
    @Expose
    public Boolean showPercentage;
    @SerializedName("position")
    @Expose
    public String position;
    @SerializedName("separator")
    @Expose
    public String separator;
    /**
     * Set only by bind, which stores the given references as they are, so later changes to that
     * JsonObject are visible here.
     */
    public JsonObject rawJson;
    public BindingContext chartContext;

    @Override
    public void bind(BindingContext context, JsonObject xElement) {
        rawJson = xElement;
        chartContext = context;
    }
}
