/*
 * Binds an app record from JSON. Gson fills the exposed id, name and distribution method, and bind
 * then keeps the serializer and raw object and turns the nested "appDefinitions" array into an
 * AppPage. Each element is parsed into an AppDefinition and then handed its own JSON through
 * deserialize, and an optional next-page link goes onto the page builder.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.microsoft.graph.models.TeamsAppDistributionMethod;

import java.util.Arrays;

public class AppItem extends BaseActivityModel implements Bindable {

    @Expose
    @SerializedName("externalId")
    public String externalId;
    @Expose
    @SerializedName("displayName")
    public String displayName;
    @Expose
    @SerializedName("distributionMethod")
    public TeamsAppDistributionMethod distributionMethod;

    /**
     * Stays unset unless bind finds an "appDefinitions" key in the object it is given.
     */
    public AppPage appDefinitions;

    public BindingContext serializer;
    public JsonObject json;

    @Override
    public void bind(BindingContext serializer, JsonObject appDefinitionsObject) {

        this.serializer = serializer;
        this.json = appDefinitionsObject;

        if (appDefinitionsObject.has("appDefinitions")) {

            AppPageBuilder appPageBuilder = new AppPageBuilder();

            // The link is optional; when the key is absent, the builder's nextLink is left
            // untouched.
            if (appDefinitionsObject.has("appDefinitions@odata.nextLink")) {
                appPageBuilder.nextLink = appDefinitionsObject.get("appDefinitions@odata.nextLink").getAsString();
            }

            // The array is turned back into text so the serializer can split it into one
            // JsonObject per definition; deserialize needs that object alongside the typed result.
            String appDefinitionsJson = appDefinitionsObject.get("appDefinitions").toString();

            JsonObject[] appDefinitionsJsonArray = serializer.fromJson(appDefinitionsJson, JsonObject[].class);
            AppDefinition[] appDefinitionsArray = new AppDefinition[appDefinitionsJsonArray.length];

            for (int idx = 0; idx < appDefinitionsJsonArray.length; idx++) {
                appDefinitionsArray[idx] = serializer.fromJson(appDefinitionsJsonArray[idx].toString(), AppDefinition.class);
                appDefinitionsArray[idx].deserialize(serializer, appDefinitionsJsonArray[idx]);
            }

            appPageBuilder.appDefinitions = Arrays.asList(appDefinitionsArray);
            this.appDefinitions = new AppPage(appPageBuilder, null);
        }
    }
}
