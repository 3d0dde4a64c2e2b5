/*
 * Gson model for one sharing permission entry. It maps shareId, link, invitation, grantedTo,
 * inheritedFrom and roles from the matching JSON keys through @Expose and @SerializedName. bind
 * keeps the BindingContext and the raw JsonObject it is given.
 */
package unnamed;

import com.microsoft.graph.models.IdentitySet;
import com.microsoft.graph.models.ItemReference;
import com.microsoft.graph.models.SharingInvitation;
import com.microsoft.graph.models.SharingLink;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareInfo extends BaseActivityModel implements Bindable {
    @Expose
    @SerializedName("shareId")
    public String shareId;
    @Expose
    @SerializedName("link")
    public SharingLink link;
    @Expose
    @SerializedName("invitation")
    public SharingInvitation invitation;
    @Expose
    @SerializedName("grantedTo")
    public IdentitySet grantedTo;
    @Expose
    @SerializedName("inheritedFrom")
    public ItemReference inheritedFrom;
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
