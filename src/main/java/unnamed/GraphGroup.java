/*
 * Gson model of a group whose serialized fields carry @Expose; bind stores the binding context and
 * the raw JSON the object came from.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class GraphGroup extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("displayName")
    public String displayName;
    @Expose
    @SerializedName("createdDateTime")
    public Calendar createdDateTime;
    @Expose
    @SerializedName("lastModifiedDateTime")
    public Calendar lastModifiedDateTime;

    @Expose
    @SerializedName("version")
    public String version;

    public BindingContext graph;

    public JsonObject rawJson;

    @Override
    public void bind(BindingContext graph, JsonObject rawJson) {
        this.graph = graph;
        this.rawJson = rawJson;
    }
}
