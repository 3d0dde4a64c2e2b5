/*
 * Table-driven decoder from UTF-8 to UTF-16. The static block uses fill to build SHORT_TABLE,
 * indexed by lead byte, and BYTE_TABLE, which holds state transitions for continuation bytes.
 * decode walks src once, copies ASCII directly and steps a state machine for multi-byte sequences,
 * writing code points above 0xFFFF as surrogate pairs. On a -1 return, dst may already hold
 * partial output.
 */
package unnamed;

public class Utf8Decoder {

    /**
     * Each entry packs the starting code point bits into its high byte and the starting state into
     * its low byte.
     */
    public static final short[] SHORT_TABLE = new short[128];
    public static final byte[] BYTE_TABLE = new byte[112];
    static {
        // Assigns each of the 128 masked lead-byte values a class from 0 to 10, which indexes MASK
        // and BASE below.
        final byte[] C = new byte[128];
        fill(C, 0, 0x0F, (byte) 1);
        fill(C, 0x10, 0x1F, (byte) 2);
        fill(C, 0x20, 0x3F, (byte) 3);
        fill(C, 0x40, 0x41, (byte) 0);
        fill(C, 0x42, 0x5F, (byte) 4);
        fill(C, 0x60, 0x60, (byte) 5);
        fill(C, 0x61, 0x6C, (byte) 6);
        fill(C, 0x6D, 0x6D, (byte) 7);
        fill(C, 0x6E, 0x6F, (byte) 6);
        fill(C, 0x70, 0x70, (byte) 8);
        fill(C, 0x71, 0x73, (byte) 9);
        fill(C, 0x74, 0x74, (byte) 10);
        fill(C, 0x75, 0x7F, (byte) 0);

        // Every transition is set to -2 first, so any entry not overwritten by the fills below
        // leads to rejection.
        fill(BYTE_TABLE, 0, BYTE_TABLE.length - 1, (byte) -2);
        fill(BYTE_TABLE, 8, 11, (byte) -1);
        fill(BYTE_TABLE, 24, 27, (byte) 0);
        fill(BYTE_TABLE, 40, 43, (byte) 16);
        fill(BYTE_TABLE, 58, 59, (byte) 0);
        fill(BYTE_TABLE, 72, 73, (byte) 0);
        fill(BYTE_TABLE, 89, 91, (byte) 16);
        fill(BYTE_TABLE, 104, 104, (byte) 16);

        final byte[] MASK = new byte[]{0,0,0,0,0x1F,0x0F,0x0F,0x0F,0x07,0x07,0x07};
        final byte[] BASE = new byte[]{-2,-2,-2,-2,(byte) 0x00,0x30,0x10,0x40,0x50,0x20,0x60};

        for (int i = 0; i < C.length; i++) {
            final byte c = C[i];
            // For classes 0 to 3, MASK is 0 and BASE is -2, so the entry is -2; decode then skips
            // the continuation loop and rejects the byte.
            SHORT_TABLE[i] = (short) (((i & MASK[c]) << 8) | BASE[c]);
        }
    }

    /**
     * Both bounds are inclusive, so fill(a, 58, 59, v) sets two entries.
     */
    public static void fill(byte[] array, int startInclusive, int endInclusive, byte value) {
        for (int i = startInclusive; i <= endInclusive; i++) {
            array[i] = value;
        }
    }

    /**
     * Decodes UTF-8 bytes into chars. Returns the number of chars written,
     * or -1 on malformed input or when the destination is too small.
     */
    public static int decode(final byte[] src, final char[] dst) {
        int sl = src.length, dl = dst.length;
        int j = 0;
        for (int i = 0; i < sl; ) {
            final byte b1 = src[i++];
            // A non-negative byte is single-byte ASCII, so it is copied straight into dst.
            if (b1 >= 0) {
                if (j >= dl)
                    return -1;
                dst[j++] = (char) b1;
            } else {
                // Masking with 0x7F maps lead bytes 0x80 to 0xFF onto indexes 0 to 127.
                final int v = SHORT_TABLE[b1 & 0x7F];
                int c = v >>> 8;
                byte b = (byte) v;
                for (; b >= 0; i++) {
                    // Input that ends inside a multi-byte sequence returns -1.
                    if (i >= sl)
                        return -1;
                    final byte n = src[i];
                    // Each continuation byte appends its low six bits to the code point.
                    c = (c << 6) | (n&0x3F);
                    // The next state is looked up from the current state plus the byte's top four
                    // bits; the loop ends once the state turns negative.
                    b = BYTE_TABLE[b + ((n&0xFF) >>> 4)];
                }

                // A state of -2 rejects the sequence, and any other negative state accepts it.
                if (b == -2)
                    return -1;

                if (c <= 0xFFFF) {
                    if (j >= dl)
                        return -1;
                    dst[j++] = (char) c;
                } else {
                    // A surrogate pair needs two free slots in dst.
                    if (j >= dl - 1)
                        return -1;
                    // Worked example: for c = 0x1F600, c >>> 10 is 0x7D and 0x7D + 0xD7C0 gives
                    // 0xD83D; on the next line c & 0x3FF is 0x200, giving 0xDE00.
                    dst[j++] = (char) ((c >>> 10) + 0xD7C0);
                    dst[j++] = (char) (0xDC00 | (c & 0x3FF));
                }
            }
        }
        return j;
    }

}
