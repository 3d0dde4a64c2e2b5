/*
 * Converts bytes and longs to lowercase hex text and writes longs as big-endian bytes. Encoding
 * looks up digits in a 512-entry table of precomputed characters, indexed by the unsigned byte
 * value. A separate decode table maps lowercase characters to nibble values.
 */
package unnamed;

import java.util.Arrays;

/**
 * Hexadecimal encoding helpers and lookup tables.
 */
public final class HexCodec {
  /**
   * Used to build output as Hex
   */
  public static final char[] HEX_DIGITS = buildEncodeTable();
  /**
   * Indexed by ASCII code 0 to 127. Lowercase hex digits map to 0 to 15 and every other entry
   * stays -1, so uppercase letters count as invalid.
   */
  public static final byte[] HEX_VALUES = buildDecodeTable();

  public static byte[] buildDecodeTable() {
    byte[] table = new byte[128];
    Arrays.fill(table, (byte) -1);
    for (int i = 0; i < 16; i++) {
      table["0123456789abcdef".charAt(i)] = (byte) i;
    }
    return table;
  }

  public static char[] buildEncodeTable() {
    // Entries 0 to 255 hold the high-nibble digit and entries 256 to 511 the low-nibble digit for
    // each byte value. For example, 0xAB gives index 171 → 'a' and index 427 → 'b'.
    char[] encodeTable = new char[512];
    for (int i = 0; i < 256; i++) {
      encodeTable[i] = "0123456789abcdef".charAt(i >>> 4);
      encodeTable[i | 0x100] = "0123456789abcdef".charAt(i & 0xf);
    }
    return encodeTable;
  }

  /**
   * Write byte in Hexadecimal format to char array
   */
  public static void writeByteHex(byte b, char[] out, int offset) {
    // Masking turns a signed byte into 0 to 255, so (byte)-1 becomes 255 and writes "ff".
    int v = b & 0xFF;
    out[offset] = HEX_DIGITS[v];
    out[offset + 1] = HEX_DIGITS[v | 0x100];
  }

  /**
   * Write long (8 bytes) to chars in Hex
   */
  public static void writeLongHex(long l, char[] out, int offset) {
    // Writes 16 chars, most significant byte first, so out needs room from offset through offset +
    // 15.
    writeByteHex((byte) ((l >> 56) & 0xFFL), out, offset);
    writeByteHex((byte) ((l >> 48) & 0xFFL), out, offset + 2);
    writeByteHex((byte) ((l >> 40) & 0xFFL), out, offset + 4);
    writeByteHex((byte) ((l >> 32) & 0xFFL), out, offset + 6);
    writeByteHex((byte) ((l >> 24) & 0xFFL), out, offset + 8);
    writeByteHex((byte) ((l >> 16) & 0xFFL), out, offset + 10);
    writeByteHex((byte) ((l >> 8) & 0xFFL), out, offset + 12);
    writeByteHex((byte) (l & 0xFFL), out, offset + 14);
  }

  /**
   * Long to big endian byte array.
   */
  public static void writeLongBigEndian(long in, byte[] out, int offset) {
    Preconditions3.checkArgument(out.length >= offset + 8, "array too small");
    // The least significant byte goes to offset + 7 and the top byte to offset, which gives
    // big-endian order.
    out[offset + 7] = (byte) (in & 0xFFL);
    out[offset + 6] = (byte) ((in >> 8) & 0xFFL);
    out[offset + 5] = (byte) ((in >> 16) & 0xFFL);
    out[offset + 4] = (byte) ((in >> 24) & 0xFFL);
    out[offset + 3] = (byte) ((in >> 32) & 0xFFL);
    out[offset + 2] = (byte) ((in >> 40) & 0xFFL);
    out[offset + 1] = (byte) ((in >> 48) & 0xFFL);
    out[offset] = (byte) ((in >> 56) & 0xFFL);
  }
}
