/*
 * Holds one activity record read by Gson: each annotated field comes from the JSON key named in
 * its @SerializedName, and bind stores the binding context and the raw JSON object next to them.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.DriveItem;
import com.microsoft.graph.models.IdentitySet;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ItemActivity extends BaseActivityModel implements Bindable {
    @SerializedName("activityDateTime")
    @Expose
    public Calendar activityDateTime;

    @SerializedName("actor")
    @Expose
    public IdentitySet actor;

    @SerializedName("driveItem")
    @Expose
    public DriveItem driveItem;
    /**
     * Has no serialization annotations; bind assigns it together with context.
     */
    public JsonObject json;

    @SerializedName("access")
    @Expose
    public ODataEntity2 access;
    public BindingContext context;

    @Override
    public void bind(BindingContext bindingContext, JsonObject jsonObject) {
        this.context = bindingContext;
        this.json = jsonObject;
    }
}
