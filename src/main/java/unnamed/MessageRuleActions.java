/*
 * Gson model of a mail rule's actions. Each exposed field maps to the JSON key in its
 * SerializedName, and bind stores the binding context and the raw JSON object the instance came
 * from. The Boolean and list fields use object types, so an action absent from the JSON stays null
 * rather than false or empty.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.Importance;
import com.microsoft.graph.models.Recipient;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageRuleActions implements Bindable {
	@SerializedName("@odata.type") @Expose
	public String odataType;
	@SerializedName("moveToFolder") @Expose
	public String moveToFolder;
	@SerializedName("copyToFolder") @Expose
	public String copyToFolder;
	@SerializedName("delete") @Expose
	public Boolean delete;
	@SerializedName("permanentDelete") @Expose
	public Boolean permanentDelete;
	@SerializedName("markAsRead") @Expose
	public Boolean markAsRead;
	@SerializedName("markImportance") @Expose
	public Importance markImportance;
	@SerializedName("forwardTo") @Expose
	public List<Recipient> forwardTo;
	@SerializedName("forwardAsAttachmentTo") @Expose
	public List<Recipient> forwardAsAttachmentTo;
	@SerializedName("redirectTo") @Expose
	public List<Recipient> redirectTo;
	@SerializedName("assignCategories") @Expose
	public List<String> assignCategories;
	@SerializedName("stopProcessingRules") @Expose
	public Boolean stopProcessingRules;
	public BindingContext context;
	/**
	 * Marked transient, so Gson leaves it out of serialized and parsed JSON.
	 */
	public transient BindingHelper serializationHelper = new BindingHelper(this);
	public JsonObject rawJson;

	@Override
	public final BindingHelper getBackingStore() {
		return serializationHelper;
	}

	/**
	 * Stores the arguments only; no field is filled from rawJson here.
	 */
	@Override
	public void bind(BindingContext context, JsonObject rawJson) {
		this.context = context;
		this.rawJson = rawJson;
	}
}
