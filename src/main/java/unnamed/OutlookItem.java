package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.List;

/**
 * Gson fills the annotated fields. graphContext and rawJson carry no serialization annotations and
 * are set only through initialize.
 */
public class OutlookItem extends BaseActivityModel implements Bindable {

    @SerializedName("createdDateTime")
    @Expose
    public Calendar createdDateTime;
    @SerializedName("lastModifiedDateTime")
    @Expose
    public Calendar lastModifiedDateTime;
    @SerializedName("changeKey")
    @Expose
    public String changeKey;
    @SerializedName("categories")
    @Expose
    public List<String> categories = null;
    /**
     * Null until initialize is called.
     */
    public BindingContext graphContext;
    public JsonObject rawJson;

    /**
     * Stores the binding context and the raw JSON object.
     *
     * @param graphContext the binding context
     * @param json         the raw JSON object
     */
    @Override
    public void bind(final BindingContext graphContext, final JsonObject json) {
        this.graphContext = graphContext;
        this.rawJson = json;
    }

}
