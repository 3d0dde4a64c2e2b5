/*
 * Field arithmetic modulo the 192-bit prime in PRIME, on 6-word little-endian int arrays whose
 * values are kept in [0, p). Products use 12-word arrays and are folded back by reduce, using
 * 2^192 ≡ 2^64 + 1 (mod p). Sums that carry out of 192 bits or reach p are corrected by
 * addPrimeComplement: adding 2^64 + 1 and dropping the 2^192 carry equals subtracting p.
 * Subtraction borrows are undone the mirror way.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat192;
import org.bouncycastle.util.Pack;

public class PrimeField192
{
    // p = 2^192 - 2^64 - 1, as little-endian 32-bit words
    public static final int[] PRIME = new int[]{ -1, -1, -2, -1, -1, -1 };
    // p^2, as little-endian 32-bit words
    public static final int[] REDUCTION_HIGH = new int[]{ 1, 0, 2, 0, 1, 0, -2, -1, -3, -1, -1, -1 };
    // 2^384 - p^2, as little-endian 32-bit words
    public static final int[] REDUCTION_LOW = new int[]{ -1, -1, -3, -1, -2, -1, 1, 0, 2 };

    public static void add(int[] x, int[] y, int[] z)
    {
        // A carry out of word 5, or a result at or above p, calls for one subtraction of p. The
        // z[5] == -1 test is a cheap filter, since every value at or above p has an all-ones top
        // word.
        if (0 != Nat192.add(x, y, z) || (z[5] == -1 && Nat192.gte(z, PRIME)))
        {
            addPrimeComplement(z);
        }
    }

    public static void addOne(int[] x, int[] z)
    {
        if (0 != Nat.inc(6, x, z) || (z[5] == -1 && Nat192.gte(z, PRIME)))
        {
            addPrimeComplement(z);
        }
    }

    // Adds 2^64 + 1, which is 2^192 - p
    public static void addPrimeComplement(int[] z)
    {
        // Adds 1 at word 0 and 1 at word 2 (weight 2^64), carrying upward. Any carry out of word 5
        // is dropped, which removes the 2^192.
        long c = (z[0] & 0xFFFFFFFFL) + 1L;
        z[0] = (int)c;
        c >>= 32;
        if (c != 0L)
        {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int)c;
            c >>= 32;
        }
        c += (z[2] & 0xFFFFFFFFL) + 1L;
        z[2] = (int)c;
        if ((c >> 32) != 0L)
        {
            Nat.incAt(6, z, 3);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat192.fromBigInteger(x);
        // Any 192-bit value is below 2p, so a single subtraction of p brings it into range.
        if (z[5] == -1 && Nat192.gte(z, PRIME))
        {
            Nat192.subFrom(PRIME, z);
        }
        return z;
    }

    public static void invert(int[] x, int[] z)
    {
        // p is odd, as the odd-modulus inverse routine requires.
        Mod.checkedModOddInverse(PRIME, x, z);
    }

    // Returns -1 if x is zero, otherwise 0
    public static int isZero(int[] x)
    {
        // Branch-free: OR all words, then (d >>> 1) | (d & 1) turns any nonzero d into a positive
        // int while 0 stays 0. For example, 0x80000000 becomes 0x40000000; (d - 1) >> 31 then
        // gives -1 only for 0.
        int d = 0;
        for (int i = 0; i < 6; ++i)
        {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        // The ext buffer has 12 words, enough for the full 384-bit product.
        int[] tt = Nat192.createExt();
        Nat192.mul(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyAddToExt(int[] x, int[] y, int[] zz)
    {
        // The 12-word accumulator is kept below p^2: on a carry out of 384 bits or a value at or
        // above p^2, adding 2^384 - p^2 and dropping the carry subtracts p^2.
        if (0 != Nat192.mulAddTo(x, y, zz) || (zz[11] == -1 && Nat.gte(12, zz, REDUCTION_HIGH)))
        {
            int[] REDUCTION_LOW = PrimeField192.REDUCTION_LOW;
            if (0 != Nat.addTo(REDUCTION_LOW.length, REDUCTION_LOW, zz))
            {
                // The 9-word addition's carry continues into words 9 to 11.
                Nat.incAt(12, zz, REDUCTION_LOW.length);
            }
        }
    }

    public static void negate(int[] x, int[] z)
    {
        // Zero maps to p - p = 0, not p, so the result stays below p.
        if (0 != isZero(x))
        {
            Nat192.sub(PRIME, PRIME, z);
        }
        else
        {
            Nat192.sub(PRIME, x, z);
        }
    }

    public static void random(SecureRandom r, int[] z)
    {
        // Rejection sampling: 24 random bytes fill 6 words, and the draw repeats while the value
        // is at least p. Since only 2^64 + 1 values lie at or above p, a retry has probability
        // about 2^-128.
        byte[] tmpBytes = new byte[24];
        do
        {
            r.nextBytes(tmpBytes);
            Pack.littleEndianToInt(tmpBytes, 0, z, 0, 6);
        }
        while (0 == Nat.lessThan(6, z, PRIME));
    }

    public static void randomMult(SecureRandom r, int[] z)
    {
        // Redraws until nonzero, giving a value in [1, p).
        do
        {
            random(r, z);
        }
        while (0 != isZero(z));
    }

    // Reduces a 12-word product modulo p
    public static void reduce(int[] xx, int[] z)
    {
        // Each high word xx[6+i] weighs 2^192 ≡ 2^64 + 1, so it is added at word i and word i+2.
        // xx10 and xx11 wrap once more, so xx10 reaches words 0, 2 and 4 through t0, t2 and t2 -
        // xx06.
        long xx06 = xx[6] & 0xFFFFFFFFL, xx07 = xx[7] & 0xFFFFFFFFL;
        long xx08 = xx[8] & 0xFFFFFFFFL, xx09 = xx[9] & 0xFFFFFFFFL;
        long xx10 = xx[10] & 0xFFFFFFFFL, xx11 = xx[11] & 0xFFFFFFFFL;

        long t0 = xx10 + xx06;
        long t1 = xx11 + xx07;

        long cc = (xx[0] & 0xFFFFFFFFL) + t0;
        int z0 = (int)cc;
        cc >>= 32;
        cc += (xx[1] & 0xFFFFFFFFL) + t1;
        z[1] = (int)cc;
        cc >>= 32;

        long t2 = t0 + xx08;
        long t3 = t1 + xx09;

        cc += (xx[2] & 0xFFFFFFFFL) + t2;
        long z2 = cc & 0xFFFFFFFFL;
        cc >>= 32;
        cc += (xx[3] & 0xFFFFFFFFL) + t3;
        z[3] = (int)cc;
        cc >>= 32;
        cc += (xx[4] & 0xFFFFFFFFL) + (t2 - xx06);
        z[4] = (int)cc;
        cc >>= 32;
        cc += (xx[5] & 0xFFFFFFFFL) + (t3 - xx07);
        z[5] = (int)cc;
        cc >>= 32;

        // The carry out of word 5 is again worth 2^64 + 1, so it is folded into word 2 here and
        // word 0 below. z0 and z2 were held back unwritten for this.
        z2 += cc;

        cc += z0 & 0xFFFFFFFFL;
        z[0] = (int)cc;
        cc >>= 32;
        if (cc != 0L)
        {
            cc += z[1] & 0xFFFFFFFFL;
            z[1] = (int)cc;
            z2 += cc >> 32;
        }
        z[2] = (int)z2;

        // If the word-2 carry runs out through word 5, or the result reaches p, one more
        // subtraction of p is done.
        if (((z2 >> 32) != 0L && Nat.incAt(6, z, 3) != 0)
            || (z[5] == -1 && Nat192.gte(z, PRIME)))
        {
            addPrimeComplement(z);
        }
    }

    public static void reduce32(int x, int[] z)
    {
        long cc = 0;

        // Folds an extra word x of weight 2^192 into z by adding it at words 0 and 2.
        if (x != 0)
        {
            long xx06 = x & 0xFFFFFFFFL;

            cc += (z[0] & 0xFFFFFFFFL) + xx06;
            z[0] = (int)cc;
            cc >>= 32;
            if (cc != 0L)
            {
                cc += (z[1] & 0xFFFFFFFFL);
                z[1] = (int)cc;
                cc >>= 32;
            }
            cc += (z[2] & 0xFFFFFFFFL) + xx06;
            z[2] = (int)cc;
            cc >>= 32;
        }

        if (cc != 0L && Nat.incAt(6, z, 3) != 0
            || (z[5] == -1 && Nat192.gte(z, PRIME)))
        {
            addPrimeComplement(z);
        }
    }

    public static void square(int[] x, int[] z)
    {
        int[] tt = Nat192.createExt();
        Nat192.square(x, tt);
        reduce(tt, z);
    }

    /**
     * Squares n times, so n = 3 gives x^8; an n of 1 or less still squares once.
     */
    public static void squareN(int[] x, int n, int[] z)
    {
        int[] tt = Nat192.createExt();
        Nat192.square(x, tt);
        for (;;)
        {
            reduce(tt, z);
            if (--n <= 0)
            {
                break;
            }
            Nat192.square(z, tt);
        }
    }

    // Subtracts 2^64 + 1, which is 2^192 - p
    public static void subtractPrimeComplement(int[] z)
    {
        // Mirror of addPrimeComplement: a borrow out of word 5 is dropped, so the net effect adds
        // p.
        long c = (z[0] & 0xFFFFFFFFL) - 1L;
        z[0] = (int)c;
        c >>= 32;
        if (c != 0L)
        {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int)c;
            c >>= 32;
        }
        c += (z[2] & 0xFFFFFFFFL) - 1L;
        z[2] = (int)c;
        if ((c >> 32) != 0L)
        {
            Nat.decAt(6, z, 3);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        // On a borrow z holds x - y + 2^192, and taking off 2^192 - p leaves x - y + p.
        if (0 != Nat192.sub(x, y, z))
        {
            subtractPrimeComplement(z);
        }
    }

    public static void twice(int[] x, int[] z)
    {
        // Shifts left one bit; the bit pushed out of word 5 is the carry.
        if (0 != Nat.shiftUpBit(6, x, 0, z) || (z[5] == -1 && Nat192.gte(z, PRIME)))
        {
            addPrimeComplement(z);
        }
    }
}
