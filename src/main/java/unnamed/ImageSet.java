/*
 * Holds the four thumbnail sizes that Gson fills from the source, large, medium and small keys. It
 * also keeps the raw JSON and binding context passed to bind.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.Thumbnail;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageSet extends BaseActivityModel implements Bindable {

	@SerializedName("source")
	@Expose
	public Thumbnail source;

	@SerializedName("large")
	@Expose
	public Thumbnail large;

	@SerializedName("medium")
	@Expose
	public Thumbnail medium;

	@SerializedName("small")
	@Expose
	public Thumbnail small;

	public JsonObject rawJson;
	public BindingContext context;

	/**
	 * Stores both arguments as given, replacing any earlier values.
	 */
	@Override
	public void bind(BindingContext context, JsonObject json) {
		this.context = context;
		this.rawJson = json;
	}
}
