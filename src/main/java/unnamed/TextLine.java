package unnamed;

public class TextLine {
  public final String text;
  public final float height;
  public final float width;

  /**
   * Arguments arrive as width then height, the reverse of the field order.
   */
  public TextLine(String text, float width, float height) {
    this.text = text;
    this.height = height;
    this.width = width;
  }

  /** Case-insensitive match that also accepts the text without a trailing carriage return. */
  public boolean matchesIgnoringCr(String otherText) {
    if (text.equalsIgnoreCase(otherText)) return true;
    // Only one trailing \r is dropped: "ab\r" matches "AB", but "ab\r\r" does not match "ab".
    if (!text.endsWith("\r")) return false;
    if (text.substring(0, text.length() - 1).equalsIgnoreCase(otherText))
      return true;

    return false;
  }
}
