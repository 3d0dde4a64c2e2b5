package unnamed;

import com.microsoft.graph.models.Status;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Calendar;

/**
 * A user activity with its history items.
 */
public class UserActivity extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("activationUrl")
    public String activationUrl;

    /** The application's activity identifier. **/
    @Expose
    @SerializedName("appActivityId")
    public String appActivityId;
    /**
     * The app's display name.
     */
    @Expose
    @SerializedName("appDisplayName")
    public String appDisplayName;

    /** Content URL of the activity. */
    @Expose
    @SerializedName("contentUrl")
    public String contentUrl;

    @Expose
    @SerializedName("visualElements")
    public VisualElements visualElements;

    /**
     * The time the activity was created.
     */
    @Expose
    @SerializedName("createdDateTime")
    public Calendar createdDateTime;

    /** Get ExpirationDateTime of activity */
    @Expose
    @SerializedName("expirationDateTime")
    public Calendar expirationDateTime;

    /** The fallback URL. */
    @Expose
    @SerializedName("fallbackUrl")
    public String fallbackUrl;

    /** Get LastModifiedDateTime of the activity **/
    @Expose
    @SerializedName("lastModifiedDateTime")
    public Calendar lastModifiedDateTime;

    /** Host the activity came from. */
    @Expose
    @SerializedName("activitySourceHost")
    public String activitySourceHost;


    /** Time zone of the user. */
    @Expose
    @SerializedName("userTimezone")
    public String userTimezone;

    /** Content info of the activity. */
    @Expose
    @SerializedName("contentInfo")
    public JsonElement contentInfo;


    /**
     * The activity's status.
     */
    @Expose
    @SerializedName("status")
    public Status status;

    // Page of history items read from the raw JSON.
    public HistoryPage historyPage;

    public JsonObject rawObject;
    public BindingContext serializer;

    @Override
    public void bind(BindingContext serializer, JsonObject jsonObject) {
        // The serializer and raw object are kept for later use after binding.
        this.serializer = serializer;
        rawObject = jsonObject;

        // History items are built only when the key is present; otherwise historyPage keeps its
        // previous value, which is null on a fresh instance.
        if (jsonObject.has("historyItems")) {
            HistoryPageData data = new HistoryPageData();
            // The next-page link is optional; without it the page has a null nextLink.
            if (jsonObject.has("historyItems@odata.nextLink")) {
                data.nextLink = jsonObject.get("historyItems@odata.nextLink").getAsString();
            }

            // Each raw item is kept as a JsonObject so it can be passed on to the item's own
            // populateFromJson below.
            JsonObject[] rawItems = serializer.fromJson(jsonObject.get("historyItems").toString(), JsonObject[].class);
            HistoryItem[] array = new HistoryItem[rawItems.length];
            for (int i = 0; i < rawItems.length; i++) {
                // Items are deserialized first and then populated from the same raw object, so
                // fields the serializer skips can still be filled in; an empty array gives an
                // empty list.
                array[i] = serializer.fromJson(rawItems[i].toString(), HistoryItem.class);
                array[i].bind(serializer, rawItems[i]);
            }

            data.items = Arrays.asList(array);
            // The page gets a null second argument here, so it starts without whatever that
            // argument supplies.
            this.historyPage = new HistoryPage(data, null);
        }
    }
}
