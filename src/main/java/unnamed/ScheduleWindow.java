/*
 * Gson-mapped schedule window holding the days of the week, start and end times, a time zone and
 * an "@odata.type" tag. Only the @Expose fields are tied to JSON names. bind stores the serializer
 * context and the extra JSON object handed in by its caller.
 */
package unnamed;

import com.microsoft.graph.core.TimeOfDay;
import com.microsoft.graph.models.DayOfWeek;
import com.microsoft.graph.models.TimeZoneBase;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleWindow implements Bindable {
    @Expose
    @SerializedName("@odata.type")
    public String odataType;
    @Expose
    @SerializedName("daysOfWeek")
    public List<DayOfWeek> daysOfWeek;
    @Expose
    @SerializedName("startTime")
    public TimeOfDay startTime;
    @Expose
    @SerializedName("endTime")
    public TimeOfDay endTime;
    @Expose
    @SerializedName("timeZone")
    public TimeZoneBase timeZone;
    public JsonObject additionalData;
    public BindingContext serializer;
    /**
     * Transient, so Gson skips it. It is created with this instance as its owner and returned by
     * getBackingStore.
     */
    public transient BindingHelper accessor = new BindingHelper(this);

    @Override
    public final BindingHelper getBackingStore() {
        return this.accessor;
    }

    @Override
    public void bind(final BindingContext serializer, final JsonObject additionalData) {
        this.serializer = serializer;
        this.additionalData = additionalData;
    }
}
