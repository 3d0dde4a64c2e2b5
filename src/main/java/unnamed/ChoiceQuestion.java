package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Question model filled by Gson; only fields marked Expose take part when exposure filtering is
 * on.
 */
public class ChoiceQuestion implements ew3 {
	/**
	 * Transient, so serialisation never writes the property manager.
	 */
	public transient zv3 propertyManager;

	public JsonObject jsonData;
	public fw3 parent;
	@Expose
	@SerializedName("@odata.type")
	public String odataType;
	@Expose
	@SerializedName("choices")
	public List<String> choices;
	@Expose
	@SerializedName("displayAs")
	public String displayAs;
	@Expose
	@SerializedName("allowTextEntry")
	public Boolean allowTextEntry;

	public ChoiceQuestion() {
		propertyManager = new zv3(this);
	}

	@Override
	public final zv3 d() {
		return this.propertyManager;
	}

	/**
	 * Keeps the raw JSON and its parent for later use.
	 */
	@Override
	public void f(fw3 parent, JsonObject jsonData) {
		this.parent = parent;
		this.jsonData = jsonData;
	}
}
