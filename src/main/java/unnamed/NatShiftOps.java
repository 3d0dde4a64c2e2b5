package unnamed;

import org.bouncycastle.util.Pack;

import java.math.BigInteger;

// Unsigned arithmetic on multi-word numbers stored least significant word first
public abstract class NatShiftOps
{
    // Whether the first len words are all zero
    public static boolean isZero(int len, int[] x)
    {
        // Returns true when len is 0.
        for (int i = 0; i < len; ++i)
        {
            if (x[i] != 0)
                return false;
        }
        return true;
    }

    // Borrow (0 or -1) of x - y, without storing the difference
    public static int subtractBorrow(int len, int[] x, int[] y)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            // The arithmetic shift leaves c at 0 or -1, which is the borrow passed into the next
            // word.
            c = (c + (((long)x[i] & 0xFFFFFFFFL) - ((long)y[i] & 0xFFFFFFFFL))) >> 32;
        }
        return (int)c;
    }

    // res[resOff..] += a1 * f1 + a2 * f2; always handles at least one word, returns the carry word
    public static int addScaledPairAt(int len, int a1, int[] f1, int a2, int[] f2, int[] res, int resOff)
    {
        long al1 = ((long)a1) & 0xFFFFFFFFL, al2 = ((long)a2) & 0xFFFFFFFFL;
        long carry = 0;
        int i = 0;
        do
        {
            carry += al1 * (((long)f1[i]) & 0xFFFFFFFFL) + al2 * (((long)f2[i]) & 0xFFFFFFFFL)
                + (((long)res[resOff + i]) & 0xFFFFFFFFL);
            res[resOff + i] = (int)carry;
            carry >>>= 32;
        }
        while (++i < len);
        return (int)carry;
    }

    // res (2 * len words) += arr1 * arr2; returns the carry out of the top word
    public static int mulAddInto(int len, int[] arr1, int[] arr2, int[] res)
    {
        long vMask = 0xFFFFFFFFL;
        int n = len;
        long c = 0;
        for (int i = 0; i < n; ++i)
        {
            // Row i adds into res[i..i+n-1], and its carry word belongs at res[i+n]. c carries the
            // column overflow into the next row, so res must hold 2 * len words.
            c += mulWordAddAt(n, arr1[i], arr2, 0, res, i) & vMask;
            c += res[i + n] & vMask;
            res[i + n] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    // res[resOff..] += val * arr[arrOff..]; always handles at least one word, returns the carry word
    public static int mulWordAddAt(int len, int val, int[] arr, int arrOff, int[] res, int resOff)
    {
        long val64 = val & 0xFFFFFFFFL;
        long carry = 0;
        int i = 0;
        do
        {
            int index = resOff + i;
            // This cannot overflow 64 unsigned bits. The sum is at most (2^32-1)^2 + 2 * (2^32-1)
            // = 2^64-1. That needs the unsigned shift below, not >>.
            carry += val64 * (((long)arr[arrOff + i]) & 0xFFFFFFFFL) + (((long)res[index]) & 0xFFFFFFFFL);
            res[index] = (int)carry;
            carry >>>= 32;
        }
        while (++i < len);
        return (int)carry;
    }

    // Shifts right by one bit, filling the top from c; returns the bit shifted out, at bit 31
    public static int shiftRightOneInPlace(int len, int[] x, int s)
    {
        // Works from the top word down, so each word takes its new high bit from the word above
        // it.
        int i = len;
        while (--i >= 0)
        {
            int next = x[i];
            x[i] = (next >>> 1) | (s << 31);
            s = next;
        }
        return s << 31;
    }

    // Shifts right by n bits, filling the top from s; returns the bits shifted out, at the top
    public static int shiftRightInPlace(int len, int[] x, int n, int s)
    {
        // Java masks int shift counts to 5 bits, so s << -n equals s << (32 - n). With n = 4 that
        // is s << 28. n must be 1..31, because at 0 the old s is ORed into every word.
        int i = len, rs = -n;
        while (--i >= 0)
        {
            int next = x[i];
            x[i] = (next >>> n) | (s << rs);
            s = next;
        }
        return s << rs;
    }

    // Shifts x[xOff..] right by n bits into z[zOff..]
    public static int shiftRightCopy(int len, int[] x, int xOff, int n, int s, int[] z, int zOff)
    {
        int i = len, rs = -n;
        while (--i >= 0)
        {
            int next = x[xOff + i];
            z[zOff + i] = (next >>> n) | (s << rs);
            s = next;
        }
        return s << rs;
    }

    // Shifts right by one whole word, s entering at the top; returns the word shifted out
    public static int shiftInWord(int len, int[] x, int s)
    {
        int i = len;
        while (--i >= 0)
        {
            int next = x[i];
            x[i] = s;
            s = next;
        }
        return s;
    }

    // Shifts x[xOff..] left by one bit into z[zOff..]; returns the bit shifted out
    public static int shiftLeftOneCopy(int len, int[] x, int xOff, int s, int[] z, int zOff)
    {
        // Each word's new low bit is bit 31 of the word below it. Only bit 31 of the starting s
        // enters word 0.
        for (int i = 0; i < len; ++i)
        {
            int next = x[xOff + i];
            z[zOff + i] = (next << 1) | (s >>> 31);
            s = next;
        }
        return s >>> 31;
    }

    // Shifts x left by one bit into z; returns the bit shifted out
    public static int shiftLeftOneInto(int len, int[] x, int s, int[] z)
    {
        for (int i = 0; i < len; ++i)
        {
            int next = x[i];
            z[i] = (next << 1) | (s >>> 31);
            s = next;
        }
        return s >>> 31;
    }

    // Shifts 64-bit words x[xOff..] left by one bit into z[zOff..]; returns the bit shifted out
    public static long shiftLeftOneLongCopy(int len, long[] x, int xOff, long s, long[] z, int zOff)
    {
        for (int i = 0; i < len; ++i)
        {
            long next = x[xOff + i];
            z[zOff + i] = (next << 1) | (s >>> 63);
            s = next;
        }
        return (s >>> 63);
    }

    // Shifts left by n bits, filling the bottom from s; returns the bits shifted out
    public static int shiftLeftInPlace(int len, int[] x, int n, int s)
    {
        // rs = -n gives s >>> (32 - n). n must lie in 1..31.
        int i = 0, rs = -n;
        while (i < len)
        {
            int next = x[i];
            x[i] = (next << n) | (s >>> rs);
            s = next;
            ++i;
        }
        return s >>> rs;
    }

    // Shifts x left by n bits into z
    public static int shiftLeftCopy(int len, int[] x, int n, int s, int[] z)
    {
        int i = 0, rs = -n;
        while (i < len)
        {
            int next = x[i];
            z[i] = (next << n) | (s >>> rs);
            s = next;
            ++i;
        }
        return s >>> rs;
    }

    // Shifts 64-bit words x[xOff..] left by n bits in place
    public static long shiftLeftInPlaceLong(int len, long[] x, int xOff, int n, long s)
    {
        // Shifts on long use only 6 bits of the count, so -n means 64 - n here. n must be 1..63.
        int i = 0, rs = -n;
        while (i < len)
        {
            int index = xOff + i;
            long next = x[index];
            x[index] = (next << n) | (s >>> rs);
            s = next;
            ++i;
        }
        return (s >>> (-n));
    }

    // Shifts 64-bit words x[xOff..] left by n bits into z[zOff..]
    public static long shiftLeftCopyLong(int len, long[] x, int xOff, int n, long s, long[] z, int zOff)
    {
        int i = 0, rs = -n;
        while (i < len)
        {
            long next = x[xOff + i];
            z[zOff + i] = (next << n) | (s >>> rs);
            s = next;
            ++i;
        }
        return (s >>> (-n));
    }

    // z = x - y; returns the borrow (0 or -1)
    public static int subtractInto(int len, int[] x, int[] y, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)x[i] & 0xFFFFFFFFL) - ((long)y[i] & 0xFFFFFFFFL);
            z[i] = (int)c;
            // The arithmetic shift keeps c at 0 or -1, so the borrow carries into the next word.
            c >>= 32;
        }
        return (int)c;
    }

    // Subtracts y from the lowest word and 1 from the next, propagating the borrow
    public static int subtractWordAndBorrow(int len, int y, int[] z)
    {
        // Needs len >= 2, because words 0 and 1 are always touched.
        long c = ((((long)z[0]) & 0xFFFFFFFFL) - (y & 0xFFFFFFFFL));
        z[0] = (int)c;
        c >>= 32;
        c += ((((long)z[1]) & 0xFFFFFFFFL) - 1);
        z[1] = (int)c;
        c >>= 32;
        // Returns -1 when the borrow runs off the top word.
        return (c != 0) ? decrementFromIndex(len, z, 2) : 0;
    }

    // z[zOff..] -= x[xOff..]; returns the borrow
    public static int subtractFromAt(int len, int[] x, int xOff, int[] z, int zOff)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)z[zOff + i] & 0xFFFFFFFFL) - ((long)x[xOff + i] & 0xFFFFFFFFL);
            z[zOff + i] = (int)c;
            c >>= 32;
        }
        return (int)c;
    }

    // z -= x; returns the borrow
    public static  int subtractFromInPlace(int len, int[] x, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)z[i] & 0xFFFFFFFFL) - ((long)x[i] & 0xFFFFFFFFL);
            z[i] = (int)c;
            c >>= 32;
        }
        return (int)c;
    }

    // Subtracts a single word, propagating the borrow
    public static int subtractWordInPlace(int len, int x, int[] z)
    {
        long c = 0;
        c += ((long)z[0] & 0xFFFFFFFFL) - (x & 0xFFFFFFFFL);
        z[0] = (int)c;
        c >>= 32;
        return (c != 0) ? decrementFromIndex(len, z, 1) : 0;
    }

    /**
     * The first argument counts words, not bits. Each word takes 4 bytes, placed from the highest
     * word first.
     */
    public static BigInteger toBigInteger(int bits, int[] x)
    {
        byte[] bs = new byte[bits << 2];
        for (int i = 0; i < bits; ++i)
        {
            int next = x[i];
            // Zero words are skipped because a new byte array is already all zero.
            if (next != 0)
            {
                Pack.intToBigEndian(next, bs, ((bits - 1 - i) << 2));
            }
        }
        // Sign 1 makes the bytes read as a non-negative magnitude.
        return new BigInteger(1, bs);
    }

    public static void zeroInts(int len, int[]x)
    {
        for (int i = 0; i < len; ++i)
        {
            x[i] = 0;
        }
    }

    public static void zeroLongs(int len, long[] x)
    {
        for (int i = 0; i < len; ++i)
        {
            x[i] = 0L;
        }
    }

    // z = x + y; returns the carry
    public static int addInto(int len, int[] x, int[] y, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)x[i] & 0xFFFFFFFFL) + ((long)y[i] & 0xFFFFFFFFL);
            z[i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    // Adds x to the lowest word and 1 to the next, propagating the carry
    public static int addWordAndCarry(int len, int x, int[] z)
    {
        long c = ((long)z[0] & 0xFFFFFFFFL) + (x & 0xFFFFFFFFL);
        z[0] = (int)c;
        c >>>= 32;
        c += ((long)z[1] & 0xFFFFFFFFL) + 1;
        z[1] = (int)c;
        c >>>= 32;
        return (c != 0) ? incrementFrom(len, z, 2) : 0;
    }

    // z = x + y + z; returns the carry
    public static int addWithCarry(int len, int[] x, int[] y, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)x[i] & 0xFFFFFFFFL) + ((long)y[i] & 0xFFFFFFFFL) + ((long)z[i] & 0xFFFFFFFFL);
            z[i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    // zz[zzOff..] += x[xOff..]; returns the carry
    public static int addAtOffset(int len, int[] x, int xOff, int[] zz, int zzOff)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)x[xOff + i] & 0xFFFFFFFFL) + ((long)zz[zzOff + i] & 0xFFFFFFFFL);
            zz[zzOff + i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    // z += x; returns the carry
    public static int addInPlace(int len, int[] x, int[] z)
    {
        long c = 0;
        for (int i = 0; i < len; ++i)
        {
            c += ((long)x[i] & 0xFFFFFFFFL) + ((long)z[i] & 0xFFFFFFFFL);
            z[i] = (int)c;
            c >>>= 32;
        }
        return (int)c;
    }

    // Adds a single word at zOff, propagating the carry
    public static int addWordAt(int len, int x, int[] z, int zOff)
    {
        long c = ((long)x & 0xFFFFFFFFL) + ((long)z[zOff] & 0xFFFFFFFFL);
        z[zOff] = (int)c;
        c >>>= 32;
        return (c == 0) ? 0 : incrementFrom(len, z, zOff + 1);
    }

    // Adds a single word to the lowest word, propagating the carry
    public static int addWordAtStart(int len, int x, int[] z)
    {
        long c = ((long)x & 0xFFFFFFFFL) + ((long)z[0] & 0xFFFFFFFFL);
        z[0] = (int)c;
        c >>>= 32;
        return (c != 0) ? incrementFrom(len, z, 1) : 0;
    }

    // res = arr1 + arr2 when the low bit of mask is set, else res = arr1
    public static int addMasked(int len, int mask, int[] arr1, int[] arr2, int[] res)
    {
        // -(mask & 1) is 0 or -1. Widened, that becomes 0 or 0xFFFFFFFF, so each arr2 word is kept
        // or dropped without a branch.
        long widemask = (-(mask & 1) & 0xFFFFFFFFL);
        long carry = 0;
        for (int i = 0; i < len; ++i)
        {
            carry += ((long)arr1[i] & 0xFFFFFFFFL) + ((long)arr2[i] & widemask);
            res[i] = (int)carry;
            carry >>>= 32;
        }
        return (int)carry;
    }

    // Unsigned comparison: -1, 0 or 1
    public static int compareUnsigned(int len, int[] x, int [] y)
    {
        for (int i = len - 1; i >= 0; --i)
        {
            // Flipping the sign bit maps unsigned order onto signed order. For example, 0xFFFFFFFF
            // becomes 0x7FFFFFFF, the largest value.
            int a = x[i] ^ 0x80000000;
            int b = y[i] ^ 0x80000000;
            if (a < b)
                return -1;
            if (a > b)
                return 1;
        }
        return 0;
    }

    public static void copyRange(int len, int[] src, int srcOff, int[] res, int resOff)
    {
        System.arraycopy(src, srcOff, res, resOff, len);
    }

    public static int[] createInts(int len)
    {
        return new int[len];
    }

    public static long[] createLongs(int len)
    {
        return new long[len];
    }

    // Subtracts one; returns -1 when the value wrapped around
    public static int decrementInPlace(int len, int[] z)
    {
        for (int i = 0; i < len; ++i)
        {
            // A word only becomes -1 when it was 0, so the borrow keeps running.
            if (--z[i] != -1)
                return 0;
        }
        return -1;
    }

    // Subtracts one starting at word zPos; returns -1 when the value wrapped around
    public static int decrementFromIndex(int len, int[] z, int zPos)
    {
        for (int i = zPos; i < len; ++i)
        {
            if (--z[i] != -1)
                return 0;
        }
        return -1;
    }

    public static boolean equalUnsigned(int len, int[] x, int[] y)
    {
        for (int i = len - 1; i >= 0; --i)
        {
            if (x[i] != y[i])
                return false;
        }
        return true;
    }

    // -1 if x equals the single word y, else 0; branch-free
    public static int equalsWordMask(int len, int[] x, int y)
    {
        int d = x[0] ^ y;
        for (int i = 1; i < len; ++i)
        {
            d |= x[i];
        }
        // Folding keeps a nonzero d nonzero and clears its top bit. For example, 0x80000001
        // becomes 0x40000001, so d - 1 stays non-negative and the result is 0. Only d = 0 gives
        // -1.
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    // -1 if x is zero, else 0; branch-free
    public static int isZeroMask(int len, int[] x)
    {
        int d = 0;
        for (int i = 0; i < len; ++i)
        {
            d |= x[i];
        }
        d = (d >>> 1) | (d & 1);
        return (d - 1) >> 31;
    }

    public static int[] fromBigInteger(int bits, BigInteger x)
    {
        if (x.signum() < 0 || x.bitLength() > bits)
            throw new IllegalArgumentException();

        // Rounds up to whole words. For example, 255 bits gives 8 words.
        int len = (bits + 31) >> 5;
        int[] z = createInts(len);
        for (int i = 0; i < len; ++i)
        {
            // intValue keeps the low 32 bits.
            z[i] = x.intValue();
            x = x.shiftRight(32);
        }
        return z;
    }

    public static long[] fromBigIntegerLongs(int bits, BigInteger x)
    {
        if (x.signum() < 0 || x.bitLength() > bits)
            throw new IllegalArgumentException();

        int len = (bits + 63) >> 6;
        long[] z = createLongs(len);
        for (int i = 0; i < len; ++i)
        {
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    // Bit at the given position, 0 when it lies outside the array
    public static int getBit(int[] x, int bit)
    {
        int word;
        if (bit == 0)
        {
            // Bit 0 reads x[0] without a length check.
            word = x[0];
        }
        else
        {
            int w = bit >> 5;
            // Negative positions and positions past the end read as 0.
            if (w < 0 || w >= x.length)
                return 0;
            word = x[w] >>> (bit & 0x1f);
        }
        return word & 1;
    }

    // Unsigned x >= y
    public static boolean gteUnsigned(int len, int[] x, int[] y)
    {
        for (int i = len - 1; i >= 0; --i)
        {
            int x_i = x[i] ^ 0x80000000, y_i = y[i] ^ 0x80000000;
            if (x_i < y_i)
                return false;
            if (x_i > y_i)
                return true;
        }
        // Equal values count as greater-or-equal.
        return true;
    }

    // Adds one; returns 1 when the value wrapped around
    public static int incrementInPlace(int len, int[] z)
    {
        for (int i = 0; i < len; ++i)
        {
            if (++z[i] != 0)
                return 0;
        }
        return 1;
    }

    // z = x + 1; returns the carry
    public static int incrementCopy(int len, int[] x, int []z)
    {
        for (int i = 0; i < len; ++i)
        {
            if ((z[i] = x[i] + 1) != 0)
            {
                // After the carry stops, the remaining words are copied unchanged. If every word
                // wraps, z ends all zero and 1 is returned.
                for (int j = i + 1; j < len; ++j)
                {
                    z[j] = x[j];
                }
                return 0;
            }
        }
        return 1;
    }

    // Adds one starting at word zPos; returns the carry
    public static int incrementFrom(int len, int[] z, int zPos)
    {
        for (int i = zPos; i < len; ++i)
        {
            if (++z[i] != 0)
                return 0;
        }
        return 1;
    }

    // Adds one to x[xOff..] starting at word zPos; returns the carry
    public static int incrementAt(int len, int[] x, int xOff, int zPos)
    {
        for (int i = zPos; i < len; ++i)
        {
            if (++x[xOff + i] != 0)
                return 0;
        }
        return 1;
    }

    /**
     * Expects len >= 1, because x[0] is always read.
     */
    public static boolean isOne(int len, int[] x)
    {
        if (x[0] != 1)
            return false;
        for (int i = 1; i < len; ++i)
        {
            if (x[i] != 0)
                return false;
        }
        return true;
    }

}
