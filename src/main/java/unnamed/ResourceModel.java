/*
 * Gson-mapped model that extends Entity with a referenced resource, its reference and
 * visualization, a weight and a last-modified time, and keeps the raw JSON and serializer it was
 * built from.
 */
package unnamed;

import com.microsoft.graph.models.Entity;
import com.microsoft.graph.models.ResourceReference;
import com.microsoft.graph.models.ResourceVisualization;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ResourceModel extends Entity implements IJsonBackedObject {

    /**
     * The resource property
     */
    @Expose
    @SerializedName("resource")
    public Entity resource;

    /**
     * The resourceReference property
     */
    @Expose
    @SerializedName("resourceReference")
    public ResourceReference resourceReference;

    /**
     * The weight property
     */
    @Expose
    @SerializedName("weight")
    public Double weight;

    /**
     * The resourceVisualization property
     */
    @Expose
    @SerializedName("resourceVisualization")
    public ResourceVisualization resourceVisualization;

    /**
     * The lastModifiedDateTime property
     */
    @Expose
    @SerializedName("lastModifiedDateTime")
    public Calendar lastModifiedDateTime;

    /**
     * The raw JSON
     */
    public JsonObject rawJson;

    /**
     * The serialization context
     */
    public ISerializer serializationContext;

    /**
     * Only stores the context and JSON for later use; no fields are parsed here.
     */
    @Override
    public void setRawObject(final ISerializer context, final JsonObject json) {
        serializationContext = context;
        rawJson = json;
    }

}
