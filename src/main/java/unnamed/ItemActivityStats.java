/*
 * Graph activity-stats entity: Gson fills allTime and lastSevenDays from their JSON names.
 * setRawObject keeps the serializer and the raw JSON. When an itemActivityStats array is present,
 * it also builds activityStats as a collection page carrying any next-page link.
 */
package unnamed;

import com.microsoft.graph.models.Entity;
import com.microsoft.graph.models.ItemActivityStat;
import com.microsoft.graph.requests.ItemActivityStatCollectionPage;
import com.microsoft.graph.requests.ItemActivityStatCollectionResponse;
import com.microsoft.graph.serializer.IJsonBackedObject;
import com.microsoft.graph.serializer.ISerializer;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class ItemActivityStats extends Entity implements IJsonBackedObject {

    @SerializedName("allTime")
    @Expose
    public ItemActivityStat allTime;

    @SerializedName("lastSevenDays")
    @Expose
    public ItemActivityStat lastSevenDays;

    /**
     * Has no Gson annotations, so only setRawObject sets it, and it stays null when the JSON lacks
     * itemActivityStats.
     */
    public ItemActivityStatCollectionPage activityStats;
    public ISerializer deserializer;
    public JsonObject json;


    @Override
    public void setRawObject(ISerializer deserializer, JsonObject jObj) {
        this.deserializer = deserializer;
        json = jObj;

        if (json.has("itemActivityStats")) {
            ItemActivityStatCollectionResponse values = new ItemActivityStatCollectionResponse();
            if (json.has("itemActivityStats@odata.nextLink")) {
                // The link is copied only when present; otherwise the page has no further page to
                // point to.
                values.nextLink = json.get("itemActivityStats@odata.nextLink").getAsString();
            }
            // Elements are read first as raw JsonObjects so each can be deserialized into an
            // ItemActivityStat and then handed its own JSON below.
            JsonObject[] objs = deserializer.deserializeObject(json.get("itemActivityStats").toString(), JsonObject[].class);
            ItemActivityStat[] it = new ItemActivityStat[objs.length];
            for (int i=0; i<objs.length; i++) {
                it[i] = deserializer.deserializeObject(objs[i].toString(), ItemActivityStat.class);
                it[i].setRawObject(deserializer, objs[i]);
            }
            values.value = Arrays.asList(it);
            activityStats = new ItemActivityStatCollectionPage(values, null);
        }
    }
}
