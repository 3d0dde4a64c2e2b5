/*
 * Holds chat permission flags that Gson reads and writes under the JSON keys in the SerializedName
 * annotations. It also keeps the serializer and raw JSON object passed to setRawObject, and an
 * AdditionalDataManager bound to this instance.
 */
package unnamed;

import com.microsoft.graph.serializer.ISerializer;
import com.microsoft.graph.serializer.AdditionalDataManager;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChatSettings implements IJsonBackedObject {

    @SerializedName("@odata.type")
    @Expose
    public String odataType;
    /**
     * The JSON key is allowUserEditMessages, not the field name, so renaming the field leaves the
     * wire format unchanged.
     */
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

    public ISerializer serializer;
    public JsonObject rawObject;
    /**
     * Marked transient, so Gson skips it by default when serializing; it is created with this
     * object as its owner.
     */
    public transient AdditionalDataManager adapter = new AdditionalDataManager(this);

    @Override
    public final AdditionalDataManager additionalDataManager() {
        return adapter;
    }

    @Override
    public void setRawObject(ISerializer serializer, JsonObject rawObject) {
        this.serializer = serializer;
        this.rawObject = rawObject;

    }
}
