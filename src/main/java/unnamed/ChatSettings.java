package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of chat settings; only the fields marked with Expose are mapped.
 */
public class ChatSettings implements ew3 {

    @SerializedName("@odata.type")
    @Expose
    public String odataType;
    @SerializedName("allowUserEditMessages")
    @Expose
    public Boolean allowEditMessages;
    @SerializedName("allowUserDeleteMessages")
    @Expose
    public Boolean allowDeleteMessages;
    @SerializedName("allowOwnerDeleteMessages")
    @Expose
    public Boolean allowOwnerDeleteMessages;
    @SerializedName("allowTeamMentions")
    @Expose
    public Boolean allowTeamMentions;
    @SerializedName("allowChannelMentions")
    @Expose
    public Boolean allowChannelMentions;

    /**
     * Set through f after deserialization, together with the raw JSON it came from.
     */
    public fw3 serializer;
    public JsonObject rawObject;
    /**
     * Transient, so it is kept out of serialization and created anew with each instance.
     */
    public transient zv3 adapter = new zv3(this);

    @Override
    public final zv3 d() {
        return adapter;
    }

    @Override
    public void f(fw3 serializer, JsonObject rawObject) {
        this.serializer = serializer;
        this.rawObject = rawObject;

    }
}
