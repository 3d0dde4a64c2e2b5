/*
 * Holds one page's data, which Gson maps from JSON keys that match the serialized names. When Gson
 * is set to use only fields marked with @Expose, the json and context fields take no part in
 * serialization. Binding keeps the raw JSON object and the binding context beside the mapped
 * fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.Notebook;
import com.microsoft.graph.models.OnenoteSection;
import com.microsoft.graph.models.PageLinks;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

public class OneNotePage extends BaseEntity implements Bindable{

    @Expose
    @SerializedName("order")
    public Integer order;

    @Expose
    @SerializedName("title")
    public String title;

    @Expose
    @SerializedName("lastModifiedDateTime")
    public Calendar lastModifiedDateTime;

    @Expose
    @SerializedName("level")
    public Integer level;

    @Expose
    @SerializedName("contentUrl")
    public String contentUrl;

    @Expose
    @SerializedName("links")
    public PageLinks links;

    @Expose
    @SerializedName("createdByAppId")
    public String createdByAppId;

    @Expose
    @SerializedName("userTags")
    public List<String> userTags;

    @Expose
    @SerializedName("parentNotebook")
    public Notebook parentNotebook;

    @Expose
    @SerializedName("parentSection")
    public OnenoteSection parentSection;

    public JsonObject json;

    public BindingContext context;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }

}
