/*
 * Implements arithmetic on 163-bit binary polynomials, each held as three longs whose top word
 * uses 35 bits, with double-length results in six longs. Addition is word-wise XOR. Multiplication
 * splits each operand into three 55-bit pieces, forms five carry-less partial products and
 * interpolates them into six words, and reduceWords folds those back to three. Squaring only
 * spreads bits apart before the same reduction, and the power chains are built from these calls.
 * Results go into arrays the caller supplies, which must already have the needed length.
 */
package unnamed;

import org.bouncycastle.math.raw.Interleave;
import org.bouncycastle.math.raw.Nat192;

import java.math.BigInteger;

public class Gf2m163Arithmetic
{
    /**
     * M35 keeps the 35 bits of the top word, since 163 = 64 + 64 + 35. M55 keeps one 55-bit piece;
     * three such pieces (165 bits) cover an element.
     */
    private final static long M35 = 0x00000007FFFFFFFFL;
    private final static long M55 = 0x007FFFFFFFFFFFFFL;
    public final static long[] modulusWords = new long[]{ -5270498306774157648L, 5270498306774195053L, 19634136210L };

    /**
     * Each word is read before it is written, so z may be the same array as x or y.
     */
    public static void addWords3(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
    }

    public static void addWords6(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
    }

    public static void addOneTo(long[] x, long[] z)
    {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
    }

    public static void xorInto(long[] x, long[] z)
    {
        z[0] ^= x[0];
        z[1] ^= x[1];
        z[2] ^= x[2];
    }

    public static long[] fromBigInteger(BigInteger x)
    {
        return NatShiftOps.fromBigIntegerLongs(163, x);
    }

    /**
     * Starting from z = x, each round squares z twice, reducing each time, then XORs x in. i takes
     * the values 1, 3, …, 161, which gives 81 rounds.
     */
    public static void invertByExponent(long[] x, long[] z)
    {
        long[] t = Nat192.createExt64();
        Nat192.copy64(x, z);
        for (int i = 1; i < 163; i += 2)
        {
            squareWords(z, t); reduceWords(t, z);
            squareWords(z, t); reduceWords(t, z);
            xorInto(x, z);
        }
    }

    /**
     * Packs six limbs placed 55 bits apart into contiguous 64-bit words. Limb i starts at bit
     * 55·i, so bit 0 of z[2] (bit 110) lands in bit 46 of z[1].
     */
    public static void reduceShift(long[] z)
    {
        long z0 = z[0], z1 = z[1], z2 = z[2], z3 = z[3], z4 = z[4], z5 = z[5];

        z[0] = z0 ^ (z1 << 55);
        z[1] = z1 >>> 9 ^ (z2 << 46);
        z[2] = z2 >>> 18 ^ (z3 << 37);
        z[3] = z3 >>> 27 ^ (z4 << 28);
        z[4] = z4 >>> 36 ^ (z5 << 19);
        z[5] = z5 >>> 45;
    }

    // Multiplies two elements split into 55-bit parts; zz doubles as the lookup table for the partial products.
    public static void multiplyReduce(long[] x, long[] y, long[] zz)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3, x4;

        long y0 = y[0], y1 = y[1], y2 = y[2], y3, y4;

        // After the swaps, x4 holds bits 0–54, x3 holds bits 55–109 and x2 holds bit 110 upward.
        // Bit 110 is bit 46 of word 1, hence the shift x1 >>> 46.
        x3 = x1 >>> 46 ^ (x2 << 18);
        x4 = (x1 << 9 ^ x0 >>> 55) & M55;
        x0 &= M55;
        x2 = x3;
        x3 = x4;
        x4 = x0;

        y3 = y1 >>> 46 ^ (y2 << 18);
        y4 = (y1 << 9 ^ y0 >>> 55) & M55;
        y0 &= M55;
        y2 = y3;
        y3 = y4;
        y4 = y0;

        long[] gf9 = new long[10];

        // With the pieces as coefficients of a polynomial in Z, the five products evaluate it at Z
        // = 0, at the leading term, at Z = 1, at Z = x (the shifts by 1 and 2) and at Z = x + 1.
        // They are stored as two-word pairs at offsets 0 to 8.
        multiplyHalfWords(zz, x4, y4, gf9, 0);
        multiplyHalfWords(zz, x2, y2, gf9, 2);

        long s0 = x4 ^ x3 ^ x2;
        long s1 = y4 ^ y3 ^ y2;
        multiplyHalfWords(zz, s0, s1, gf9, 4);

        long t0 = x3 << 1 ^ x2 << 2;
        long t1 = y3 << 1 ^ y2 << 2;
        multiplyHalfWords(zz, x4 ^ t0, y4 ^ t1, gf9, 6);
        multiplyHalfWords(zz, s0 ^ t0, s1 ^ t1, gf9, 8);

        long u0 = gf9[6] ^ gf9[8];
        long u1 = gf9[7] ^ gf9[9];

        long g0 = u0 << 1 ^ gf9[6];
        long g1 = u0 ^ u1 << 1 ^ gf9[7];
        long g2 = gf9[0];
        long g3 = gf9[1] ^ gf9[0] ^ gf9[4];
        long g4 = gf9[1] ^ gf9[5];

        long u = g2 ^ g0 ^ gf9[2] << 4 ^ gf9[2] << 1;
        long v = g3 ^ g1 ^ gf9[3] << 4 ^ gf9[3] << 1;

        v ^= u >>> 55;

        long c = g4 ^ u1 ^ (v >>> 55);

        v &= M55;

        // Each shift-and-XOR chain turns every bit into the XOR of itself and all lower bits. That
        // is the carry-less division by 1 + x, and the mask then drops bits past the 55-bit piece.
        long m = (u & M55) >>> 1 ^ (v & 1L) << 54;
        m ^= (m << 1);
        m ^= (m << 2);
        m ^= (m << 4);
        m ^= (m << 8);
        m ^= (m << 16);
        m ^= (m << 32);
        m &= M55;

        long n = v >>> 1 ^ (c & 1L) << 54 ^ m >>> 54;
        n ^= (n << 1);
        n ^= (n << 2);
        n ^= (n << 4);
        n ^= (n << 8);
        n ^= (n << 16);
        n ^= (n << 32);
        n &= M55;

        long w = c >>> 1 ^ n >>> 54;
        w ^= (w << 1);
        w ^= (w << 2);
        w ^= (w << 4);
        w ^= (w << 8);
        w ^= (w << 16);
        w ^= (w << 32);

        // The six 55-bit-spaced limbs overwrite the table zz served as; reduceShift then packs
        // them.
        zz[0] = g2;
        zz[1] = g3 ^ m ^ gf9[2];
        zz[2] = g4 ^ n ^ m ^ gf9[3];
        zz[3] = n ^ w;
        zz[4] = gf9[2] ^ w;
        zz[5] = gf9[3];

        reduceShift(zz);
    }

    // Carry-less product of two 55-bit values using a table of small multiples of y in u.
    public static void multiplyHalfWords(long[] u, long x, long y, long[] zz, int zzOffset)
    {
        // u[k] becomes the carry-less product of y and k, for k = 1 to 7. u[0] is read but never
        // written here, so the caller must pass it as zero.
        u[1] = y;
        u[2] = u[1] << 1;
        u[3] = u[2] ^ y;
        u[4] = u[2] << 1;
        u[5] = u[4] ^ y;
        u[6] = u[3] << 1;
        u[7] = u[6] ^ y;

        // The low two bits of x come first. The loop then handles nine bits per round at k = 47,
        // 38, 29, 20, 11 and 2, reaching bit 55.
        long w0 = u[(int)x & 3];
        long w1 = 0;
        int k = 47;
        do
        {
            long u0 = u[(int)(x >>> k) & 7];
            long u1 = u[(int)(x >>> k + 3) & 7];
            long u2 = u[(int)(x >>> k + 6) & 7];
            long t0 = u0 ^ (u1 << 3) ^ (u2 << 6);
            w0 ^= (t0 << k);
            // A shift by -k acts as a shift by 64 - k, which keeps the bits of t0 that the left
            // shift pushed past bit 63.
            w1 ^= (t0 >>> -k);
            k -= 9;
        }
        while (k > 0);

        zz[zzOffset] = w0 & M55;
        zz[zzOffset + 1] = w0 >>> 55 ^ (w1 << 9);
    }

    /**
     * Over GF(2), squaring moves bit i to bit 2i, so interleaving zeros into the three words gives
     * the six-word square.
     */
    public static void squareWords(long[] x, long[] zz)
    {
        Interleave.expand64To128(x, 0, 3, zz, 0);
    }

    public static void invertElement(long[] x, long[] z)
    {
        // Zero has no inverse, so it is rejected.
        if (Nat192.isZero64(x))
        {
            throw new IllegalStateException();
        }

        long[] x0 = Nat192.create64();
        long[] t1 = Nat192.create64();

        // The chain uses 162 squarings (1+1+1+3+3+9+9+27+27+81) and nine multiplications.
        squareReduce(x, x0);
        squareN(x0, 1, t1); multiplyMod(x0, t1, x0);
        squareN(t1, 1, t1); multiplyMod(x0, t1, x0);
        squareN(x0, 3, t1); multiplyMod(x0, t1, x0);
        squareN(t1, 3, t1); multiplyMod(x0, t1, x0);
        squareN(x0, 9, t1); multiplyMod(x0, t1, x0);
        squareN(t1, 9, t1); multiplyMod(x0, t1, x0);
        squareN(x0, 27, t1); multiplyMod(x0, t1, x0);
        squareN(t1, 27, t1); multiplyMod(x0, t1, x0);
        squareN(x0, 81, t1); multiplyMod(x0, t1, z);
    }

    public static void multiplyMod(long[] x, long[] y, long[] z)
    {
        // tt serves first as the lookup table, then as the product, so it needs eight slots with
        // tt[0] starting at zero.
        long[] tt = new long[8];
        multiplyReduce(x, y, tt);
        reduceWords(tt, z);
    }

    public static void multiplyAddMod(long[] x, long[] y, long[] z)
    {
        long[] tt = new long[8];
        multiplyReduce(x, y, tt);
        // The product is added without reduction, so z must have six words and be reduced later.
        addWords6(z, tt, z);
    }

    // Reduces a six-word product modulo x^163 + x^7 + x^6 + x^3 + 1.
    public static void reduceWords(long[] zz, long[] z)
    {
        // All inputs are copied into locals before z is written, so z may be the same array as zz.
        long z0 = zz[0], z1 = zz[1], z2 = zz[2], z3 = zz[3];
        long z4 = zz[4], z5 = zz[5];
        long w0 = z3 ^ z5 >>> 35 ^ z5 >>> 32 ^ z5 >>> 29 ^ z5 >>> 28;
        long w1 = z2 ^ z5 << 29 ^ z5 << 32 ^ z5 << 35 ^ z5 << 36 ^ z4 >>> 28 ^ z4 >>> 35 ^ z4 >>> 32 ^ z4 >>> 29;
        long w2 = w1 >>> 35;
        z0 ^= w2 ^ (w2 << 3) ^ (w2 << 6) ^ (w2 << 7) ^ w0 << 29 ^ (w0 << 32) ^ (w0 << 35) ^ (w0 << 36);
        z1 ^= w0 >>> 28 ^ w0 >>> 35 ^ w0 >>> 32 ^ w0 >>> 29 ^ z4 << 29 ^ (z4 << 32) ^ (z4 << 35) ^ (z4 << 36);
        z2 = w1 & M35;
        z[0] = z0;
        z[1] = z1;
        z[2] = z2;
    }

    // Square root: the odd bits are multiplied by the constant and the even bits are added back.
    public static void decodePoint(long[] p, long[] w)
    {
        long[] s0 = Nat192.create64();

        long c0 = Interleave.unshuffle(p[0]), c1 = Interleave.unshuffle(p[1]), c2 = Interleave.unshuffle(p[2]);

        // s0 gathers the odd-indexed bits, which unshuffle moves into each word's high half; its
        // third word stays zero.
        s0[0] = c0 >>> 32 | c1 & ~0xFFFFFFFFL;
        s0[1] = c2 >>> 32;

        multiplyMod(s0, modulusWords, w);

        w[0] ^= c0 & 0xFFFFFFFFL | c1 << 32;
        w[1] ^= c2 & 0xFFFFFFFFL;
    }

    public static void squareReduce(long[] x, long[] zz)
    {
        long[] t = Nat192.createExt64();
        squareWords(x, t);
        reduceWords(t, zz);
    }

    public static void squareAddMod(long[] x, long[] z)
    {
        long[] u = Nat192.createExt64();
        squareWords(x, u);
        addWords6(z, u, z);
    }

    public static void squareN(long[] x, int n, long[] z)
    {
        long[] t = Nat192.createExt64();
        squareWords(x, t);
        for (;;)
        {
            reduceWords(t, z);
            // The check comes after the first reduction, so an n of zero or less still squares
            // once.
            if (--n <= 0)
            {
                break;
            }
            squareWords(z, t);
        }
    }

    public static int traceBit(long[] x)
    {
        // Reads only bit 0 and bit 157 (word 2, bit 29).
        return (int)(x[0] ^ (x[2] >>> 29)) & 1;
    }
}
