/*
 * Model whose criteria field Gson maps from the criteria key under @Expose, while bind stores the
 * given context and extras unchanged.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchCriteriaConfig extends BaseActivityModel implements Bindable {
    @SerializedName("criteria")
    @Expose
    public FilterCriteria criteria;
    public BindingContext context;
    public JsonObject extras;

    @Override
    public void bind(BindingContext context, JsonObject extras) {
        this.context = context;
        this.extras = extras;
    }
}
