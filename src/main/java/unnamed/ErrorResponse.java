/*
 * Gson-mapped error payload with the code, message and "@odata.type" keys; it also keeps the raw
 * JSON and the binding context handed to bind, and exposes a backing store built around itself.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ErrorResponse implements Bindable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("code")
    public String code;

    @Expose
    @SerializedName("message")
    public String message;

    //These fields are set by bind()
    public JsonObject json;
    public BindingContext context;
    /**
     * Transient, so Gson leaves it out.
     */
    public transient BindingHelper backingStore = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return backingStore;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
