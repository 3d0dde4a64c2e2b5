/*
 * Gson-mapped model of order hints: a per-assignee hints object and the unassigned hint string. It
 * also holds the raw JSON and binding context, which bind stores as given.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.PlannerOrderHintsByAssignee;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHints extends BaseActivityModel implements Bindable {

  @SerializedName("orderHintsByAssignee")
  @Expose
  public PlannerOrderHintsByAssignee orderHintsByAssignee;

  @SerializedName("unassignedOrderHint")
  @Expose
  public String unassignedOrderHint;

  public JsonObject rawJson;

  public BindingContext binder;

  @Override
  public void bind(BindingContext context, JsonObject raw) {
    this.binder = context;
    this.rawJson = raw;
  }


}
