/*
 * Holds four Gson-named string fields of a JSON entity. bind stores the context and the raw
 * JsonObject it was given alongside those fields.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressedEntity implements Bindable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("displayName")
    public String displayName;

    @Expose
    @SerializedName("id")
    public String id;

    @Expose
    @SerializedName("address")
    public String address;

    public BindingContext serializationContext;

    public JsonObject jsonObject;

    /**
     * Marked transient, so Gson's default serialization skips it. It is created with this object
     * as its owner.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.additionalDataManager;
    }

    @Override
    public void bind(final BindingContext context, final JsonObject jsonObject)
    {
        this.serializationContext = context;
        this.jsonObject = jsonObject;
    }
}
