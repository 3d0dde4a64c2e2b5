package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for field display settings. bind keeps the serializer and raw JSON references.
 */
public class FieldDisplaySettings extends BaseActivityModel implements Bindable
{
    @SerializedName("visible")
    @Expose
    public Boolean visible;

    @SerializedName("format")
    @Expose
    public FieldFormat format;

    public BindingContext serializer;
    public JsonObject rawJson;

    @Override
    public void bind(BindingContext serializer, JsonObject rawJson)
    {
        this.serializer = serializer;
        this.rawJson = rawJson;
    }
}
