/*
 * Gson-mapped entity that carries its type, class and subclass names. The constructor creates a
 * BindingHelper, exposed as the backing store. bind records the binding context and the raw JSON
 * it came from.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ODataEntity3 implements Bindable {

    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("subclass")
    public String subclassName;

    @Expose
    @SerializedName("class")
    public String className;

    /**
     * Transient, so Gson neither writes nor reads it. It is set by the no-argument constructor,
     * which Gson uses when one exists.
     */
    public transient BindingHelper holder;

    public BindingContext context;

    // keep original content
    public JsonObject rawJson;

    public ODataEntity3() {
        holder = new BindingHelper(this);
    }

    @Override
    public final BindingHelper getBackingStore() {
        return holder;
    }

    @Override
    public void bind(BindingContext context, JsonObject rawJson) {
        this.context = context;
        // Replaces any earlier context and JSON; only the latest bind is kept.
        this.rawJson = rawJson;
    }
}
