/*
 * Holds a place name that Gson fills from the "name" field; bind keeps the given BindingContext
 * and JsonObject in public fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlaceModel extends BaseActivityModel implements Bindable {


    public BindingContext context;
    public JsonObject json;



    @Expose
    @SerializedName("name")
    public String name;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }


}
