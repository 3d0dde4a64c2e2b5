package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ResourceModel extends od3 implements ew3 {

    /**
     * The resource property
     */
    @Expose
    @SerializedName("resource")
    public od3 resource;

    /**
     * The resourceReference property
     */
    @Expose
    @SerializedName("resourceReference")
    public uh3 resourceReference;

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
    public vh3 resourceVisualization;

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
    public fw3 serializationContext;

    @Override
    public void f(final fw3 context, final JsonObject json) {
        // Keeps the context and raw JSON as given. No field is read from json here.
        serializationContext = context;
        rawJson = json;
    }

}
