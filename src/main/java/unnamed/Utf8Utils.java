/*
 * Counts the UTF-16 chars that a prefix of UTF-8 bytes decodes to, checking the encoding as it
 * goes. It fails on malformed sequences and on control characters other than newline and carriage
 * return. The class also parses single hex digits, keeps a lowercase hex digit table, and copies a
 * slice of an okio ByteString into a Buffer. utf8PrefixLength and hexValue are aliases for
 * countUtf8Chars and parseHexDigit.
 */
package unnamed;

import okio.Buffer;
import okio.ByteString;

public final class Utf8Utils {
  public static final int utf8PrefixLength(byte[] bytes, int maxLength) {
    return countUtf8Chars(bytes, maxLength);
  }

  public static final int hexValue(char c) {
    return parseHexDigit(c);
  }

  /**
   * Indexed by nibble value, so entry 11 is 'b'.
   */
  public static final char[] HEX_DIGITS = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  /**
   * Returns the number of UTF-16 chars taken by the first {@code maxChars} code points of the UTF-8
   * {@code bytes}, or -1 if a control character (other than newline and carriage return) or a malformed
   * sequence comes first.
   */
  public static final int countUtf8Chars(byte[] bytes, int maxChars) {
    // index walks the bytes, charCount sums UTF-16 units, and codePoints counts the code points
    // accepted so far. An empty array returns 0.
    int length = bytes.length;
    int index = 0;
    int charCount = 0;
    int codePoints = 0;
    outer:
    while (index < length) {
      byte lead = bytes[index];
      // A non-negative byte is a single-byte (ASCII) code point.
      if (lead >= 0) {
        // run of single-byte code points
        int nextCodePoints = codePoints + 1;
        // The limit is checked before the byte is validated, so nothing after the first maxChars
        // code points can cause -1; maxChars 0 returns 0 at once.
        if (codePoints == maxChars) {
          return charCount;
        }
        // Rejects bytes 0 to 31 except 10 and 13, and 127; a tab (9) inside the limit gives -1.
        if (lead != 10 && lead != 13 && (lead >= 0 && 31 >= lead || 127 <= lead && 159 >= lead) || lead == 65533) {
          return -1;
        }
        charCount += lead < 65536 ? 1 : 2;
        index++;
        // Consumes following ASCII bytes here without going back through the outer dispatch; it
        // leaves at the end or at the first negative byte.
        while (true) {
          codePoints = nextCodePoints;
          if (index >= length || bytes[index] < 0) {
            continue outer;
          }
          int next = index + 1;
          byte single = bytes[index];
          nextCodePoints = codePoints + 1;
          if (codePoints == maxChars) {
            return charCount;
          }
          if (single != 10 && single != 13 && (single >= 0 && 31 >= single || 127 <= single && 159 >= single)
                  || single == 65533) {
            return -1;
          }
          charCount += single < 65536 ? 1 : 2;
          index = next;
        }
      }
      int nextCodePoints;
      // Shifting the signed byte right keeps the sign, so -2 selects lead bytes of the form
      // 110xxxxx.
      if (lead >> 5 == -2) {
        // two-byte sequence
        int last = index + 1;
        // A sequence cut off by the end of the array gives -1 unless the limit was already
        // reached.
        if (length <= last) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b1 = bytes[index];
        byte b2 = bytes[last];
        if ((b2 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        int codePoint = b2 ^ 0xf80 ^ b1 << 6;
        // A value under 128 spelled with two bytes is an overlong form and is rejected.
        if (codePoint < 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        nextCodePoints = codePoints + 1;
        if (codePoints == maxChars) {
          return charCount;
        }
        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint)
                || codePoint == 65533) {
          return -1;
        }
        charCount += codePoint < 65536 ? 1 : 2;
        // Example: bytes C3 A9 decode to 233 ("é"), adding 1 char and moving index by 2. With "A"
        // before them, maxChars 1 returns 1, and maxChars 2 or more returns 2.
        index += 2;
      } else if (lead >> 4 == -2) {
        // three-byte sequence
        int last = index + 2;
        if (length <= last) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b1 = bytes[index];
        byte b2 = bytes[index + 1];
        if ((b2 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b3 = bytes[last];
        if ((b3 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        // Three-byte values under 2048 are overlong, and 55296 to 57343 are surrogate code points;
        // both are rejected.
        int codePoint = b3 ^ 0xfffe1f80 ^ b2 << 6 ^ b1 << 12;
        if (codePoint < 2048) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        if (55296 <= codePoint && 57343 >= codePoint) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        nextCodePoints = codePoints + 1;
        if (codePoints == maxChars) {
          return charCount;
        }
        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint)
                || codePoint == 65533) {
          return -1;
        }
        charCount += codePoint < 65536 ? 1 : 2;
        index += 3;
      } else {
        // A byte that is not a valid lead byte, such as a stray continuation byte, gives -1 unless
        // the limit was reached.
        if (lead >> 3 != -2) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        // four-byte sequence
        int last = index + 3;
        if (length <= last) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b1 = bytes[index];
        byte b2 = bytes[index + 1];
        if ((b2 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b3 = bytes[index + 2];
        if ((b3 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        byte b4 = bytes[last];
        if ((b4 & 0xc0) != 128) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        // Only values from 65536 to 1114111 that are not surrogates pass, so every accepted
        // four-byte sequence adds 2 chars (a surrogate pair).
        int codePoint = b4 ^ 0x381f80 ^ b3 << 6 ^ b2 << 12 ^ b1 << 18;
        if (codePoint > 1114111) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        if (55296 <= codePoint && 57343 >= codePoint) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        if (codePoint < 65536) {
          if (codePoints == maxChars) {
            return charCount;
          }
          return -1;
        }
        nextCodePoints = codePoints + 1;
        if (codePoints == maxChars) {
          return charCount;
        }
        if (codePoint != 10 && codePoint != 13 && (codePoint >= 0 && 31 >= codePoint || 127 <= codePoint && 159 >= codePoint)
                || codePoint == 65533) {
          return -1;
        }
        charCount += codePoint < 65536 ? 1 : 2;
        index += 4;
      }
      // Commits the count after a multi-byte sequence; the ASCII path updates codePoints inside
      // its inner loop.
      codePoints = nextCodePoints;
    }

    // Reached only after all bytes were consumed within the limit, so the whole input was valid.
    return charCount;
  }

  public static final int parseHexDigit(char c) {
    // Example: 'b' gives 98 - 97 + 10 = 11 and 'F' gives 15; any other character throws.
    if ('0' <= c && '9' >= c) {
      return c - 48;
    }
    if ('a' <= c && 'f' >= c) {
      return c - 97 + 10;
    }
    if ('A' <= c && 'F' >= c) {
      return c - 65 + 10;
    }
    throw new IllegalArgumentException("Unexpected hex digit: " + c);
  }

  public static final char[] getHEX_DIGITS() {
    return HEX_DIGITS;
  }

  public Utf8Utils() {
  }

  public static final void writeCommon(ByteString frame, Buffer buffer, int index, int length) {
    // Copies length bytes starting at index of the frame's byte array into the buffer.
    buffer.write(frame.getData$okio(), index, length);
  }
}
