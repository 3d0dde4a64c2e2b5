/*
 * Maps one filter entry from JSON with Gson: its name, raw values element, index and nested search
 * criteria. bind then attaches a host context and extras that are not part of the JSON mapping.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilterItem extends BaseEntity implements Bindable {
    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("values")
    public JsonElement values;
    @Expose
    @SerializedName(value = "index")
    public Integer index;
    @Expose
    @SerializedName(value = "filter")
    public SearchCriteriaConfig filter;
    /**
     * Set only through bind and carries no Gson annotations.
     */
    public BindingContext host;
    public JsonObject extras;

    @Override
    public void bind(BindingContext host, JsonObject extras) {
        this.host = host;
        this.extras = extras;
    }
}
