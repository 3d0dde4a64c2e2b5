/*
 * Treats a long's 64 bits as an unsigned value for comparison, text in any radix, and conversion
 * to double.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;

public final class UnsignedLongsKt
{
	private static final long UnsignedLong_MIN_VALUE = Long.MIN_VALUE;
	
	
	public static final int compareUnsigned(long first, long second)
	{
		// Flipping the sign bit maps unsigned order onto signed order: -1L, the largest unsigned
		// value, becomes Long.MAX_VALUE, while 1L becomes MIN_VALUE+1, so the result is positive.
		return Intrinsics.compare(first ^ UnsignedLong_MIN_VALUE, second ^ UnsignedLong_MIN_VALUE);
	}
	
	public static final String toUnsignedString(long value)
	{
		return toUnsignedStringRadix(value, 10);
	}
	
	public static final String toUnsignedStringRadix(long value, int radix)
	{
		if(value >= 0L)
		{
			// checkRadix throws IllegalArgumentException for a radix outside 2..36.
			String text = Long.toString(value, CharsKt.checkRadix(radix));
			Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
			return text;
		}
		else
		{
			// Unsigned division: halve first so the dividend fits, then correct the remainder
			long divisor = (long)radix;
			// For -1L in radix 10: 9223372036854775807/10 = 922337203685477580, doubled
			// 1844674407370955160; value minus ten times that is 15 despite the wrapped product,
			// so the quotient becomes ...161, the remainder becomes 5, and the output is
			// 18446744073709551615.
			long number = (value >>> 1) / divisor << 1;
			value -= number * divisor;
			long quotient = number;
			if(value >= divisor)
			{
				quotient = number + 1L;
				value -= divisor;
			}
			
			StringBuilder builder = new StringBuilder();
			number = quotient;
			String text = Long.toString(number, CharsKt.checkRadix(radix));
			Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
			builder.append(text);
			number = value;
			text = Long.toString(number, CharsKt.checkRadix(radix));
			Intrinsics.checkNotNullExpressionValue(text, "toString(this, checkRadix(radix))");
			builder.append(text);
			return builder.toString();
		}
	}
	
	public static final double toDoubleUnsigned(long value)
	{
		// value>>>11 keeps the top 53 bits, which fit a double exactly, and adding the low 11 bits
		// rounds once; -1L yields 1.8446744073709552E19.
		return (double)(value >>> 11) * 2048 + (double)(value & 2047L);
	}
}
