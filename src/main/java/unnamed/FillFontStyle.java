/*
 * Gson model exposing fill and font under keys "fill" and "font"; bind stores the listener and
 * JsonObject, which lack @Expose, so expose-only Gson skips them.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.WorkbookChartFont;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FillFontStyle extends BaseActivityModel implements Bindable{

    public BindingContext listener;
    public JsonObject json;

    @Expose
    @SerializedName("fill")
    public SettingsEntry fill;

    @Expose
    @SerializedName("font")
    public WorkbookChartFont font;

    @Override
    public void bind(BindingContext listener, JsonObject json) {
        this.listener = listener;
        this.json = json;
    }
}
