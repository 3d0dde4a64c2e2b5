/*
 * Gson model holding a list of strings read from the JSON "value" key; bind keeps the
 * BindingContext and raw JsonObject.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ValueListDto extends BaseActivityModel implements Bindable {
    @SerializedName("value")
    @Expose
    public List<String> values;

    // BINDING
    public BindingContext context;
    public JsonObject json;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
