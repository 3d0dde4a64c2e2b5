/*
 * Holds a model with a color string that Gson maps from the "color" JSON field. bind only stores
 * the given owner and JSON object in public fields and does not read them.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColoredItem extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("color")
    public String color;

    public JsonObject json;
    public BindingContext owner;

    @Override
    public void bind(BindingContext owner, JsonObject json) {
        this.owner = owner;
        this.json = json;
    }
}
