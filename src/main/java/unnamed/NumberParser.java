package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public class NumberParser {

    /**
     * Parses the string as a decimal int and returns the result
     * or null if the string is not a valid representation of a number.
     */
    public static final Integer toIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toIntOrNull(str, 10);
    }

    /**
     * Parses the string as an int in the given radix and returns the result
     * or null if the string is not a valid representation of a number.
     */
    public static final Integer toIntOrNull(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(radix);

        int index = 0;
        // Sentinel start value. The first time result drops below it, it is replaced by limit /
        // radix, so the division runs at most once. For a '-' sign and radix 10 that is
        // Integer.MIN_VALUE / 10 = -214748364.
        int limitBeforeMul = -59652323;
        int length = str.length();

        if (length == 0) {
            return null;
        }

        boolean isNegative = false;
        // -Integer.MAX_VALUE, so a positive result still fits after the final negation.
        int limit = -2147483647;

        char firstChar = str.charAt(0);
        if (Intrinsics.compare(firstChar, 48) < 0) {
            // A lone sign character is not a number.
            if (length == 1) {
                return null;
            }
            index = 1;
            if (firstChar == '-') {
                isNegative = true;
                limit = Integer.MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
        }

        // the value is accumulated as a negative number to cover the whole range
        int result = 0;
        while (index < length) {
            int digit = CharsKt.digitOf(str.charAt(index), radix);
            if (digit < 0) return null;

            if (result < limitBeforeMul) {
                if (limitBeforeMul == -59652323) {
                    limitBeforeMul = limit / radix;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            result *= radix;
            // Rejects result - digit below limit. For "2147483648" result reaches -2147483640, and
            // limit + 8 = -2147483639 fails. "-2147483648" passes because limit is then
            // Integer.MIN_VALUE.
            if (result < limit + digit) return null;
            result -= digit;

            index++;
        }

        return isNegative ? result : -result;
    }

    /**
     * Parses the string as a decimal long and returns the result
     * or null if the string is not a valid representation of a number.
     */
    public static final Long toLongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toLongOrNull(str, 10);
    }

    /**
     * Parses the string as a long in the given radix and returns the result
     * or null if the string is not a valid representation of a number.
     */
    public static final Long toLongOrNull(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(radix);

        int length = str.length();
        if (length == 0) {
            return null;
        }

        // Same sentinel scheme as toIntOrNull with long limits; for a '-' sign and radix 10 it
        // becomes Long.MIN_VALUE / 10.
        long limitBeforeMul = -256204778801521550L;
        long limit = -9223372036854775807L;

        int index = 0;
        boolean isNegative = false;

        char firstChar = str.charAt(0);
        if (Intrinsics.compare(firstChar, 48) < 0) {
            if (length == 1) {
                return null;
            }
            index = 1;
            if (firstChar == '-') {
                isNegative = true;
                limit = Long.MIN_VALUE;
            } else if (firstChar != '+') {
                return null;
            }
        }

        // the value is accumulated as a negative number to cover the whole range
        long result = 0;
        while (index < length) {
            int digit = CharsKt.digitOf(str.charAt(index), radix);
            if (digit < 0) return null;

            if (result < limitBeforeMul) {
                if (limitBeforeMul == -256204778801521550L) {
                    limitBeforeMul = limit / radix;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                } else {
                    return null;
                }
            }

            result *= radix;
            if (result < limit + digit) return null;
            result -= digit;

            index++;
        }

        return isNegative ? result : -result;
    }
}
