/*
 * Gson-mapped model with a chart font and a fill entry. bind records the binding context and raw
 * JSON, replacing any earlier values.
 */
package unnamed;

import com.microsoft.graph.models.WorkbookChartFont;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextStyle extends BaseActivityModel implements Bindable {
	@SerializedName("font")
	@Expose
	public WorkbookChartFont font;
	
	@SerializedName("fill")
	@Expose
	public SettingsEntry fill;
	
	public BindingContext owner;
	public JsonObject json;

	@Override
	public void bind(BindingContext prev, JsonObject json) {
		owner = prev;
		this.json = json;
	}
}
