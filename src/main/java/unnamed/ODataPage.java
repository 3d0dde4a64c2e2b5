/*
 * Holds one page of an OData response. Gson fills `values` and `nextLink`, and bind then stores
 * the context and raw JSON and hands each element of the raw "value" array to the item at the same
 * index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ODataPage implements Bindable {
	@Expose
	@SerializedName("value")
	public List<ODataItem> values;

	@Expose(serialize = false)
	@SerializedName("@odata.nextLink")
	public String nextLink;

	public transient BindingHelper entityHelper = new BindingHelper(this);

	public JsonObject rawJson;

	public BindingContext context;

	@Override
	public final BindingHelper getBackingStore() {
		return entityHelper;
	}

	@Override
	public void bind(final BindingContext context, final JsonObject rawJson) {
		this.context = context;
		this.rawJson = rawJson;

		if (rawJson.has("value")) {
			JsonArray jsonArray = rawJson.getAsJsonArray("value");

			// Pairs items by index, so `values` must already hold one item per array element, in
			// array order.
			for (int i = 0; i < jsonArray.size(); i++) {
				JsonObject jsonItem = (JsonObject) jsonArray.get(i);
				values.get(i).bind(context, jsonItem);
			}
		}
	}
}
