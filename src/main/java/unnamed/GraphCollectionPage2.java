/*
 * A page of a collection read from JSON. Gson fills items from "value" and reads nextLink but
 * never writes it. bind then passes each raw array element to the item at the same index.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GraphCollectionPage2 implements Bindable {
   /**
    * Marked transient, so Gson neither writes nor reads it.
    */
   public transient BindingHelper pageRequestBuilder;
   public JsonObject rawJson;
   @SerializedName("@odata.nextLink")
   @Expose(
      serialize = false
   )
   public String nextLink;
   @SerializedName("value")
   @Expose
   public List<Bindable> items;
   public BindingContext serializer;

   public GraphCollectionPage2() {
      this.pageRequestBuilder = new BindingHelper(this);
   }

   @Override
   public final BindingHelper getBackingStore() {
      return this.pageRequestBuilder;
   }

   @Override
   public void bind(BindingContext serializer, JsonObject json) {
      this.serializer = serializer;
      this.rawJson = json;
      if (json.has("value")) {
         JsonArray values = json.getAsJsonArray("value");

         // items must already hold at least as many entries as the array, and each array element
         // must be a JSON object; otherwise this throws.
         for(int index = 0; index < values.size(); ++index) {
            Bindable item = this.items.get(index);
            item.bind(serializer, (JsonObject)values.get(index));
         }
      }

   }
}
