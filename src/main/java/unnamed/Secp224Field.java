package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Same operations as Secp256Field, on seven 32-bit words with the least significant word first.
 */
public class Secp224Field
{
    /**
     * The top word is 0xffffffff, so the pre-checks below test z[6] == -1 instead of shifting.
     */
    public static final int[] prime = new int[]{ 0xffffe56d, 0xfffffffe, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff, 0xffffffff };

    public static final int[] reductionConstantHigh = new int[]{ 0x02c23069, 0x00003526, 0x00000001, 0x00000000,
        0x00000000, 0x00000000, 0x00000000, 0xffffcada, 0xfffffffd, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff };

    public static final int[] reductionConstantLow = new int[]{ 0xfd3dcf97, 0xffffcad9, 0xfffffffe, 0xffffffff,
        0xffffffff, 0xffffffff, 0xffffffff, 0x00003525, 0x00000002 };

    public static void add(int[] x, int[] y, int[] z)
    {
        // Every correction path applies 0x1a93 through vwf. Keep this constant identical across
        // add, reduce, reduceCarry, subtract and twice.
        if (owf.a(x, y, z) != 0 || z[6] == -1 && owf.j(z, prime))
        {
            vwf.b(7, 0x1a93, z);
        }
    }

    public static void square(int[] x, int[] zz)
    {
        if (vwf.w(7, x, zz) != 0 || zz[6] == -1 && owf.j(zz, prime))
        {
            vwf.b(7, 0x1a93, zz);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = owf.h(x);
        if (z[6] == -1 && owf.j(z, prime))
        {
            vwf.b(7, 0x1a93, z);
        }
        return z;
    }

    public static void invert(int[] x, int[] z)
    {
        kwf.b(prime, x, z);
    }

    /**
     * Returns -1 for zero and 0 otherwise, using the same branch-free trick as Secp256Field.
     */
    public static int isZero(int[] x)
    {
        int d = 0;
        for (int i = 0; i < 7; ++i)
        {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        int[] tt = owf.f();
        owf.m(x, y, tt);
        reduce(tt, z);
    }

    /**
     * Addition on 14-word double-length values. The high and low reduction constants handle
     * overflow at that width.
     */
    public static void addExt(int[] xx, int[] yy, int[] zz)
    {
        if (owf.q(xx, yy, zz) != 0 || zz[13] == -1 && vwf.u(14, zz, reductionConstantHigh))
        {
            if (vwf.e(reductionConstantLow.length, reductionConstantLow, zz) != 0)
            {
                vwf.x(14, zz, reductionConstantLow.length);
            }
        }
    }

    public static void negate(int[] x, int[] z)
    {
        // Zero gives 0 rather than prime, so the result stays below prime.
        if (isZero(x) != 0)
        {
            owf.s(prime, prime, z);
        }
        else
        {
            owf.s(prime, x, z);
        }
    }

    public static void randomize(SecureRandom r, int[] z)
    {
        // Each try draws 28 bytes, seven words of four bytes each. A rejected draw is redrawn
        // whole.
        byte[] bb = new byte[7 * 4];
        do
        {
            r.nextBytes(bb);
            w1g.n(bb, 0, z, 0, 7);
        }
        while (vwf.B(7, z, prime) == 0);
    }

    /**
     * Redraws because randomize may produce zero.
     */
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
        if (owf.o(0x1a93, owf.n(0x1a93, xx, 7, xx, 0, z, 0), z, 0) != 0 || z[6] == -1 && owf.j(z, prime))
        {
            vwf.b(7, 0x1a93, z);
        }
    }

    public static void reduceCarry(int c, int[] z)
    {
        // With c == 0 the fold is skipped, but the final comparison with prime still runs.
        if (c != 0 && owf.p(0x1a93, c, z, 0) != 0 || z[6] == -1 && owf.j(z, prime))
        {
            vwf.b(7, 0x1a93, z);
        }
    }

    public static void squareReduced(int[] x, int[] zz)
    {
        int[] tt = owf.f();
        owf.r(x, tt);
        reduce(tt, zz);
    }

    /**
     * As in Secp256Field, n <= 0 still performs one squaring.
     */
    public static void squareN(int[] x, int n, int[] z)
    {
        int[] tt = owf.f();
        owf.r(x, tt);
        for (;;)
        {
            reduce(tt, z);
            if (--n <= 0)
            {
                break;
            }
            owf.r(z, tt);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        // On borrow, vwf.R applies the same 0x1a93 constant to correct the wrapped result.
        if (owf.s(x, y, z) != 0)
        {
            vwf.R(7, 0x1a93, z);
        }
    }

    public static void twice(int[] x, int[] z)
    {
        if (vwf.K(7, x, 0, z) != 0 || z[6] == -1 && owf.j(z, prime))
        {
            vwf.b(7, 0x1a93, z);
        }
    }
}
