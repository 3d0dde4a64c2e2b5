/*
 * Gson response model extending BaseResponse; the JSON key "entity" fills the instances list,
 * which stays null when the key is absent.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EntityListResponse extends BaseResponse {

  @SerializedName("entity")
  private List<InstanceDTO> instances;

  public List<InstanceDTO> getInstances() {
    return instances;
  }

  public void setInstances(List<InstanceDTO> entities) {
    this.instances = entities;
  }
}
