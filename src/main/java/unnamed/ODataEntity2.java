/*
 * Entity that Gson maps from its "@odata.type" field. Each instance gets its own BindingHelper,
 * marked transient so serialization skips it. bind stores the parent context and raw JSON.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataEntity2 implements Bindable {

    public transient BindingHelper holder = new BindingHelper(this);

    @Expose
    @SerializedName("@odata.type")
    public String oiDataType;

    public BindingContext parent;
    public JsonObject rawJson;

    @Override
    public final BindingHelper getBackingStore() {
        return this.holder;
    }

    @Override
    public void bind(BindingContext parent, JsonObject rawJson) {
        this.parent = parent;
        this.rawJson = rawJson;
    }
}
