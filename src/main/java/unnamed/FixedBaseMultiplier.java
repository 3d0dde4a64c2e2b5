/*
 * Multiplies a four-long value by a fixed base, using a 256-entry table that precompute builds for
 * each base; precompute must run before scalarMultiply. The multiply walks the value's 32 bytes
 * from the top down, shifting the running result by eight bits and folding in the table entry for
 * each byte.
 */
package unnamed;

import java.lang.reflect.Array;

public class FixedBaseMultiplier implements ScalarMultiplier {
    public long[][] table;

    public FixedBaseMultiplier() {
    }

    @Override
    public void precompute(long[] base) {
        long[][] current = this.table;
        if (current == null) {
            this.table = (long[][]) Array.newInstance(Long.TYPE, 256, 4);
        } else if (GF2Field256.equal(base, current[1])) {
            // Calling precompute again with the cached base keeps the table as it is.
            return;
        }

        GF2Field256.copy(base, this.table[1]);

        // Entry 2k is mulX of entry k, and entry 2k+1 also xors in the base. Entry 3 is mulX(base)
        // xor base, and entry 6 is mulX of entry 3. Entry 0 is never written, so it stays all
        // zero.
        for (int index = 2; index < 256; index += 2) {
            GF2Field256.mulX(this.table[index >> 1], this.table[index]);
            long[][] entries = this.table;
            GF2Field256.xor(entries[index], entries[1], entries[index + 1]);
        }

    }

    @Override
    public void scalarMultiply(long[] value) {

        int entry = (int) (value[3] >>> 56);
        entry &= 255;
        long[] result = new long[4];
        GF2Field256.copy(this.table[entry], result);

        for (int byteIndex = 30; byteIndex >= 0; --byteIndex) {
            GF2Field256.mulX8(result, result);
            // Byte 30 is value[3] shifted right by 48; byte 31, the top of value[3], already
            // seeded the result.
            long shifted = value[byteIndex >>> 3] >>> ((byteIndex & 7) << 3);
            entry = (int) shifted;
            entry &= 255;
            GF2Field256.xor(this.table[entry], result, result);
        }

        GF2Field256.copy(result, value);
    }
}
