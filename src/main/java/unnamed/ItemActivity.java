package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class ItemActivity extends BaseActivityModel implements Bindable {
    @SerializedName("activityDateTime")
    @Expose
    public Calendar activityDateTime;

    @SerializedName("actor")
    @Expose
    public ActorInfo actor;

    @SerializedName("driveItem")
    @Expose
    public DriveItemInfo driveItem;
    public JsonObject json;

    @SerializedName("access")
    @Expose
    public ODataEntity2 access;
    public BindingContext context;

    @Override
    public void bind(BindingContext bindingContext, JsonObject jsonObject) {
        this.context = bindingContext;
        this.json = jsonObject;
    }
}
