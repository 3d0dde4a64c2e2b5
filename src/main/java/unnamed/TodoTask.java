package unnamed;

import com.microsoft.graph.models.DateTimeTimeZone;
import com.microsoft.graph.models.FollowupFlagStatus;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TodoTask implements Bindable {

    /**
     * The date and time that the task was completed.
     */
    @Expose
    @SerializedName("completedDateTime")
    public DateTimeTimeZone completedDateTime;

    /**
     * The date and time that the task is due.
     */
    @Expose
    @SerializedName("dueDateTime")
    public DateTimeTimeZone dueDateTime;

    /**
     * The date and time that the task should start.
     */
    @Expose
    @SerializedName("startDateTime")
    public DateTimeTimeZone startDateTime;

    /**
     * The OdataType field
     */
    @Expose
    @SerializedName("@odata.type")
    public String odataType;

    /**
     * The flagStatus field
     */
    @Expose
    @SerializedName("flagStatus")
    public FollowupFlagStatus flagStatus;
    /**
     * transient keeps Gson from serializing the backing; it is built with this task as its owner.
     */
    public transient BindingHelper state = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.state;
    }

    public JsonObject rawJson;
        public BindingContext serializer;

        @Override
        public void bind(BindingContext serializer, JsonObject json) {
            this.serializer = serializer;
            this.rawJson = json;

        }
}
