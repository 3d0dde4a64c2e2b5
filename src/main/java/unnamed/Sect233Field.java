/*
 * Arithmetic in the binary field GF(2^233) using the BouncyCastle raw helpers: an element is four
 * 64-bit words of polynomial coefficients, and addition is XOR. Products and squares are first
 * formed as eight-word unreduced values and then folded back by reduce; multiply works in 59-bit
 * limbs built by normalize and combined with mulStep. invert and the half-trace are chains of
 * these squarings and multiplications.
 */
package unnamed;

import java.math.BigInteger;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public class Sect233Field
{
    public static void xor4(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static void xor8(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    /**
     * Adding 1 flips only bit 0, since field addition is XOR.
     */
    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static void addAssign(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
        z[3] ^= x[3];
    }

    /**
     * Packs the value into a four-word array, least significant word first, sized for 233 bits.
     */
    public static long[] fromBigInteger(BigInteger x)
    {
        return Nat.fromBigInteger64(233, x);
    }

    // Half-trace: z = sum of x^(4^i) for i = 0..116
    public static void powChain(long[] x, long[] z)
    {
        long[] u = Nat256.createExt64();

        Nat256.copy64(x, z);
        // 116 passes (j = 1, 3, ..., 231); each squares twice, raising z to the 4th power, then
        // adds x, in Horner style.
        for (int j = 1; j < 233; j += 2)
        {
            square(z, u);
            reduce(u, z);
            square(z, u);
            reduce(u, z);

            addAssign(x, z);
        }
    }

    /**
     * Turns eight 59-bit limbs back into packed 64-bit words in place; limb i starts at bit 59i,
     * e.g. limb 2 at bit 118, which is bit 54 of word 1.
     */
    public static void unshiftWords(long[] z)
    {
        long z0 = z[0], z1 = z[1], z2 = z[2], z3 = z[3];
        long z4 = z[4], z5 = z[5], z6 = z[6], z7 = z[7];
        z[0] = z0 ^ (z1 << 59);
        z[1] = (z1 >>> 5) ^ (z2 << 54);
        z[2] = (z2 >>> 10) ^ (z3 << 49);
        z[3] = (z3 >>> 15) ^ (z4 << 44);
        z[4] = (z4 >>> 20) ^ (z5 << 39);
        z[5] = (z5 >>> 25) ^ (z6 << 34);
        z[6] = (z6 >>> 30) ^ (z7 << 29);
        z[7] = (z7 >>> 35);
    }

    /**
     * Splits a 233-bit element into limbs starting at bits 0, 59, 118 and 177; the top limb is
     * left unmasked.
     */
    public static void normalize(long[] x, long[] z)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];

        z[0] = x0 & 0x07FFFFFFFFFFFFFFL;
        z[1] = ((x0 >>> 59) ^ (x1 << 5)) & 0x07FFFFFFFFFFFFFFL;
        z[2] = ((x1 >>> 54) ^ (x2 << 10)) & 0x07FFFFFFFFFFFFFFL;
        z[3] = (x2 >>> 49) ^ (x3 << 15);
    }

    /**
     * Builds the unreduced eight-word product from nine carry-less limb products in Karatsuba
     * fashion instead of sixteen; z must start zeroed, since every step XORs into it.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] x1 = new long[4]; normalize(x, x1);
        long[] y1 = new long[4]; normalize(y, y1);

        long[] u = new long[8];
        mulStep(u,  x1[0],  y1[0], z, 0);
        mulStep(u,  x1[1],  y1[1], z, 1);
        mulStep(u,  x1[2],  y1[2], z, 2);
        mulStep(u,  x1[3],  y1[3], z, 3);
        for (int i = 5; i > 0; --i)
        {
            z[i] ^= z[i - 1];
        }
        mulStep(u,  x1[0] ^  x1[1],  y1[0] ^  y1[1], z, 1);
        mulStep(u,  x1[2] ^  x1[3],  y1[2] ^  y1[3], z, 3);
        for (int i = 7; i > 1; --i)
        {
            z[i] ^= z[i - 2];
        }

        final long xx = x1[0] ^ x1[2], xy = x1[1] ^ x1[3];
        final long yx = y1[0] ^ y1[2], yy = y1[1] ^ y1[3];

        mulStep(u,  xx ^  xy,  yx ^  yy, z, 3);

        long[] zz = new long[3];
        mulStep(u,  xx,  yx, zz, 0);
        mulStep(u,  xy,  yy, zz, 1);

        final long z0 = zz[0], z1 = zz[1], z2 = zz[2];
        z[2] ^= z0;
        z[3] ^= z0 ^ z1;
        z[4] ^= z2 ^ z1;
        z[5] ^= z2;

        unshiftWords(z);
    }

    // Accumulates the carry-less product of x and y into z[zOff] and z[zOff + 1] as 59-bit limbs
    public static void mulStep(long[] u, long x, long y, long[] z, int zOff)
    {
        // u[k] becomes the carry-less product of k and y, e.g. u[3] = (y << 1) ^ y; u[0] is never
        // written and must already be zero.
        u[1] = y;
        u[2] = u[1] << 1;
        u[3] = u[2] ^ y;
        u[4] = u[2] << 1;
        u[5] = u[4] ^ y;
        u[6] = u[3] << 1;
        u[7] = u[6] ^ y;

        // x is consumed six bits at a time as two 3-bit lookups; the loop covers windows from bit
        // 54 down to 6, and ux gathers bits pushed past bit 63, because t >>> -i shifts by 64 - i.
        long ux = 0, uz = u[(int)x & 7] ^ (u[((int)x >>> 3) & 7] << 3);

        for (int i = 54; i > 0; i -= 6)
        {
            long t = u[(int)(x >>> i) & 7] ^ (u[(int)(x >>> (i + 3)) & 7] << 3);

            uz ^= t << i;
            ux ^= t >>> -i;
        }

        z[zOff  ] ^= uz & 0x07FFFFFFFFFFFFFFL;
        z[zOff+1] ^= (uz >>> 59) ^ (ux << 5);
    }

    /**
     * Squaring in characteristic 2 moves bit i to bit 2i, so four words spread into eight
     * unreduced words.
     */
    public static void square(long[] x, long[] z)
    {
        Interleave.expand64To128(x, 0, 4, z, 0);
    }

    public static void invert(long[] x, long[] z)
    {
        if (Nat256.isZero64(x))
        {
            throw new IllegalStateException();
        }

        // Addition chain computing x^(2^233 - 2)
        long[] t0 = Nat256.create64();
        long[] t1 = Nat256.create64();

        // Exponents reached: 3, 7, 2^6 - 1, 2^7 - 1, 2^14 - 1, 2^28 - 1, 2^29 - 1, 2^58 - 1, 2^116
        // - 1, 2^232 - 1; the last squaring doubles that.
        squareReduce(x, t0);
        multiplyReduce(t0, x, t0);
        squareReduce(t0, t0);
        multiplyReduce(t0, x, t0);

        squareRepeated(t0, 3, t1);
        multiplyReduce(t1, t0, t1);
        squareReduce(t1, t1);
        multiplyReduce(t1, x, t1);

        squareRepeated(t1, 7, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 14, t1);
        multiplyReduce(t1, t0, t1);

        squareReduce(t1, t1);
        multiplyReduce(t1, x, t1);
        squareRepeated(t1, 29, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 58, t1);
        multiplyReduce(t1, t0, t1);

        squareRepeated(t1, 116, t0);
        multiplyReduce(t0, t1, t0);

        squareReduce(t0, z);
    }

    public static void multiplyReduce(long[] x, long[] y, long[] z)
    {
        long[] tt = Nat256.createExt64();
        multiply(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Adds the unreduced eight-word product into z, so z needs eight words and is left for the
     * caller to reduce.
     */
    public static void multiplyXor(long[] x, long[] y, long[] z)
    {
        long[] tt = Nat256.createExt64();
        multiply(x, y, tt);
        xor8(z, tt, z);
    }

    // Reduces a double-length value modulo x^233 + x^74 + 1
    public static void reduce(long[] xx, long[] z)
    {
        long xx0 = xx[0], xx1 = xx[1], xx2 = xx[2], xx3 = xx[3];
        long xx4 = xx[4], xx5 = xx[5], xx6 = xx[6], xx7 = xx[7];

        // Words 7, 6 and 5 fold down top first, so bits moved into a lower word are folded again
        // when that word is handled.
        xx5 ^= (xx7 >>> 31);
        xx4 ^= (xx7 >>> 41) ^ (xx7 << 33) ^ (xx6 >>> 31);
        xx3 ^= (xx7 << 23) ^ (xx6 >>> 41) ^ (xx6 << 33) ^ (xx5 >>> 31);

        // u is word 3 from bit 41 up, i.e. bits 233 and higher; as x^233 = x^74 + 1 they go to bit
        // 0 and to bit 74, which is bit 10 of word 1.
        long u = xx3 >>> 41;

        z[0] = xx0 ^ (xx4 << 23) ^ u;
        z[1] = (u << 10) ^ xx1 ^ (xx5 << 23) ^ (xx4 >>> 41) ^ (xx4 << 33);
        z[2] = xx2 ^ (xx6 << 23) ^ (xx5 >>> 41) ^ (xx5 << 33) ^ (xx4 >>> 31);
        z[3] = xx3 & 0x000001FFFFFFFFFFL;
    }

    /**
     * Separates even-index and odd-index bits; the even bits e give the root of the even part
     * directly, while the odd bits c are multiplied by a fixed element through shifted XORs and
     * reduced before e is added.
     */
    public static void sqrt(long[] x, long[] z)
    {
        long u0, u1;
        u0 = Interleave.unshuffle(x[0]);  u1 = Interleave.unshuffle(x[1]);
        long e0 = (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        long c0 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);

        u0 = Interleave.unshuffle(x[2]);  u1 = Interleave.unshuffle(x[3]);
        long e1 = (u0 & 0x00000000FFFFFFFFL) | (u1 << 32);
        long c1 = (u0 >>> 32) | (u1 & 0xFFFFFFFF00000000L);

        // These three lines multiply c by 1 + x^37, spilling its top bits into c2.
        final long c2 = (c1 >>> 27);
        c1 ^= (c0 >>> 27) | (c1 << 37);
        c0 ^= (c0 << 37);
        long[] tt = Nat256.createExt64();
        {
            int[] shifts = new int[] { 32, 117, 191 };
            for (int j = 0; j < shifts.length; ++j)
            {
                // Each shift splits into word k and bit r, e.g. 117 gives k = 1 and r = 53.
                int k = shifts[j] >>> 6;
                int r = shifts[j] & 0x3f;
                tt[k] ^= (c0 << r);
                tt[k + 1] ^= (c1 << r) | (c0 >>> -r);
                tt[k + 2] ^= (c2 << r) | (c1 >>> -r);
                tt[k + 3] ^= (c2 >>> -r);
            }
        }
        reduce(tt, z);
        z[0] ^= e0;
        z[1] ^= e1;
    }

    public static void squareReduce(long[] x, long[] z)
    {
        long[] tt = Nat256.createExt64();
        square(x, tt);
        reduce(tt, z);
    }

    public static void squareXor(long[] x, long[] z)
    {
        long[] tt = Nat256.createExt64();
        square(x, tt);
        xor8(z, tt, z);
    }

    /**
     * Squares and reduces count times; a count of 1 or less still squares once.
     */
    public static void squareRepeated(long[] x, int count, long[] z)
    {
        long[] tt = Nat256.createExt64();
        square(x, tt);
        for(;;)
        {
            reduce(tt, z);
            if (--count > 0)
            {
                square(z, tt);
            }
            else
            {
                break;
            }
        }
    }

    /**
     * Returns bit 0 XOR bit 159 (bit 31 of word 2), as 0 or 1.
     */
    public static int lowBit(long[] x)
    {
        return ((int)(x[0] ^ (x[2] >>> 31))) & 1;
    }
}
