/*
 * Holds six nullable strings that describe a page: title, description, url, image, site name and
 * type. All fields are public and mutable, and equals, hashCode and toString are value-based over
 * all six. siteName and type have setters but no getters, so they are read through the fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class OpenGraphResult {
  public String title;
  public String description;
  public String url;
  public String image;
  public String siteName;
  public String type;

  /**
   * Stores the arguments as given, nulls included. No field is checked.
   */
  public OpenGraphResult(String title, String description, String url, String image, String siteName, String type) {
    this.title = title;
    this.description = description;
    this.url = url;
    this.image = image;
    this.siteName = siteName;
    this.type = type;
  }

  public final String getDescription() {
    return this.description;
  }

  public final String getImage() {
    return this.image;
  }

  public final String getTitle() {
    return this.title;
  }

  public final String getUrl() {
    return this.url;
  }

  public final void setDescription(String description) {
    this.description = description;
  }

  public final void setImage(String image) {
    this.image = image;
  }

  public final void setSiteName(String siteName) {
    this.siteName = siteName;
  }

  public final void setTitle(String title) {
    this.title = title;
  }

  public final void setType(String type) {
    this.type = type;
  }

  public final void setUrl(String url) {
    this.url = url;
  }

  // Bits of mask mark the arguments that fall back to null.
  public OpenGraphResult(String title, String description, String url, String image, String siteName, String type, int mask, DefaultConstructorMarker marker) {
    // Mask 63 sets all six bits and yields an all-null result, as the no-argument constructor
    // uses. Mask 5 (bits 1 and 4) nulls only title and url.
    this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : description, (mask & 4) != 0 ? null : url,
        (mask & 8) != 0 ? null : image, (mask & 16) != 0 ? null : siteName, (mask & 32) != 0 ? null : type);
  }

  public OpenGraphResult() {
    this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, 63, (DefaultConstructorMarker)null);
  }

  /**
   * Because equals and hashCode read mutable fields, changing a field after the object is placed
   * in a hash set or used as a map key leaves it in the wrong bucket.
   */
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof OpenGraphResult)) {
      return false;
    } else {
      OpenGraphResult result = (OpenGraphResult)other;
      // Fields are compared in declaration order. Intrinsics.areEqual treats two nulls as equal,
      // so two all-null results are equal.
      if (!Intrinsics.areEqual(this.title, result.title)) {
        return false;
      } else if (!Intrinsics.areEqual(this.description, result.description)) {
        return false;
      } else if (!Intrinsics.areEqual(this.url, result.url)) {
        return false;
      } else if (!Intrinsics.areEqual(this.image, result.image)) {
        return false;
      } else if (!Intrinsics.areEqual(this.siteName, result.siteName)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.type, result.type);
      }
    }
  }

  @Override
  public int hashCode() {
    String title = this.title;
    // Each step adds the next field's hash, or zero for null, and then multiplies by 31. The last
    // field is added without a final multiply.
    int hash = (title == null ? 0 : title.hashCode()) * 31;
    String description = this.description;
    hash = (hash + (description == null ? 0 : description.hashCode())) * 31;
    String url = this.url;
    hash = (hash + (url == null ? 0 : url.hashCode())) * 31;
    String image = this.image;
    hash = (hash + (image == null ? 0 : image.hashCode())) * 31;
    String siteName = this.siteName;
    hash = (hash + (siteName == null ? 0 : siteName.hashCode())) * 31;
    String type = this.type;
    return hash + (type != null ? type.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Null fields print as the text null.
    return "OpenGraphResult(title=" + this.title + ", description=" + this.description + ", url=" + this.url + ", image=" + this.image + ", siteName=" + this.siteName + ", type=" + this.type + ')';
  }
}
