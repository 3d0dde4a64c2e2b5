/*
 * Model for a recently used resource whose annotated fields Gson maps from the named JSON keys;
 * bind() separately keeps the raw JSON object and the binding context.
 */
package unnamed;

import com.microsoft.graph.models.ResourceReference;
import com.microsoft.graph.models.ResourceVisualization;
import com.microsoft.graph.models.UsageDetails;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentResource extends BaseActivityModel implements Bindable {

    @SerializedName("lastUsed")
    @Expose
    public UsageDetails lastUsed;

    @SerializedName("resource")
    @Expose
    public BaseActivityModel resource;

    @SerializedName("resourceReference")
    @Expose
    public ResourceReference resourceReference;

    @SerializedName("resourceVisualization")
    @Expose
    public ResourceVisualization resourceVisualization;
    /**
     * Both stay null until bind() runs, and each call overwrites them.
     */
    public JsonObject properties;
    public BindingContext context;

    @Override
    public void bind(BindingContext context, JsonObject rootResource) {
        this.context = context;
        this.properties = rootResource;
    }
}
