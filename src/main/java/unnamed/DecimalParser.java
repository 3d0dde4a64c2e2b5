package unnamed;

import java.math.BigDecimal;

public final class DecimalParser {
    // Digits of Long.MIN_VALUE (without sign) and of Long.MAX_VALUE.
    public static final String MIN_LONG_DIGITS = String.valueOf(Long.MIN_VALUE).substring(1);
    public static final String MAX_LONG_DIGITS = String.valueOf(Long.MAX_VALUE);

    public static NumberFormatException numberFormatException(String value) {
        return new NumberFormatException("Value \"" + value + "\" can not be represented as BigDecimal");
    }

    /**
     * @param digitsStart start index of digits in the {@code digits} array
     * @param digitsCount count of digits in {@code digits} array.
     * If (digits[digitsStart] == '2') and (digitsCount == 1) it means "2"
     * If (digits[digitsStart] == '2') and (digitsCount == 2) it means "20"
     * @param isNegative whether result should be negative
     * @return {@code true} if the digits are within the long range
     */
    public static boolean overflowsLong(char[] digits, int digitsStart, int digitsCount, boolean isNegative) {
        String bound = isNegative ? MIN_LONG_DIGITS : MAX_LONG_DIGITS;
        int boundLen = bound.length();
        // digitsCount includes any leading zeros. A padded 20-digit input is rejected even when
        // its value is small.
        if (digitsCount < boundLen) {
            return true;
        }
        if (digitsCount > boundLen) {
            return false;
        }
        int j = digitsStart;
        for (int i = 0; i < boundLen; i++, j++) {
            int diff = digits[j] - bound.charAt(i);
            if (diff != 0) {
                return diff < 0;
            }
        }
        // A value exactly equal to the bound fits.
        return true;
    }

    public static BigDecimal parseBigDecimal(String value) throws NumberFormatException {
        try {
            return new BigDecimal(value);
        } catch (NumberFormatException e) {
            // The new exception names the input but does not carry the original as its cause.
            throw numberFormatException(value);
        }
    }

    public static BigDecimal parseBigDecimalChars(char[] value) throws NumberFormatException {
        return parseBigDecimalRange(value, 0, value.length);
    }

    public static BigDecimal parseBigDecimalRange(char[] value, int startOffset, int count) throws NumberFormatException {
        try {
            return new BigDecimal(value, startOffset, count);
        } catch (NumberFormatException e) {
            throw numberFormatException(String.copyValueOf(value, startOffset, count));
        }
    }

    /**
     * Only this exact spelling is intercepted. Other spellings of the same number go to
     * Double.parseDouble.
     */
    public static double parseDoubleSafely(String value) throws NumberFormatException {
        if ("2.2250738585072012e-308".equals(value)) {
            // this exact input is mapped to Double.MIN_NORMAL instead of being parsed
            return Double.MIN_NORMAL;
        } else {
            return Double.parseDouble(value);
        }
    }

    /** Parse {@code n} digits starting at {@code p} to an int value */
    public static int parseDigits(char[] cs, int p, int n) {
        // the last digit is taken first; the switch falls through, adding each leading digit with its place value
        int result = cs[p + n - 1] - '0';
        // n must be 1 to 9, and a larger n yields only the last digit. For "123" with n=3: 3 +
        // 1*100 + 2*10 = 123. Nine digits top out at 999,999,999, which fits in an int.
        switch (n) {
            case 9: result += (cs[p++] - '0') * 100_000_000;
            case 8: result += (cs[p++] - '0') * 10_000_000;
            case 7: result += (cs[p++] - '0') * 1_000_000;
            case 6: result += (cs[p++] - '0') * 100_000;
            case 5: result += (cs[p++] - '0') * 10_000;
            case 4: result += (cs[p++] - '0') * 1_000;
            case 3: result += (cs[p++] - '0') * 100;
            case 2: result += (cs[p    ] - '0') * 10;
                break;
            default:
                break;
        }

        return result;
    }

    /** Parse long value range to long value */
    public static long parseLongDigits(char[] cs, int p, int n) {

        // Expects 10 to 18 digits: the low 9 are parsed here and the high n-9 by parseDigits,
        // which handles at most 9. For "123456789012", a=123 and r=456789012, giving 123*10^9 +
        // 456789012.
        int r = parseDigits(cs, p + (n - 9), 9); // last 9 digits

        int aDigitCount = n - 9;
        long a = (long)parseDigits(cs, p, aDigitCount);

        // 1000000000L = 10^9
        return a * 1_000_000_000L + r;
    }
}
