/*
 * Represents a text selection as start and end offsets packed into one long, and clamps such
 * ranges to bounds; TextRange reads the two halves back out.
 */
package unnamed;

public final class TextRangeKt {
    public static final long textRange(int start, int end) {
        long range = packWithCheck(start, end);
        return range;
    }

    public static final long textRange(int caret) {
        // A caret is a collapsed range whose start equals its end.
        return textRange(caret, caret);
    }

    public static final long coerceIn(long range, int minimumValue, int maximumValue) {
        int start = kotlin.ranges.RangesKt.coerceIn(TextRange.getStart(range), minimumValue, maximumValue);
        int end = kotlin.ranges.RangesKt.coerceIn(TextRange.getEnd(range), minimumValue, maximumValue);
        // Returns the same long when clamping changed nothing and repacks otherwise. For example,
        // 2..12 clamped to 0..10 becomes 2..10. A start greater than end is not reordered.
        return start == TextRange.getStart(range) && end == TextRange.getEnd(range) ? range : textRange(start, end);
    }

    // Packs start into the high and end into the low 32 bits.
    public static final long packWithCheck(int start, int end) {
        String message;
        if (start < 0) {
            message = "start cannot be negative. [start: " + start + "]";
            throw new IllegalArgumentException(message.toString());
        }
        if (end < 0) {
            message = "end cannot negative. [end: " + end + "]";
            throw new IllegalArgumentException(message.toString());
        }
        // Masking stops end from sign-extending into the high half. Negatives are rejected above,
        // so each half fits. For example, start 1 and end 3 give 4294967299.
        return (long)start << 32 | (long)end & 4294967295L;
    }
}
