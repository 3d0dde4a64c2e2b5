/*
 * Gson maps the JSON "cursors" object onto the cursor field, which is read and replaced through
 * the getter and setter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class CursorResponse {
  @SerializedName("cursors")
  private PagedResponse.Cursors cursor;

  public PagedResponse.Cursors getCursor() {
    return this.cursor;
  }

  public void setCursor(PagedResponse.Cursors cursor) {
    this.cursor = cursor;
  }
}
