/*
 * Gson-mapped record of a visual block: attribution, raw content, background color, display text,
 * description and an OData type tag. bind stores the binding context and the JSON the object was
 * read from. getBackingStore returns a helper created around this instance.
 */
package unnamed;

import com.microsoft.graph.models.ImageInfo;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisualElements implements Bindable {
    @Expose
    @SerializedName("attribution")
    public ImageInfo attribution;
    @Expose
    @SerializedName("content")
    public JsonElement content;
    public BindingContext context;
    @Expose
    @SerializedName("backgroundColor")
    public String backgroundColor;
    @Expose
    @SerializedName("displayText")
    public String displayText;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("@odata.type")
    public String odataType;
    public JsonObject json;
    /**
     * transient keeps Gson from serializing the helper; each instance creates its own.
     */
    public transient BindingHelper helper = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.helper;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
