/*
 * Holds a polynomial as an int array with the leading term at index 0, and computes remainders and
 * products whose coefficient sums are XOR and whose products go through QRMath's glog and gexp
 * tables. The constructor strips leading zeros and can append zero slots; both operations build
 * their results through it, so a result starts with a zero only when all its coefficients are
 * zero.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.ArrayIteratorsKt;
import kotlin.ranges.RangesKt;

import qrcode.internals.QRMath;

public final class Polynomial implements Iterable<Integer>, KMappedMarker {
    public final int[] coefficients;

    /**
     * With num {0, 0, 3, 5} and padding 2 the scan finds index 2, the size is 2 + 2 = 4 and the
     * coefficients are {3, 5, 0, 0}. An all-zero input reports -1, which is raised to 0, so
     * nothing is stripped and {0, 0} stays {0, 0}.
     */
    public Polynomial(int[] num, int padding) {
        Intrinsics.checkNotNullParameter(num, "num");
        int firstNonZero = 0;
        int length = num.length;
        while (true) {
            if (firstNonZero >= length) {
                firstNonZero = -1;
                break;
            } else if (num[firstNonZero] != 0) {
                break;
            } else {
                firstNonZero++;
            }
        }
        int skipNonZero = RangesKt.coerceAtLeast(firstNonZero, 0);
        int size = (num.length - skipNonZero) + padding;
        int[] cleanCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            cleanCoefficients[i] = 0;
        }
        this.coefficients = cleanCoefficients;
        copyCoefficients(num, skipNonZero, this.coefficients, 0, num.length - skipNonZero);
    }

    public /* synthetic */ Polynomial(int[] iArr, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask marks padding as defaulted, giving 0.
        this(iArr, (i2 & 2) != 0 ? 0 : i);
    }

    /**
     * Copies size entries one by one; an index past either array throws
     * ArrayIndexOutOfBoundsException.
     */
    public final void copyCoefficients(int[] source, int sourceStart, int[] dest, int destStart, int size) {
        int i = 0;
        while (i < size) {
            dest[i + destStart] = source[i + sourceStart];
            i++;
        }
    }

    @Override
    public Iterator<Integer> iterator() {
        // Yields the coefficients from the leading term down, boxed as Integer.
        return ArrayIteratorsKt.iterator(this.coefficients);
    }

    public final int coefficientAt(int degree) {
        return this.coefficients[degree];
    }

    public final int size() {
        return this.coefficients.length;
    }

    public final Polynomial remainder(Polynomial other) {
        Polynomial next;
        Intrinsics.checkNotNullParameter(other, "other");
        // Recursion stops as soon as this has fewer coefficients than other, and that polynomial
        // is the remainder.
        if (size() - other.size() >= 0) {
            QRMath gfTables = QRMath.INSTANCE;
            // Logs subtract, so adding shift to the log of each coefficient of other scales it to
            // line up with this polynomial's leading term.
            int shift = gfTables.glog(coefficientAt(0)) - gfTables.glog(other.coefficientAt(0));
            // Works on a copy so this polynomial is left unchanged.
            int[] copyOf = Arrays.copyOf(this.coefficients, this.coefficients.length);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, size)");
            int count = 0;
            for (Integer num : other) {
                int count2 = count + 1;
                // Index overflow guard from Kotlin's indexed iteration; it trips only after more
                // than Integer.MAX_VALUE elements.
                if (count < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                int otherValue = num.intValue();
                copyOf[count] = copyOf[count] ^ QRMath.INSTANCE.gexp(QRMath.INSTANCE.glog(otherValue) + shift);
                count = count2;
            }
            // The new Polynomial drops the leading zeros left by the XOR, shortening it before the
            // next recursive step.
            next = new Polynomial(copyOf, 0, 2, (DefaultConstructorMarker) null).remainder(other);
        } else {
            next = this;
        }
        return next;
    }

    public final Polynomial multiply(Polynomial other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Sizes 3 and 2 give 3 + 2 - 1 = 4 coefficients.
        int size = (size() + other.size()) - 1;
        int[] cleanCoefficients = new int[size];
        for (int i = 0; i < size; i++) {
            cleanCoefficients[i] = 0;
        }
        int thisSize = size();
        for (int i2 = 0; i2 < thisSize; i2++) {
            int otherSize = other.size();
            for (int j = 0; j < otherSize; j++) {
                // The product of coefficient i2 of this and j of other lands at index i2 + j and
                // is summed there by XOR.
                cleanCoefficients[i2 + j] = cleanCoefficients[i2 + j] ^ QRMath.INSTANCE.gexp(QRMath.INSTANCE.glog(coefficientAt(i2)) + QRMath.INSTANCE.glog(other.coefficientAt(j)));
            }
        }
        return new Polynomial(cleanCoefficients, 0, 2, (DefaultConstructorMarker) null);
    }
}
