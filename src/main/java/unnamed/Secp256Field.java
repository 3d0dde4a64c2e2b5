/*
 * Arithmetic modulo the eight-word value in prime, on little-endian arrays of 32-bit words. After
 * plain Nat/Nat256 arithmetic, a carry out, or a top word at least prime's top word confirmed by a
 * full comparison, triggers increment, which subtracts prime once. A borrow triggers decrement,
 * which adds prime back. reduce folds a 16-word product into eight words and hands the leftover
 * carry to reduceCarry for the final correction.
 */
package unnamed;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;
import java.math.BigInteger;
import java.security.SecureRandom;

public class Secp256Field
{
    public static final int[] prime = new int[]{ 0xffffffff, 0xffffffff, 0x00000000, 0xffffffff, 0xffffffff,
        0xffffffff, 0xffffffff, 0xfffffffe };

    public static final int[] reductionConstant = new int[]{ 1, 0, -2, 1, 1, -2, 0, 2, -2, -3, 3, -2, -1, -1, 0, -2 };

    public static void add(int[] x, int[] y, int[] z)
    {
        // (z[7] >>> 1) >= 0x7fffffff holds only for a top word of 0xfffffffe or 0xffffffff, the
        // values that can reach prime's top word. For example, 0xfffffffd gives 0x7ffffffe and
        // skips the full comparison.
        if (Nat256.add(x, y, z) != 0 || (z[7] >>> 1) >= 0x7fffffff &&
                Nat256.gte(z, prime))
        {
            increment(z);
        }
    }

    public static void addOne(int[] x, int[] zz)
    {
        if (Nat.inc(8, x, zz) != 0 || (zz[7] >>> 1) >= 0x7fffffff &&
                Nat256.gte(zz, prime))
        {
            increment(zz);
        }
    }

    /**
     * Adds the words +1, 0, -1, +1, 0, 0, 0, +1 with carry. That pattern equals 2^256 minus prime,
     * so with the final carry dropped the net effect is subtracting prime once.
     */
    public static void increment(int[] z)
    {
        long c = (z[0] & 0xffffffffL) + 1L; z[0] = (int)c; c >>= 32;
        // Word 1 only absorbs a carry, so it is skipped when none arises; the same holds for words
        // 4 to 6 below.
        if (c != 0L)
        {
            c += (z[1] & 0xffffffffL); z[1] = (int)c; c >>= 32;
        }
        c += (z[2] & 0xffffffffL) - 1L; z[2] = (int)c; c >>= 32;
        c += (z[3] & 0xffffffffL) + 1L; z[3] = (int)c; c >>= 32;
        if (c != 0L)
        {
            c += (z[4] & 0xffffffffL); z[4] = (int)c; c >>= 32;
            c += (z[5] & 0xffffffffL); z[5] = (int)c; c >>= 32;
            c += (z[6] & 0xffffffffL); z[6] = (int)c; c >>= 32;
        }
        c += (z[7] & 0xffffffffL) + 1L; z[7] = (int)c;
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat256.fromBigInteger(x);
        if ((z[7] >>> 1) >= 0x7fffffff && Nat256.gte(z, prime))
        {
            // The subtraction is done directly with subFrom here rather than through increment;
            // both remove prime once.
            Nat256.subFrom(prime, z);
        }
        return z;
    }

    public static void invert(int[] x, int[] z)
    {
        Mod.checkedModOddInverse(prime, x, z);
    }

    public static int isZero(int[] x)
    {
        int d = 0;
        for (int i = 0; i < 8; ++i)
        {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] tt = Nat256.createExt();
        Nat256.mul(x, y, tt);
        reduce(tt, z);
    }

    public static void addExt(int[] xx, int[] yy, int[] z)
    {
        // Accumulates the product xx * yy into the 16-word z. A carry out, or a value at least
        // reductionConstant, is corrected by subtracting reductionConstant once.
        if (Nat256.mulAddTo(xx, yy, z) != 0 || (z[15] >>> 1) >= 0x7fffffff &&
            Nat.gte(16, z, reductionConstant))
        {
            Nat.subFrom(16, reductionConstant, z);
        }
    }

    public static void negate(int[] x, int[] z)
    {
        if (isZero(x) != 0)
        {
            // Zero maps to 0 rather than to prime.
            Nat256.sub(prime, prime, z);
        }
        else
        {
            Nat256.sub(prime, x, z);
        }
    }

    public static void randomize(SecureRandom r, int[] z)
    {
        // Rejection sampling: draws 32 bytes until the value is below prime.
        byte[] bb = new byte[8 * 4];
        do
        {
            r.nextBytes(bb);
            Pack.littleEndianToInt(bb, 0, z, 0, 8);
        }
        while (Nat.lessThan(8, z, prime) == 0);
    }

    public static void randomNonZero(SecureRandom r, int[] z)
    {
        do
        {
            randomize(r, z);
        }
        while (isZero(z) != 0);
    }

    public static void reduce(int[] xx, int[] z)
    {
        // Folds the upper eight words of the double-length input into the lower eight
        long xx08 = xx[8] & 0xffffffffL, xx09 = xx[9] & 0xffffffffL, xx10 = xx[10] & 0xffffffffL, xx11 = xx[11] & 0xffffffffL;
        long xx12 = xx[12] & 0xffffffffL, xx13 = xx[13] & 0xffffffffL, xx14 = xx[14] & 0xffffffffL, xx15 = xx[15] & 0xffffffffL;

        // t0 to t4 are sums of high words shared by several output words; each high word is below
        // 2^32, so these sums fit easily in a long.
        long t0 = xx10 + xx11;
        long t1 = xx13 + xx14;
        long t2 = t1 + (xx15 << 1);
        long t3 = xx08 + xx09 + t1;
        long t4 = t0 + (xx12 + xx15) + t3;

        // cc is a signed carry. Some words subtract high words, so cc can go negative, and the
        // arithmetic shift >>= 32 then carries a borrow of -1 into the next word.
        long cc = 0L;
        cc += (xx[0] & 0xffffffffL) + t4 + xx13 + xx14 + xx15;
        z[0] = (int)cc; cc >>= 32;
        cc += (xx[1] & 0xffffffffL) + t4 - xx08 + xx14 + xx15;
        z[1] = (int)cc; cc >>= 32;
        cc += (xx[2] & 0xffffffffL) - t3;
        z[2] = (int)cc; cc >>= 32;
        cc += (xx[3] & 0xffffffffL) + t4 - xx09 - xx10 + xx13;
        z[3] = (int)cc; cc >>= 32;
        cc += (xx[4] & 0xffffffffL) + t4 - t0 - xx08 + xx14;
        z[4] = (int)cc; cc >>= 32;
        cc += (xx[5] & 0xffffffffL) + t2 + xx10;
        z[5] = (int)cc; cc >>= 32;
        cc += (xx[6] & 0xffffffffL) + xx11 + xx14 + xx15;
        z[6] = (int)cc; cc >>= 32;
        cc += (xx[7] & 0xffffffffL) + t4 + t2 + xx12;
        z[7] = (int)cc; cc >>= 32;

        reduceCarry((int)cc, z);
    }

    public static void reduceCarry(int c, int[] z)
    {
        // Folds a carry word above z[7] back into z
        long cc = 0L;

        if (c != 0)
        {
            // cw times 2^256 is folded in as cw times the increment pattern: cw is added at words
            // 0, 3 and 7 and subtracted at word 2.
            long cw = c & 0xffffffffL;

            cc += (z[0] & 0xffffffffL) + cw; z[0] = (int)cc; cc >>= 32;
            if (cc != 0L)
            {
                cc += (z[1] & 0xffffffffL); z[1] = (int)cc; cc >>= 32;
            }
            cc += (z[2] & 0xffffffffL) - cw; z[2] = (int)cc; cc >>= 32;
            cc += (z[3] & 0xffffffffL) + cw; z[3] = (int)cc; cc >>= 32;
            if (cc != 0L)
            {
                cc += (z[4] & 0xffffffffL); z[4] = (int)cc; cc >>= 32;
                cc += (z[5] & 0xffffffffL); z[5] = (int)cc; cc >>= 32;
                cc += (z[6] & 0xffffffffL); z[6] = (int)cc; cc >>= 32;
            }
            cc += (z[7] & 0xffffffffL) + cw; z[7] = (int)cc; cc >>= 32;
        }

        // A remaining carry, or a value at or above prime, gets one more subtraction of prime.
        if (cc != 0L || (z[7] >>> 1) >= 0x7fffffff && Nat256.gte(z, prime))
        {
            increment(z);
        }
    }

    public static void squareReduced(int[] x, int[] zz)
    {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        reduce(tt, zz);
    }

    public static void squareN(int[] x, int n, int[] z)
    {
        int[] tt = Nat256.createExt();
        Nat256.square(x, tt);
        for (;;)
        {
            reduce(tt, z);
            // Squares once before testing n, so n = 2 gives x^4; an n of zero or less still
            // squares once.
            if (--n <= 0)
            {
                break;
            }
            Nat256.square(z, tt);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        if (Nat256.sub(x, y, z) != 0)
        {
            // After a borrow, decrement adds prime back. Its pattern -1, 0, +1, -1, 0, 0, 0, -1
            // equals prime minus 2^256.
            decrement(z);
        }
    }

    public static void decrement(int[] z)
    {
        long c = (z[0] & 0xffffffffL) - 1L; z[0] = (int)c; c >>= 32;
        if (c != 0L)
        {
            c += (z[1] & 0xffffffffL); z[1] = (int)c; c >>= 32;
        }
        c += (z[2] & 0xffffffffL) + 1L; z[2] = (int)c; c >>= 32;
        c += (z[3] & 0xffffffffL) - 1L; z[3] = (int)c; c >>= 32;
        if (c != 0L)
        {
            c += (z[4] & 0xffffffffL); z[4] = (int)c; c >>= 32;
            c += (z[5] & 0xffffffffL); z[5] = (int)c; c >>= 32;
            c += (z[6] & 0xffffffffL); z[6] = (int)c; c >>= 32;
        }
        c += (z[7] & 0xffffffffL) - 1L; z[7] = (int)c;
    }

    public static void twice(int[] x, int[] z)
    {
        // Doubles by a one-bit shift; the bit shifted out of the top word is the carry.
        if (Nat.shiftUpBit(8, x, 0, z) != 0 || (z[7] >>> 1) >= 0x7fffffff &&
                Nat256.gte(z, prime))
        {
            increment(z);
        }
    }
}
