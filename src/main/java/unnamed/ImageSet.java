package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Image variants read by Gson from the source, large, medium and small keys; bind keeps the
 * context and raw JSON alongside.
 */
public class ImageSet extends BaseActivityModel implements Bindable {

	@SerializedName("source")
	@Expose
	public ImageInfo source;

	@SerializedName("large")
	@Expose
	public ImageInfo large;

	@SerializedName("medium")
	@Expose
	public ImageInfo medium;

	@SerializedName("small")
	@Expose
	public ImageInfo small;

	public JsonObject rawJson;
	public BindingContext context;

	@Override
	public void bind(BindingContext context, JsonObject json) {
		this.context = context;
		this.rawJson = json;
	}
}
