/*
 * Only name and worksheet carry Gson's Expose and SerializedName annotations; bind simply stores
 * the given context and JSON object in the other two fields.
 */
package unnamed;

import com.microsoft.graph.models.WorkbookWorksheet;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WorksheetItem extends BaseActivityModel implements Bindable {
    public BindingContext context;
    public JsonObject jsonObject;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("worksheet")
    @Expose
    public WorkbookWorksheet worksheet;

    @Override
    public void bind(BindingContext context, JsonObject bindingData) {
        this.context = context;
        this.jsonObject = bindingData;
    }
}
