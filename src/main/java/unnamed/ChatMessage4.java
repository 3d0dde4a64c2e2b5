/*
 * Holds a message reference read by Gson: the four annotated strings map to the JSON keys named in
 * their annotations, including "@odata.type". bind keeps the context and raw JSON the object was
 * built from, and getBackingStore hands out a BindingHelper created around this instance.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatMessage4 implements Bindable {
	@SerializedName("messageId")
	@Expose
	public String messageId;
	@SerializedName("threadId")
	@Expose
	public String threadId;
	@SerializedName("replyChainMessageId")
	@Expose
	public String replyChainMessageId;
	@SerializedName("@odata.type")
	@Expose
	public String odataType;
	public transient BindingHelper additionalData = new BindingHelper(this);
	public BindingContext context;
	public JsonObject rawJson;

	@Override
	public final BindingHelper getBackingStore() {
		return this.additionalData;
	}

	@Override
	public void bind(final BindingContext context, final JsonObject rawJson) {
		this.context = context;
		this.rawJson = rawJson;
	}
}
