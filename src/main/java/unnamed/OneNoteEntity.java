package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class for the One Note Entity.
 */
public class OneNoteEntity implements Bindable {

    /**
     * The OData type for the object
     */
    @Expose
    @SerializedName(value = "@odata.type")
    public String odataType;

    /**
     * The url to use in a OneNote client application.
     */
    @Expose
    @SerializedName(value = "oneNoteClientUrl")
    public ODataReference oneNoteClientUrl;

    /**
     * The url to use in a web browser.
     */
    @Expose
    @SerializedName(value = "oneNoteWebUrl")
    public ODataReference oneNoteWebUrl;

    /**
     * Sets the binding context and the raw JSON.
     *
     * @param bindingContext  the binding context
     * @param json the raw JSON content
     */
    @Override
    public void bind(final BindingContext bindingContext, final JsonObject json) {
        // Only the binding context and the raw JSON are kept. The full JSON is stored as
        // additionalData.
        this.context = bindingContext;
        this.additionalData = json;
    }

    /**
     * Both fields stay null until bind is called.
     */
    public BindingContext context;
    public JsonObject additionalData;

    /**
     * The request builder for this entity type.
     */
    public transient BindingHelper requestBuilder = new BindingHelper(this);

    /**
     * Gets the request builder for this entity.
     * @return The request builder for this entity.
     */
    @Override
    public final BindingHelper getBackingStore() {
        // This is created once, with this entity, when the entity is constructed. It is transient,
        // so Gson leaves it out of serialization.
        return requestBuilder;
    }
}
