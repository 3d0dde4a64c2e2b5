/*
 * Holds choice settings fields that Gson reads and writes under the listed JSON names, plus a
 * backing store and the owner and extra JSON that bind supplies.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChoiceSettings implements Bindable
{
	@Expose
	@SerializedName("@odata.type")
	public String odataType;
	@Expose
	@SerializedName("allowMultipleSelection")
	public Boolean allowMultipleSelection;
	@Expose
	@SerializedName("chooseFromType")
	public String chooseFromType;
	@Expose
	@SerializedName("displayAs")
	public String displayAs;

	/**
	 * Transient, so Gson skips it; it is created with this object as its target.
	 */
	public transient BindingHelper dataManager = new BindingHelper(this);
	public BindingContext owner;
	public JsonObject additionalData;

	/**
	 * The Data manager.
	 */
	@Override
	public final BindingHelper getBackingStore()
	{
		return dataManager;
	}

	/**
	 * Setup.
	 *
	 * @param owner          the owner
	 * @param additionalData the additional data
	 */
	@Override
	public void bind(BindingContext owner, JsonObject additionalData)
	{
		// Stores both references only; no values are read out of additionalData here.
		this.owner = owner;
		this.additionalData = additionalData;

	}
}
