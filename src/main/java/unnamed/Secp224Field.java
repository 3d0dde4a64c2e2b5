/*
 * Arithmetic modulo the seven-word value in prime, on little-endian arrays of 32-bit words. Each
 * operation computes with plain Nat/Nat224 arithmetic and then brings the result back below prime:
 * a carry out, or an all-ones top word followed by a full comparison, triggers one correction.
 * Products and squares go through a 14-word buffer that reduce folds back to seven words.
 */
package unnamed;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.util.Pack;
import java.math.BigInteger;
import java.security.SecureRandom;

public class Secp224Field
{
    public static final int[] prime = new int[]{ 0xffffe56d, 0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff, 0xffffffff };

    public static final int[] reductionConstantHigh = new int[]{ 0x02c23069, 0x00003526, 0x00000001, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0xffffcada, 0xfffffffd, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff };

    public static final int[] reductionConstantLow = new int[]{ 0xfd3dcf97, 0xffffcad9, 0xfffffffe, 0xffffffff,
        0xffffffff, 0xffffffff, 0xffffffff, 0x00003525, 0x00000002 };

    public static void add(int[] x, int[] y, int[] z)
    {
        // Every correction path applies 0x1a93 through Nat. Keep this constant identical across
        // add, reduce, reduceCarry, subtract and twice.
        if (Nat224.add(x, y, z) != 0 || z[6] == -1 && Nat224.gte(z, prime))
        {
            // Adding 2^32 + 0x1a93 with add33To is the same as subtracting prime modulo 2^224,
            // because 2^224 minus prime equals that sum and the dropped carry removes the 2^224.
            Nat.add33To(7, 0x1a93, z);
        }
    }

    public static void addOne(int[] x, int[] zz)
    {
        if (Nat.inc(7, x, zz) != 0 || zz[6] == -1 && Nat224.gte(zz, prime))
        {
            Nat.add33To(7, 0x1a93, zz);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat224.fromBigInteger(x);
        // Only a top word of all ones can reach prime, whose own top word is 0xffffffff, so this
        // cheap test avoids the full comparison in most cases.
        if (z[6] == -1 && Nat224.gte(z, prime))
        {
            Nat.add33To(7, 0x1a93, z);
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
        for (int i = 0; i < 7; ++i)
        {
            d |= x[i];
        }
        // Folding keeps d non-negative and non-zero whenever any bit was set. For d = 0 the result
        // is (0 - 1) >> 31 = -1; any other value gives 0, so the result is an all-ones mask for
        // zero.
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] tt = Nat224.createExt();
        Nat224.mul(x, y, tt);
        reduce(tt, z);
    }

    public static void addExt(int[] xx, int[] yy, int[] zz)
    {
        if (Nat.add(14, xx, yy, zz) != 0 || zz[13] == -1 && Nat.gte(14, zz, reductionConstantHigh))
        {
            if (Nat.addTo(reductionConstantLow.length, reductionConstantLow, zz) != 0)
            {
                // A carry out of the nine added words is pushed into the remaining high words.
                Nat.incAt(14, zz, reductionConstantLow.length);
            }
        }
    }

    public static void negate(int[] x, int[] z)
    {
        if (isZero(x) != 0)
        {
            // Zero maps to prime - prime = 0 rather than to prime itself, which keeps the result
            // below prime.
            Nat224.sub(prime, prime, z);
        }
        else
        {
            Nat224.sub(prime, x, z);
        }
    }

    public static void randomize(SecureRandom r, int[] z)
    {
        byte[] bb = new byte[7 * 4];
        // Rejection sampling: draws 28 bytes until the value is below prime.
        do
        {
            r.nextBytes(bb);
            Pack.littleEndianToInt(bb, 0, z, 0, 7);
        }
        while (Nat.lessThan(7, z, prime) == 0);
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
        // Folds the upper seven words of the double-length input into the lower seven
        if (Nat224.mul33DWordAdd(0x1a93, Nat224.mul33Add(0x1a93, xx, 7, xx, 0, z, 0), z, 0) != 0 || z[6] == -1 && Nat224.gte(z, prime))
        {
            Nat.add33To(7, 0x1a93, z);
        }
    }

    public static void reduceCarry(int c, int[] z)
    {
        // Precedence groups this as (c != 0 and the fold of c carries) or (the result reaches
        // prime), so a zero c skips the fold entirely.
        if (c != 0 && Nat224.mul33WordAdd(0x1a93, c, z, 0) != 0 || z[6] == -1 && Nat224.gte(z, prime))
        {
            Nat.add33To(7, 0x1a93, z);
        }
    }

    public static void squareReduced(int[] x, int[] zz)
    {
        int[] tt = Nat224.createExt();
        Nat224.square(x, tt);
        reduce(tt, zz);
    }

    public static void squareN(int[] x, int n, int[] z)
    {
        int[] tt = Nat224.createExt();
        Nat224.square(x, tt);
        for (;;)
        {
            reduce(tt, z);
            // Squares once before testing n, so n = 1 gives x^2 and n = 3 gives x^8; an n of zero
            // or less still squares once.
            if (--n <= 0)
            {
                break;
            }
            Nat224.square(z, tt);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        // On borrow, Nat.sub33From applies the same 0x1a93 constant to correct the wrapped result.
        if (Nat224.sub(x, y, z) != 0)
        {
            Nat.sub33From(7, 0x1a93, z);
        }
    }

    public static void twice(int[] x, int[] z)
    {
        if (Nat.shiftUpBit(7, x, 0, z) != 0 || z[6] == -1 && Nat224.gte(z, prime))
        {
            Nat.add33To(7, 0x1a93, z);
        }
    }
}
