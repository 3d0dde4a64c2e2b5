/*
 * Holds a category record mapped by Gson, with the OData type key and six category strings filled
 * through @SerializedName; bind only stores the BindingContext and raw JsonObject it is handed.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryEntity implements Bindable {
    @SerializedName("@odata.type")
    @Expose
    public String odataType;
    @SerializedName("category1")
    @Expose
    public String category1;
    @SerializedName("category2")
    @Expose
    public String category2;
    @SerializedName("category3")
    @Expose
    public String category3;
    @SerializedName("category4")
    @Expose
    public String category4;
    @SerializedName("category5")
    @Expose
    public String category5;
    @SerializedName("category6")
    @Expose
    public String category6;
    public JsonObject json;
    public BindingContext context;
    /**
     * Marked transient, so Gson's default field handling skips it; getBackingStore returns this
     * same instance for the object's whole life.
     */
    public transient BindingHelper additionalData = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.additionalData;
    }

    @Override
    public void bind(BindingContext context, JsonObject json) {
        this.context = context;
        this.json = json;
    }
}
