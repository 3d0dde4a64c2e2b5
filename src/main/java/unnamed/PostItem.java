/*
 * Post model that, when bound to raw JSON, keeps the binding context and the JSON. If a replies
 * array is present, it turns each reply into a bound ContentBlock and collects them into a paged
 * result that carries the next-page link when one exists.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class PostItem  extends BaseActivityModel implements Bindable {

	@Expose
	@SerializedName("content")
	public String content;

	@Expose
	@SerializedName("contentType")
	public String contentType;

	public PagedResult replies;
	public JsonObject json;
	public BindingContext serializer;

	@Override
	public void bind(BindingContext context, JsonObject raw) {

		this.serializer = context;
		this.json = raw;

		// Without a replies key the replies field is left as it was.
		if (raw.has("replies")) {

			PagedResponse2 page = new PagedResponse2();
			if (raw.has("replies@odata.nextLink")) {
				// The link stays unset when the key is absent, so the page shows no further
				// results to load.
				page.nextPageLink = raw.get("replies@odata.nextLink").getAsString();
			}

			// Parses the array generically first so each element's raw JSON stays available for
			// binding.
			JsonObject[] items = context.fromJson(raw.get("replies").toString(), JsonObject[].class);
			ContentBlock[] conItems = new ContentBlock[items.length];

			for (int i = 0; i < items.length; i++) {
				conItems[i] = context.fromJson(items[i].toString(), ContentBlock.class);
				// Each block is bound with its own JSON object, after deserialization, so it can
				// read fields the plain mapping skipped.
				conItems[i].bind(context, items[i]);
			}

			page.items = Arrays.asList(conItems);

			// The second argument is passed as null.
			replies = new PagedResult(page, null);
		}
	}


}
