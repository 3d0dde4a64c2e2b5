/*
 * A mail rule's filter conditions, mapped to JSON with Gson. Each field marked @Expose carries the
 * JSON name given in @SerializedName, and boxed types let an absent condition stay null instead of
 * false. bind keeps the serializer and the raw JSON object, and the backing store is marked
 * transient so Gson leaves it out.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.Importance;
import com.microsoft.graph.models.MessageActionFlag;
import com.microsoft.graph.models.Recipient;
import com.microsoft.graph.models.SizeRange;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageRulesFilter implements Bindable {
    @Expose
    @SerializedName("hasAttachments")
    public Boolean hasAttachments;

    /**
     * In this field and the others like it, the Java name drops the "is" prefix that the JSON name
     * keeps, so look the field up by its JSON name.
     */
    @Expose
    @SerializedName("isAutomaticForward")
    public Boolean automaticForward;

    @Expose
    @SerializedName("isAutomaticReply")
    public Boolean automaticReply;

    @Expose
    @SerializedName("bodyContains")
    public List<String> bodyContains;

    @Expose
    @SerializedName("bodyOrSubjectContains")
    public List<String> bodyOrSubjectContains;

    @Expose
    @SerializedName("categories")
    public List<String> categories;

    @Expose
    @SerializedName("isEncrypted")
    public Boolean encrypted;

    @Expose
    @SerializedName("fromAddresses")
    public List<Recipient> fromAddresses;

    @Expose
    @SerializedName("headerContains")
    public List<String> headerContains;

    @Expose
    @SerializedName("importance")
    public Importance importance;

    @Expose
    @SerializedName("isApprovalRequest")
    public Boolean approvalRequest;

    @Expose
    @SerializedName("isMeetingRequest")
    public Boolean meetingRequest;

    @Expose
    @SerializedName("isMeetingResponse")
    public Boolean meetingResponse;

    @Expose
    @SerializedName("isNonDeliveryReport")
    public Boolean nonDeliveryReport;

    @Expose
    @SerializedName("isPermissionControlled")
    public Boolean permissionControlled;

    @Expose
    @SerializedName("isReadReceipt")
    public Boolean readReceipt;

    @Expose
    @SerializedName("isSigned")
    public Boolean signed;

    @Expose
    @SerializedName("isVoicemail")
    public Boolean voicemail;

    @Expose
    @SerializedName("messageActionFlag")
    public MessageActionFlag messageActionFlag;

    @Expose
    @SerializedName("notSentToMe")
    public Boolean notSentToMe;

    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    @Expose
    @SerializedName("recipientContains")
    public List<String> recipientContains;

    @Expose
    @SerializedName("senderContains")
    public List<String> senderContains;
    public BindingContext serializer;

    @Expose
    @SerializedName("sensitivity")
    public PrivacyLevel sensitivity;

    @Expose
    @SerializedName("sentCcMe")
    public Boolean sentCcMe;

    @Expose
    @SerializedName("sentOnlyToMe")
    public Boolean sentOnlyToMe;

    @Expose
    @SerializedName("sentToAddresses")
    public List<Recipient> sentToAddresses;

    @Expose
    @SerializedName("sentToMe")
    public Boolean sentToMe;

    @Expose
    @SerializedName("sentToOrCcMe")
    public Boolean sentToOrCcMe;

    @Expose
    @SerializedName("subjectContains")
    public List<String> subjectContains;

    @Expose
    @SerializedName("withinSizeRange")
    public SizeRange sizeRange;
    /**
     * The JSON this object was bound from, stored as it came in bind so that properties with no
     * matching field remain reachable.
     */
    public JsonObject rawObject;
    /**
     * Transient, so neither Gson nor Java serialization writes it; it is created with this object
     * and is never null.
     */
    public transient BindingHelper additionalDataManager = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.additionalDataManager;
    }

    @Override
    public void bind(BindingContext serializer, JsonObject jsonObject) {
        this.serializer = serializer;
        this.rawObject = jsonObject;
    }
}
