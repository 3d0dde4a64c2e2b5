/*
 * Helpers for field elements held as five-limb long arrays, with wide values using ten limbs. They
 * cover copying, allocation, limb-wise comparison and conversion to BigInteger.
 */
package unnamed;

import java.math.BigInteger;
import org.bouncycastle.util.Pack;

public abstract class Fe25519Ops {

    /**
     * Copies exactly five limbs; both offsets must leave five elements in range.
     */
    public static void copyWithOffset(final long[] src, final int srcOff, final long[] dst, final int dstOff) {
        dst[dstOff + 0] = src[srcOff + 0];
        dst[dstOff + 1] = src[srcOff + 1];
        dst[dstOff + 2] = src[srcOff + 2];
        dst[dstOff + 3] = src[srcOff + 3];
        dst[dstOff + 4] = src[srcOff + 4];
    }

    public static void copyFe(final long[] src, final long[] dst) {

        dst[0] = src[0];
        dst[1] = src[1];
        dst[2] = src[2];
        dst[3] = src[3];
        dst[4] = src[4];
    }

    public static long[] create() {
        return new long[5];
    }

    public static long[] createWide() {
        return new long[10];
    }

    public static boolean isEqual(final long[] x, final long[] y){

        // Compares the raw limbs from the top down and stops at the first difference.
        for (int i = 4; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }

        return true;
    }

    public static boolean isOne(final long[] x) {

        // x[0] is the lowest limb, so a value of one means x[0] is 1 and every other limb is 0.
        if (x[0] != 1L) {
            return false;
        }

        for (int i = 1; i < 5; i++) {
            if (x[i] != 0L) {
                return false;
            }
        }

        return true;
    }

    public static boolean isZero(final long[] x) {

        for (int i = 0; i < 5; i++) {
            if (x[i] != 0L) {
                return false;
            }
        }

        return true;
    }

    public static BigInteger toBigInteger(long[] x) {

        // Forty bytes hold five 64-bit words.
        byte[] s = new byte[40];

        // Most significant word first (big-endian)
        for (int i = 0; i < 5; ++i) {
            long xi = x[i];

            if (xi != 0L) {
                // Limb i lands at byte offset (4 - i) * 8, so x[4] fills the first eight bytes;
                // for example, x = {5,0,0,0,0} puts 5 in the last byte. Zero limbs are skipped
                // because the array starts zeroed.
                Pack.longToBigEndian(xi, s, (4 - i) << 3);
            }
        }

        // Signum 1 reads the bytes as unsigned, so a limb with its top bit set cannot make the
        // result negative.
        return new BigInteger(1, s);
    }
}
