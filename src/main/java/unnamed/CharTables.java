/*
 * Maps chars to bytes and ints to chars via CharMappings tables, returning 0 past each table's
 * bound.
 */
package unnamed;

public final class CharTables {
   public static final byte toByte(char c) {
      return c < 126?CharMappings.CHAR_TO_BYTE[c]:0;
   }

   public static final char toChar(int b) {
      return b < 117?CharMappings.INDEX_TO_CHAR[b]:0;
   }
}
