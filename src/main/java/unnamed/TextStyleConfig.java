/*
 * Holds a chart font that Gson fills from the JSON key font; @Expose also keeps it under
 * exposure-filtered Gson. bind stores the given binding context and raw JSON, replacing any
 * earlier ones.
 */
package unnamed;

import com.microsoft.graph.models.WorkbookChartFont;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextStyleConfig extends BaseActivityModel implements Bindable {

    @SerializedName("font")
    @Expose
    public WorkbookChartFont font;

    public JsonObject jsonData;

    public BindingContext callback;

    @Override
    public void bind(BindingContext callback, JsonObject data) {
        this.callback = callback;
        this.jsonData = data;
    }
}
