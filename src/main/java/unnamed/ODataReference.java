/*
 * Gson model for an OData reference that maps "@odata.type" and "href". bind stores the owning
 * context and the raw JSON object.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataReference implements Bindable
{
	@Expose
	@SerializedName("@odata.type")
	public String odataType;

	@SerializedName("href")
	@Expose
	public String link;

	public BindingContext owner;
	public JsonObject json;
	/**
	 * transient makes Gson skip this helper when writing and reading JSON.
	 */
	public transient BindingHelper adapter = new BindingHelper(this);

	public ODataReference()
	{
	}

	@Override
	public final BindingHelper getBackingStore()
	{
		return adapter;
	}

	@Override
	public void bind(BindingContext owner, JsonObject data)
	{
		this.owner = owner;
		this.json = data;
	}
}
