/*
 * Checks WebSocket close codes against the allowed range and reserved values, and unmasks payload
 * bytes in place across a buffer cursor's segments.
 */
package unnamed;

public final class WebSocketCodes {
  public static final WebSocketCodes INSTANCE = new WebSocketCodes();
  
  public final void checkCloseCode(int code)
  {
    String str = validateCloseCode(code);
    if (str != null)
    {
      throw new IllegalArgumentException(str.toString());
    }
  }
  
  /**
   * Returns an error message, or null when the code is usable; for example 999 and 5000 fail the
   * range check, 1005 and 2000 are reserved, and 1000 or 3000 return null.
   */
  public final String validateCloseCode(int code)
  {
    if (code < 1000 || code >= 5000)
    {
      return "Code must be in range [1000,5000): " + code;
    }
    if ((1004 <= code && code <= 1006) || (1015 <= code && code <= 2999))
    {
      return "Code " + code + " is reserved and may not be used.";
    }
    return null;
  }
  
  // XORs every readable segment of the cursor with the repeating key
  public final void unmaskPayload(okio.Buffer.UnsafeCursor cursor, byte[] key)
  {
    int keyLength = key.length;
    // Carried across segments, so the key continues from where the previous segment stopped.
    int keyIndex = 0;
    // The cursor must already point at its first segment, because the loop reads before calling
    // next; next returns -1 once no segment is left.
    do
    {
      byte[] data = cursor.data;
      int start = cursor.start;
      int end = cursor.end;
      if (data != null)
      {
        while (start < end)
        {
          // Reduced before each use; a zero-length key makes this throw ArithmeticException as
          // soon as any byte is reached.
          keyIndex %= keyLength;
          data[start] ^= key[keyIndex];
          start++;
          keyIndex++;
        }
      }
    } while (cursor.next() != -1);
  }
}
