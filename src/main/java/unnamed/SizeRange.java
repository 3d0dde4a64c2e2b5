/*
 * Gson-mapped size bounds with an OData type tag; bind only stores the parent context and the raw
 * JSON, and the binding helper is built from this instance.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SizeRange implements Bindable{

    @SerializedName("@odata.type")
    @Expose
    public String odataType;
    /**
     * Integer rather than int, so a size absent from the JSON stays null.
     */
    @SerializedName("minimumSize")
    @Expose
    public Integer minimumSize;
    @SerializedName("maximumSize")
    @Expose
    public Integer maximumSize;

    public BindingContext parent;
    public JsonObject json;
    public transient BindingHelper dataHolder = new BindingHelper(this);


    @Override
    public final BindingHelper getBackingStore() {
        return dataHolder;
    }

    @Override
    public void bind(BindingContext aParent, JsonObject aJsonObject) {
        parent = aParent;
        json = aJsonObject;
    }
}
