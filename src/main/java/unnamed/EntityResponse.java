/*
 * Gson response wrapper whose JSON "entity" field is deserialized into a Poll2.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class EntityResponse
{
  public Poll2 getResponse()
  {
    return mResponse;
  }

  public void setResponse(Poll2 response)
  {
    mResponse = response;
  }

  @SerializedName("entity")
  private Poll2 mResponse;
}
