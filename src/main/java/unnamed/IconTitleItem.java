/*
 * Mutable holder pairing a drawable icon with a title string, with the fields public as well as
 * reachable through accessors.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class IconTitleItem {
  public Drawable icon;

  public String title;

  public Drawable getIcon() {
    return this.icon;
  }

  public String getTitle() {
    return this.title;
  }

  public void setIcon(Drawable icon) {
    this.icon = icon;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
