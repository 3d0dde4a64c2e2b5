/*
 * Gson model for a subscribed SKU, with exposed fields mapped to their JSON names. bind stores the
 * context and raw JsonObject as given, without parsing them into those fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.UUID;

public class SubscribedSku extends BaseActivityModel implements Bindable {

    public BindingContext context;
    public JsonObject json;

    @Expose
    @SerializedName("skuId")
    public UUID skuId;

    @Expose
    @SerializedName("servicePlans")
    public List<?> servicePlans;

    @Expose
    @SerializedName("skuPartNumber")
    public String skuPartNumber;

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
