/*
 * Gson model for conference dial-in details: the @Expose fields map the JSON keys named in
 * @SerializedName. bind later stores the enclosing BindingContext and the raw JSON object
 * alongside the parsed values.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConferenceInfo implements Bindable {

    /**
     * transient keeps Gson from serializing it. Each instance gets its own helper, which is given
     * this object.
     */
    public transient BindingHelper stateHolder = new BindingHelper(this);

    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("dialinUrl")
    public String dialinUrl;

    @Expose
    @SerializedName("conferenceId")
    public String conferenceId;

    @Expose
    @SerializedName("tollNumber")
    public String tollNumber;

    @Expose
    @SerializedName("tollFreeNumber")
    public String tollFreeNumber;

    public BindingContext parent;
    public JsonObject rawJson;

    @Override
    public final BindingHelper getBackingStore() {
        return this.stateHolder;
    }

    @Override
    public void bind(BindingContext parent, JsonObject rawJson) {
        this.parent = parent;
        this.rawJson = rawJson;
    }
}
