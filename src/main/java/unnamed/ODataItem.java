/*
 * Gson-mapped item carrying an @odata.type tag, an index and a set name under the shown JSON keys.
 * Each instance creates its own BindingHelper store when constructed. bind only records the parent
 * context and the raw JSON object, without reading either.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataItem implements Bindable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("index")
    public Integer index;

    @Expose
    @SerializedName("set")
    public String set;

    public BindingContext parent;
    public JsonObject jsonObject;
    public transient BindingHelper additionalData;

    public ODataItem() { this.additionalData = new BindingHelper(this); }

    @Override
    public final BindingHelper getBackingStore() {
        return additionalData;
    }

    @Override
    public void bind(BindingContext parent, JsonObject jsonObject) {
        this.parent = parent;
        this.jsonObject = jsonObject;
    }
}
