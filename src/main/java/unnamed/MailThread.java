/*
 * Gson model of a mail thread. Its bind keeps the serializer and raw JSON and, when "threads" is
 * present, turns that array into a ThreadCollection of ConversationThread objects, each bound to
 * its own JSON and carrying the next-page link if one is given.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class MailThread extends BaseActivityModel implements Bindable
{
   @Expose
   @SerializedName("topic")
   public String topic;


   @Expose
   @SerializedName("hasAttachments")
   public Boolean hasAttachments;

   @Expose
   @SerializedName("lastDeliveredDateTime")
   public Calendar lastDeliveredDateTime;

   @Expose
   @SerializedName("preview")
   public String preview;

   /**
    * Not annotated for Gson, so it is filled only by bind and stays null when the JSON has no
    * "threads".
    */
   public ThreadCollection threads;


   public JsonObject rawJson;
   public BindingContext serializer;

   @Expose
   @SerializedName("uniqueSenders")
   public List<String> uniqueSenders;

   @Override
   public void bind(BindingContext serializer, JsonObject json)
   {
      this.serializer = serializer;
      this.rawJson = json;
      if (json.has("threads"))
      {
         ODataCollection4 collectionResponse = new ODataCollection4();
         if (json.has("threads@odata.nextLink"))
         {
            collectionResponse.nextLink = json.get("threads@odata.nextLink").getAsString();
         }
         // Splitting the array into JsonObjects first lets each element be deserialized and then
         // bound with its own raw JSON.
         JsonObject[] jsonResponses = serializer.fromJson(json.get("threads").toString(), JsonObject[].class);
         ConversationThread[] conversationResponses = new ConversationThread[jsonResponses.length];
         for (int i = 0; i < jsonResponses.length; i++)
         {
            conversationResponses[i] = serializer.fromJson(jsonResponses[i].toString(), ConversationThread.class);
            conversationResponses[i].bind(serializer, jsonResponses[i]);
         }
         collectionResponse.values= Arrays.asList(conversationResponses);
         this.threads = new ThreadCollection(collectionResponse, null);
      }
   }
}
