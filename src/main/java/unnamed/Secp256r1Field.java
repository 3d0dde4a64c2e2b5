/*
 * Elements are 8-int arrays with word 0 least significant, and each method writes its result into
 * a caller-supplied array. add, addOne and twice keep results below P with at most one conditional
 * subtraction. multiply, square and squareN form a 16-word product and fold it back through
 * reduceWide and reduceCarry. subtractModular and negate add P back after a borrow.
 */
package unnamed;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;
import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Arithmetic modulo the P-256 prime on 8-word little-endian integers.
 */
public class Secp256r1Field
{
	public static final int[] P = new int[]{-1, -1, -1, 0, 0, 0, 1, -1};

	public static final int[] PExt = new int[]{1, 0, 0, -2, -1, -1, -2, 1, -2, 1, -2, 1, 1, -2, 2, -2};

	public static void add(int[] x, int[] y, int[] z)
	{
		// P's top word is all ones, so any value at least P also has z[7] == -1. This cheap test
		// skips the full comparison in most cases. For inputs below P the sum is below 2P, so one
		// subtraction suffices.
		if (Nat256.add(x, y, z) != 0 || (z[7] == -1 && Nat256.gte(z, P)))
		{
			reduceOnce(z);
		}
	}

	public static void addOne(int[] x, int[] z)
	{
		if (Nat.inc(8, x, z) != 0 || (z[7] == -1 && Nat256.gte(z, P)))
		{
			reduceOnce(z);
		}
	}

	public static void reduceOnce(int[] x)
	{
		// Subtract P
		long cc = (x[0] & 0xFFFFFFFFL) + 1;
		x[0] = (int)cc;
		cc >>= 32;
		if (cc != 0)
		{
			cc += (x[1] & 0xFFFFFFFFL);
			x[1] = (int)cc;
			cc >>= 32;
			cc += (x[2] & 0xFFFFFFFFL);
			x[2] = (int)cc;
			cc >>= 32;
		}
		cc += (x[3] & 0xFFFFFFFFL) - 1;
		x[3] = (int)cc;
		cc >>= 32;
		if (cc != 0)
		{
			cc += (x[4] & 0xFFFFFFFFL);
			x[4] = (int)cc;
			cc >>= 32;
			cc += (x[5] & 0xFFFFFFFFL);
			x[5] = (int)cc;
			cc >>= 32;
		}
		cc += (x[6] & 0xFFFFFFFFL) - 1;
		x[6] = (int)cc;
		cc >>= 32;
		cc += (x[7] & 0xFFFFFFFFL) + 1;
		x[7] = (int)cc;
	}

	public static int[] fromBigInteger(BigInteger x)
	{
		int[] r = Nat256.fromBigInteger(x);

		// A 256-bit value is below 2^256, which is at most 2P because P's top word is all ones.
		// One subtraction of P is therefore enough.
		if (r[7] == -1 && Nat256.gte(r, P))
		{
			Nat256.subFrom(P, r);
		}

		return r;
	}

	public static void invert(int[] x, int[] z)
	{
		Mod.checkedModOddInverse(P, x, z);
	}

	public static int isZero(int[] x)
	{
		// All words are ORed, and then the sign bit is cleared while any set bit is kept. d - 1 is
		// negative only when d was 0, so the shift returns -1 for zero and 0 otherwise. For
		// example, 0x80000000 becomes 0x40000000, and 0x3FFFFFFF >> 31 = 0. The result is computed
		// without branches.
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
		// A fresh 16-word buffer is allocated per call to hold the full product.
		int[] tt = Nat256.createExt();

		Nat256.mul(x, y, tt);
		reduceWide(tt, z);
	}

	public static void addToExt(int[] x, int[] y, int[] z)
	{
		// The quick test is true only when z's top word is 0xFFFFFFFE or 0xFFFFFFFF. That is when
		// z could reach PExt, whose top word is 0xFFFFFFFE. A carry out of the 512-bit sum also
		// forces one subtraction of PExt.
		if (Nat256.mulAddTo(x, y, z) != 0 || ((z[15] >>> 1) >= Integer.MAX_VALUE && Nat.gte(16, z, PExt)))
		{
			Nat.subFrom(16, PExt, z);
		}
	}

	public static void negate(int[] x, int[] z)
	{
		// Zero maps to P - P = 0 rather than to P, keeping the output below P.
		if (Secp256r1Field.isZero(x) != 0)
		{
			Nat256.sub(P, P, z);
		}
		else
		{
			Nat256.sub(Secp256r1Field.P, x, z);
		}
	}

	public static void randomize(SecureRandom r, int[] z)
	{
		// 32 random bytes are read as 8 little-endian ints, and any draw not below P is rejected
		// and redrawn. This gives a value uniform over 0 to P-1.
		byte[] tt = new byte[8 * 4];
		do
		{
			r.nextBytes(tt);
			Pack.littleEndianToInt(tt, 0, z, 0, 8);
		}
		while (Nat.lessThan(8, z, P) == 0);
	}

	public static void randomNonZero(SecureRandom r, int[] z)
	{
		do
		{
			randomize(r, z);
		}
		while (isZero(z) != 0);
	}

	// Reduces a 16-word value modulo P into z.
	public static void reduceWide(int[] x, int[] z)
	{
		// The high words 8..15 are widened to unsigned longs so the signed sums below cannot
		// overflow an int.
		long xx08 = x[8] & 0xFFFFFFFFL;
		long xx09 = x[9] & 0xFFFFFFFFL;
		long xx10 = x[10] & 0xFFFFFFFFL;
		long xx11 = x[11] & 0xFFFFFFFFL;
		long xx12 = x[12] & 0xFFFFFFFFL;
		long xx13 = x[13] & 0xFFFFFFFFL;
		int x14 = x[14];
		int x15 = x[15];
		long xx14 = x14 & 0xFFFFFFFFL;
		long xx15 = x15 & 0xFFFFFFFFL;

		// offset by 6, added back before the final carry reduction
		long t0 = xx08 - 6;
		long t1 = xx09 + xx10;
		long t2 = xx10 + xx11 - xx15;
		long t3 = xx11 + xx12;
		long t4 = xx12 + xx13;
		long t5 = xx13 + xx14;
		long t6 = xx14 + xx15;
		long t7 = t5 - (t0 + xx09);

		// Each output word adds x[i] to signed combinations of the high words. cc keeps its sign
		// through the arithmetic shift, so borrows propagate just like carries.
		long cc = (x[0] & 0xFFFFFFFFL) - t3 - t7 + 0;
		z[0] = (int)cc;
		cc >>= 32;
		cc += (x[1] & 0xFFFFFFFFL) + t1 - t4 - t6;
		z[1] = (int)cc;
		cc >>= 32;
		cc += (x[2] & 0xFFFFFFFFL) + t2 - t5;
		z[2] = (int)cc;
		cc >>= 32;
		cc += (x[3] & 0xFFFFFFFFL) + (t3 << 1) + t7 - t6;
		z[3] = (int)cc;
		cc >>= 32;
		cc += (x[4] & 0xFFFFFFFFL) + (t4 << 1) + xx14 - t1;
		z[4] = (int)cc;
		cc >>= 32;
		cc += (x[5] & 0xFFFFFFFFL) + (t5 << 1) - t2;
		z[5] = (int)cc;
		cc >>= 32;
		cc += (x[6] & 0xFFFFFFFFL) + (t6 << 1) + t7;
		z[6] = (int)cc;
		cc >>= 32;
		cc += (x[7] & 0xFFFFFFFFL) + (xx15 << 1) + t0 - t2 - t4;
		z[7] = (int)cc;
		cc >>= 32;
		cc += 6;
		// The remaining top carry, a multiple of 2^256, is folded back by reduceCarry.
		reduceCarry((int)cc, z);
	}

	public static void reduceCarry(int x, int[] z)
	{
		long cc = 0;
		// The code adds x at words 0 and 7 and subtracts it at words 3 and 6, that is, x times
		// (2^224 - 2^192 - 2^96 + 1). This is congruent to x times 2^256 modulo P. When x is 0
		// nothing is added, and only the final range check runs.
		if (x != 0)
		{
			long xx = x & 0xFFFFFFFFL;

			cc += (z[0] & 0xFFFFFFFFL) + xx + 0;
			z[0] = (int)cc;
			cc >>= 32;
			if (cc != 0)
			{
				cc += (z[1] & 0xFFFFFFFFL);
				z[1] = (int)cc;
				cc >>= 32;
				cc += (z[2] & 0xFFFFFFFFL);
				z[2] = (int)cc;
				cc >>= 32;
			}
			cc += (z[3] & 0xFFFFFFFFL) - xx;
			z[3] = (int)cc;
			cc >>= 32;
			if (cc != 0)
			{
				cc += (z[4] & 0xFFFFFFFFL);
				z[4] = (int)cc;
				cc >>= 32;
				cc += (z[5] & 0xFFFFFFFFL);
				z[5] = (int)cc;
				cc >>= 32;
			}
			cc += (z[6] & 0xFFFFFFFFL) - xx;
			z[6] = (int)cc;
			cc >>= 32;
			cc += (z[7] & 0xFFFFFFFFL) + xx;
			z[7] = (int)cc;
			cc >>= 32;
		}
		// A leftover carry or a value at least P is corrected by one subtraction of P.
		if (cc != 0 || (z[7] == -1 && Nat256.gte(z, P)))
		{
			reduceOnce(z);
		}
	}

	public static void square(int[] x, int[] z)
	{
		int[] tt = Nat256.createExt();

		Nat256.square(x, tt);
		reduceWide(tt, z);
	}

	public static void squareN(int[] x, int n, int[] z)
	{
		int[] tt = Nat256.createExt();

		Nat256.square(x, tt);
		reduceWide(tt, z);
		// The first square happens before the loop, so n values of 0 or less still square once.
		// With n = 3, z becomes x^8.
		while (--n > 0)
		{
			Nat256.square(z, tt);
			reduceWide(tt, z);
		}
	}

	public static void addP(int[] x)
	{
		// Add P
		long cc = (x[0] & 0xFFFFFFFFL) - 1;
		x[0] = (int)cc;
		cc >>= 32;

		if (cc != 0)
		{
			cc += (x[1] & 0xFFFFFFFFL);
			x[1] = (int)cc;
			cc >>= 32;
			cc += (x[2] & 0xFFFFFFFFL);
			x[2] = (int)cc;
			cc >>= 32;
		}

		cc += (x[3] & 0xFFFFFFFFL) + 1;
		x[3] = (int)cc;
		cc >>= 32;

		if (cc != 0)
		{
			cc += (x[4] & 0xFFFFFFFFL);
			x[4] = (int)cc;
			cc >>= 32;
			cc += (x[5] & 0xFFFFFFFFL);
			x[5] = (int)cc;
			cc >>= 32;
		}

		cc += (x[6] & 0xFFFFFFFFL) + 1;
		x[6] = (int)cc;
		cc >>= 32;
		cc += (x[7] & 0xFFFFFFFFL) - 1;
		x[7] = (int)cc;
	}

	public static void subtractModular(int[] x, int[] y, int[] z)
	{
		// A nonzero return means x < y and the difference wrapped around 2^256. Adding P once
		// brings it back into range when both inputs are below P.
		if (Nat256.sub(x, y, z) != 0)
		{
			addP(z);
		}
	}

	public static void twice(int[] x, int[] z)
	{
		// shiftUpBit returns the bit shifted out of word 7. If it is set, 2x is at least 2^256 and
		// needs one subtraction of P.
		if (Nat.shiftUpBit(8, x, 0, z) != 0 || (z[7] == -1 && Nat256.gte(z, P)))
		{
			reduceOnce(z);
		}
	}
}
