/*
 * Holds a fill setting read by Gson and, after bind, the binding context and JSON element it came
 * with; only fill carries @Expose and a serialized name.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FillElement extends BaseActivityModel implements Bindable {

    public BindingContext context;

    public JsonObject json;

    @SerializedName("fill")
    @Expose
    public SettingsEntry fill;

    @Override
    public void bind(BindingContext context, JsonObject element) {
        this.context = context;
        this.json = element;
    }
}
