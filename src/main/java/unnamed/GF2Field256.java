/*
 * Does arithmetic on 256-bit binary-field elements held as four longs, least significant word
 * first. xor adds two elements, equal compares them, and mulX and mulX8 shift up by one or eight
 * bits, folding the bits pushed out of the top word back into word 0. Every method reads and
 * writes exactly indexes 0 to 3, and the multiply methods read all input words into locals first,
 * so z may be the same array as x.
 */
package unnamed;

public class GF2Field256
{
    /**
     * Wrap of xor operation
     */
    public static void xor(long x[], long y[], long z[])
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void copy(long x[], long z[])
    {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static boolean equal(long x[], long y[])
    {
        // ORs together the differences of all four words before testing, so no word is skipped by
        // an early return.
        long d = 0;
        d |= x[0] ^ y[0];
        d |= x[1] ^ y[1];
        d |= x[2] ^ y[2];
        d |= x[3] ^ y[3];
        return d == 0;
    }

    /**
     * Multiplies by x, reducing modulo x^256 + x^10 + x^5 + x^2 + 1.
     */
    public static void mulX(long x[], long z[])
    {
        long z0 = x[0], z1 = x[1], z2 = x[2], z3 = x[3];
        // z3 >> 63 is all ones only when the top bit is set, so 0x425, whose set bits 0, 2, 5 and
        // 10 match the reduction terms, is folded in just then.
        z[0] = (z0 << 1) ^ ((z3 >> 63) & 0x425L);
        z[1] = z0 >>> 63 | (z1 << 1);
        z[2] = z2 << 1 | (z1 >>> 63);
        z[3] = z3 << 1 | (z2 >>> 63);
    }

    /**
     * Multiplies by x^8 with the same reduction.
     */
    public static void mulX8(long x[], long z[])
    {
        long z0 = x[0], z1 = x[1], z2 = x[2], z3 = x[3];
        // These are the eight bits shifted out of the top word. Shifted by at most 10, they stay
        // inside word 0, so one fold finishes the reduction.
        long reduction = z3 >>> 56;
        z[0] = (z0 << 8) ^ (reduction) ^ (reduction << 2) ^ (reduction << 5) ^ (reduction << 10);
        z[1] = z0 >>> 56 | (z1 << 8);
        z[2] = z2 << 8 | (z1 >>> 56);
        z[3] = z3 << 8 | (z2 >>> 56);
    }
}
