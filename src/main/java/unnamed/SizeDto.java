/*
 * Gson model holding an optional width and height, kept as Integer so missing fields stay null;
 * bind stores the binding context and extras given to it.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SizeDto extends BaseActivityModel implements Bindable {

    @SerializedName(value = "width")
    @Expose()
    public Integer width;

    @SerializedName(value = "height")
    @Expose()
    public Integer height;

    public JsonObject extras;
    public BindingContext callback;

    @Override
    public void bind(BindingContext context, JsonObject extras) {
        callback = context;
        this.extras = extras;
    }
}
