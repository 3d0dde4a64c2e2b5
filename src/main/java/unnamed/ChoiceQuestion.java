/*
 * Data holder for a choice question that Gson fills from JSON. The four @Expose fields are bound
 * to their JSON keys, setRawObject keeps the serializer and raw JsonObject it is given, and the
 * constructor builds the AdditionalDataManager that additionalDataManager returns.
 */
package unnamed;

import com.microsoft.graph.serializer.ISerializer;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChoiceQuestion implements IJsonBackedObject {
	/**
	 * transient, so Gson skips this field when serializing; one manager is created per object in
	 * the constructor.
	 */
	public transient AdditionalDataManager propertyManager;

	public JsonObject jsonData;
	public ISerializer parent;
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
		propertyManager = new AdditionalDataManager(this);
	}

	@Override
	public final AdditionalDataManager additionalDataManager() {
		return this.propertyManager;
	}

	@Override
	public void setRawObject(ISerializer parent, JsonObject jsonData) {
		this.parent = parent;
		this.jsonData = jsonData;
	}
}
