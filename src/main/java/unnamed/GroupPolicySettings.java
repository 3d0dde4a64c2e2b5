/*
 * Gson model for group policy settings: three exposed fields map to their JSON keys. bind keeps
 * the binding context and the raw JSON object alongside them.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupPolicySettings extends BaseActivityModel implements Bindable {
    @Expose
    @SerializedName("alternateNotificationEmails")
    public String alternateNotificationEmails;

    @Expose
    @SerializedName("groupLifetimeInDays")
    public Integer groupLifetimeInDays;

    @Expose
    @SerializedName("managedGroupTypes")
    public String managedGroupTypes;
    public BindingContext parentContext;
    public JsonObject rawJson;

    /**
     * Stores both references as given; nothing is read from the JSON here.
     */
    @Override
    public void bind(BindingContext context, JsonObject jsonObject) {
        this.parentContext = context;
        this.rawJson = jsonObject;
    }
}
