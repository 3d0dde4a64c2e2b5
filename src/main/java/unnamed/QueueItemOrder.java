/*
 * Model with a Gson-mapped orderHint string; bind stores the given context and JSON extras for
 * later use.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueItemOrder extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("orderHint")
    public String orderHint;
    
    public BindingContext parent;
    
    public JsonObject jsonExtras;

    @Override
    public void bind(BindingContext context, JsonObject extras) {

        this.parent = context;
        this.jsonExtras = extras;
    }
}
