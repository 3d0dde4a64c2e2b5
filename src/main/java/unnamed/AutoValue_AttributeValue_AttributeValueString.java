/*
 * Immutable wrapper for a string attribute value. Construction rejects null, and equality and
 * hashing both follow the wrapped string alone.
 */
package unnamed;

import java.util.Objects;

public final class AutoValue_AttributeValue_AttributeValueString extends AttributeValue.AttributeValueString {

  public final String stringValue;

  public AutoValue_AttributeValue_AttributeValueString(String stringValue) {
    this.stringValue = Objects.requireNonNull(stringValue, "Null stringValue");
  }

  @Override
  public String getStringValue() {
    return stringValue;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any AttributeValueString matches, not only this class, so two implementations holding "a"
    // are equal.
    if (o instanceof AttributeValue.AttributeValueString) {
      AttributeValue.AttributeValueString that = (AttributeValue.AttributeValueString) o;
      return this.stringValue.equals(that.getStringValue());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.stringValue.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AttributeValueString{"
        + "stringValue=" + stringValue
        + "}";
  }

}
