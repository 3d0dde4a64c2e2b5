package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A plan's details, as the Graph serializer reads them: the names of its categories and whom it is
 * shared with. Gson fills only the fields marked with Expose; context and json are set afterwards by
 * bind.
 */
public class PlanDetails extends BaseActivityModel implements Bindable {

    @SerializedName("categoryDescriptions")
    @Expose
    public CategoryEntity categoryDescriptions;

    @SerializedName("sharedWith")
    @Expose
    public SharingOption sharedWith;

    @Override
    public void bind(BindingContext context, JsonObject modelObject) {
        // Keeps the raw JSON alongside the mapped fields, so values without a mapped field stay
        // reachable.
        this.context = context;
        this.json = modelObject;
    }

    public BindingContext context;

    public JsonObject json;
}
