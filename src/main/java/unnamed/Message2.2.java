package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class Message2 extends BaseEntity implements Bindable {

    /**
     * The date and time when the latest post was delivered.
     */
    @Expose
    @SerializedName("lastDeliveredDateTime")
    public java.util.Calendar lastDeliveredDateTime;

    /**
     * Indicates whether the conversation has attachments.
     */
    @Expose
    @SerializedName("hasAttachments")
    public Boolean hasAttachments;

    /**
     * The list of unique senders in a conversation thread.
     */
    @Expose
    @SerializedName("uniqueSenders")
    public List<String> uniqueSenders;

    /**
     * A short preview of the conversation.
     */
    @Expose
    @SerializedName("preview")
    public String preview;

    /**
     * The topic of the conversation.
     */
    @Expose
    @SerializedName("topic")
    public String topic;

    /**
     * Indicates whether the conversation is locked.
     */
    @Expose
    @SerializedName("isLocked")
    public Boolean isLocked;

    /**
     * A collection of recipients in the To line.
     */
    @Expose
    @SerializedName("toRecipients")
    public List<Recipient> toRecipients;

    /**
     * A collection of recipients in the Cc line.
     */
    @Expose
    @SerializedName("ccRecipients")
    public List<Recipient> ccRecipients;

    /**
     * The posts in the conversation, filled from the raw JSON when present.
     */
    public PostsPage postsPage;

    public JsonObject rawJson;
    public JsonParser serializer;

    @Override
    public void populate(JsonParser serializer, JsonObject json) {
        this.serializer = serializer;
        this.rawJson = json;

        // postsPage is only set when the JSON has a "posts" key; otherwise it keeps its prior
        // value (null for a fresh object).
        if(json.has("posts")) {
            CollectionPage collectionResponse = new CollectionPage();
            // The next-page link is optional; without it nextLink stays unset, which marks this as
            // the last page.
            if(json.has("posts@odata.nextLink")) {
                collectionResponse.nextLink = json.get("posts@odata.nextLink").getAsString();
            }

            // Each post is kept as its raw JsonObject so that the same object can be handed to
            // populate after typed parsing.
            JsonObject[] rawObjects = serializer.fromJson(json.get("posts").toString(), JsonObject[].class);
            MessageItem[] messageItemsArray = new MessageItem[rawObjects.length];
            for(int i = 0; i < rawObjects.length; i++) {
                messageItemsArray[i] = serializer.fromJson(rawObjects[i].toString(), MessageItem.class);
                // populate must run after fromJson, because it sees the raw element that the typed
                // item was built from.
                messageItemsArray[i].populate(serializer, rawObjects[i]);
            }
            // An empty "posts" array yields an empty list, not null; the list is fixed-size and
            // backed by the array.
            collectionResponse.values = Arrays.asList(messageItemsArray);
            this.postsPage = new PostsPage(collectionResponse, null);
        }
    }
}
