/*
 * Implements modular arithmetic on 128-bit numbers stored as four little-endian int words, with
 * index 0 lowest, against the fixed modulus. Each result is kept below the modulus by one
 * conditional correction. incrementInPlace folds a carry or an excess back in, decrementInPlace
 * undoes a borrow, and reduceWide folds an eight-word product back to four words for multiply and
 * square.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat128;
import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.util.Pack;

public class P256Field {
    public static final int[] modulus = new int[]{-1, -1, -1, -3};
    public static final int[] reduceMultiplier = new int[]{1, 0, 0, 4, -2, -1, 3, -4};
    public static final int[] orderConstant =
            new int[]{0xffffffff, 0xffffffff, 0xffffffff, 0xfffffffb, 1, 0, 0xfffffffc, 0x00000003};

    
    public static void add(int[] x, int[] y, int[] z) {
        int c = Nat128.add(x, y, z);
        // The top-word test is a cheap filter: z can reach the modulus only when z[3] >>> 1 is at
        // least 0x7ffffffe, so the full Nat128.gte compare rarely runs.
        if (c != 0 || (z[3] >>> 1 >= 0x7ffffffe && Nat128.gte(z, modulus))) {
            incrementInPlace(z);
        }
    }

    
    public static void addOne(int[] x, int[] z) {
        int c = NatShiftOps.incrementCopy(4, x, z);
        if (c != 0 || (z[3] >>> 1 >= 0x7ffffffe && Nat128.gte(z, modulus))) {
            incrementInPlace(z);
        }
    }

    
    /**
     * Adds 1 to the lowest word and 2 to the highest, carrying through the middle words only when
     * the low word overflows. add, addOne, twice and addCarry all use this single step as their
     * correction.
     */
    public static void incrementInPlace(int[] z) {
        long c = (z[0] & 0xFFFFFFFFL) + 1;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0) {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int) c;
            c >>= 32;
            c += (z[2] & 0xFFFFFFFFL);
            z[2] = (int) c;
            c >>= 32;
        }
        c += (z[3] & 0xFFFFFFFFL) + 2;
        z[3] = (int) c;
    }

    
    public static int[] fromBigInteger(BigInteger x) {
        int[] z = Nat128.fromBigInteger(x);
        if (z[3] >>> 1 >= 0x7ffffffe && Nat128.gte(z, modulus)) {
            Nat128.subFrom(modulus, z);
        }
        return z;
    }

    
    public static void negate(int[] x, int[] z) {
        // isZero returns -1 for zero, and subtracting the modulus from itself then yields 0
        // instead of the modulus.
        if (0 != isZero(x)) {
            Nat128.sub(modulus, modulus, z);
        } else {
            Nat128.sub(modulus, x, z);
        }
    }

    
    public static int isZero(int[] x) {
        int d = 0;
        for (int i = 0; i < 4; ++i) {
            d |= x[i];
        }
        // Folds all the bits into a non-negative value so that the sign of d - 1 decides the
        // result. If every word is zero, (0 - 1) >> 31 gives -1; any other input gives 0.
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = Nat128.createExt();
        Nat128.mul(x, y, tt);
        reduceWide(tt, z);
    }

    public static void subtractReduce(int[] x, int[] y, int[] z) {
        // Accumulates x times y into the eight-word z, and adds orderConstant to z when there is a
        // carry out or when z reaches reduceMultiplier.
        int c = Nat128.mulAddTo(x, y, z);
        if (c != 0 || (z[7] >>> 1 >= 0x7ffffffe && Nat256.gte(z, reduceMultiplier))) {
            Nat.addTo(orderConstant.length, orderConstant, z);
        }
    }

    public static void invert(int[] x, int[] z) {
        Mod.checkedModOddInverse(modulus, x, z);
    }

    
    public static void randomize(SecureRandom random, int[] x) {
        final byte[] randomBytes = new byte[16];
        // Rejection sampling: a new draw of 16 random bytes is taken until the value is below the
        // modulus.
        do {
            random.nextBytes(randomBytes);
            Pack.littleEndianToInt(randomBytes, 0, x, 0, 4);
        }
        while (Nat.lessThan(4, x, modulus) == 0);
    }

    public static void randomNonZero(SecureRandom random, int[] x) {
        do {
            randomize(random, x);
        }
        while (0 != isZero(x));
    }

    
    public static void reduceWide(int[] xx, int[] z) {
        long x0 = xx[0] & 0xFFFFFFFFL;
        long x1 = xx[1] & 0xFFFFFFFFL;
        long x2 = xx[2] & 0xFFFFFFFFL;
        long x3 = xx[3] & 0xFFFFFFFFL;
        long x4 = xx[4] & 0xFFFFFFFFL;
        long x5 = xx[5] & 0xFFFFFFFFL;
        long x6 = xx[6] & 0xFFFFFFFFL;
        long x7 = xx[7] & 0xFFFFFFFFL;

        // Folds the high words down from the top, each one doubled into the word below it, so the
        // sums that follow give four words plus a carry for addCarry.
        x6 += x7 << 1;
        x5 += x6 << 1;
        x4 += x5 << 1;

        long c = x0 + x4;
        z[0] = (int) c;
        c = x1 + x5 + (c >>> 32);
        z[1] = (int) c;
        c = x2 + x6 + (c >>> 32);
        z[2] = (int) c;
        c = x3 + x7 + (x4 << 1) + (c >>> 32);
        z[3] = (int) c;

        addCarry((int) (c >>> 32), z);
    }

    
    public static void addCarry(int k, int[] z) {
        long c;
        // A carry k is folded in as k at the lowest word and 2k at the top. This can produce a new
        // carry, so the loop repeats until none is left.
        while (k != 0) {
            long k1 = k & 0xFFFFFFFFL;
            c = (z[0] & 0xFFFFFFFFL) + k1;
            z[0] = (int) c;
            c >>= 32;
            if (c != 0) {
                c += (long) (z[1] & 0xFFFFFFFFL);
                z[1] = (int) c;
                c >>= 32;
                c += (long) (z[2] & 0xFFFFFFFFL);
                z[2] = (int) c;
                c >>= 32;
            }
            c += (z[3] & 0xFFFFFFFFL) + (k1 << 1);
            z[3] = (int) c;
            k = (int) (c >> 32);
        }
        if (z[3] >>> 1 >= 0x7ffffffe && Nat128.gte(z, modulus)) {
            incrementInPlace(z);
        }
    }

    
    public static void square(int[] x, int[] z) {
        int[] tt = Nat128.createExt();
        Nat128.square(x, tt);
        reduceWide(tt, z);
    }

    
    public static void squareTimes(int[] x, int count, int[] z) {
        int[] tt = Nat128.createExt();
        Nat128.square(x, tt);
        // Squares count times in total, so a count of 3 gives x to the 8th, reduced; a count of 0
        // or less still squares once.
        do {
            reduceWide(tt, z);
            if (--count <= 0) {
                break;
            }
            Nat128.square(z, tt);
        }
        while (true);
    }


    
    public static void decrementInPlace(int[] z) {
        long c = (z[0] & 0xFFFFFFFFL) - 1;
        z[0] = (int) c;
        c >>= 32;
        if (c != 0) {
            c += (z[1] & 0xFFFFFFFFL);
            z[1] = (int) c;
            c >>= 32;
            c += (z[2] & 0xFFFFFFFFL);
            z[2] = (int) c;
            c >>= 32;
        }
        // Mirror of incrementInPlace: takes 1 from the lowest word and 2 from the highest,
        // borrowing through the middle words.
        c += (z[3] & 0xFFFFFFFFL) - 2;
        z[3] = (int) c;
    }

    
    public static void subtract(int[] x, int[] y, int[] z) {
        int c = Nat128.sub(x, y, z);
        // A borrow means the result wrapped below zero, and one decrementInPlace corrects it.
        if (c != 0) {
            decrementInPlace(z);
        }
    }

    
    public static void twice(int[] x, int[] z) {
        int c = Nat.shiftUpBit(4, x, 0, z);
        if (c != 0 || (z[3] >>> 1 >= 0x7ffffffe && Nat128.gte(z, modulus))) {
            incrementInPlace(z);
        }
    }
}
