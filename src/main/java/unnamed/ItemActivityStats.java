package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * Built from JSON by populate rather than by Gson alone, because the nested itemActivityStats list
 * needs each element populated too.
 */
public class ItemActivityStats extends BaseActivityModel implements Bindable {

    @SerializedName("allTime")
    @Expose
    public Item2 allTime;

    @SerializedName("lastSevenDays")
    @Expose
    public Item2 lastSevenDays;

    public PagedResult activityStats;
    public BindingContext deserializer;
    public JsonObject json;


    @Override
    public void bind(BindingContext deserializer, JsonObject jObj) {
        this.deserializer = deserializer;
        json = jObj;

        // The paged list is built only when the payload has itemActivityStats; otherwise
        // activityStats keeps its current value, null on a new object.
        if (json.has("itemActivityStats")) {
            PagedValues values = new PagedValues();
            if (json.has("itemActivityStats@odata.nextLink")) {
                values.nextLink = json.get("itemActivityStats@odata.nextLink").getAsString();
            }
            // Each element stays a raw JsonObject so it can be deserialized and then passed to
            // populate for its own nested fields.
            JsonObject[] objs = deserializer.fromJson(json.get("itemActivityStats").toString(), JsonObject[].class);
            Item2[] it = new Item2[objs.length];
            for (int i=0; i<objs.length; i++) {
                it[i] = deserializer.fromJson(objs[i].toString(), Item2.class);
                it[i].populate(deserializer, objs[i]);
            }
            values.values = Arrays.asList(it);
            activityStats = new PagedResult(values, null);
        }
    }
}
