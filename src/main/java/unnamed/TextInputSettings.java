/*
 * Gson model for text input settings: the annotated fields map to the JSON keys named in their
 * annotations. bind stores the serializer and the raw JSON object, and getBackingStore returns a
 * helper created with this object.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextInputSettings implements Bindable
{

    @SerializedName("@odata.type")
    @Expose
    public String odataType;

    @SerializedName("allowMultipleLines")
    @Expose
    public Boolean allowMultipleLines;

    @SerializedName("appendChangesToExistingText")
    @Expose
    public Boolean appendChangesToExistingText;

    @SerializedName("linesForEditing")
    @Expose
    public Integer linesForEditing;

    @SerializedName("maxLength")
    @Expose
    public Integer maxLength;

    @SerializedName("textType")
    @Expose
    public String textType;

    /**
     * Set only by bind, and replaced on each call.
     */
    public BindingContext serializer;
    public JsonObject rawJson;

    /**
     * transient keeps Gson from serializing the helper, which holds a reference back to this
     * object.
     */
    @SuppressWarnings("deprecation")
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore()
    {
        return additionalDataManager;
    }


    @Override
    public void bind(BindingContext serializer, JsonObject rawJson)
    {
        this.serializer = serializer;
        this.rawJson = rawJson;
    }
}
