package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson maps the exposed fields by their JSON keys; bind stores the context and raw JSON.
 */
public class ShareInfo extends BaseActivityModel implements Bindable {
    @Expose
    @SerializedName("shareId")
    public String shareId;
    @Expose
    @SerializedName("link")
    public LinkDto link;
    @Expose
    @SerializedName("invitation")
    public InvitationDto invitation;
    @Expose
    @SerializedName("grantedTo")
    public ShareGrantee grantedTo;
    @Expose
    @SerializedName("inheritedFrom")
    public InheritedFromDto inheritedFrom;
    @Expose
    @SerializedName("roles")
    public List<String> roles;

    // BINDING
    public BindingContext context;
    public JsonObject json;
    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
