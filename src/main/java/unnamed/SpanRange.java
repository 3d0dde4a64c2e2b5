package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Range for a span
 */
public final class SpanRange {

    /**
     * Must not be null; the constructor rejects it and hashCode depends on it.
     */
    public final Object span;
    /**
     * Start and end are stored as given, with no check that start is at most end.
     */
    public final int start;
    public final int end;

    /**
     * Create an instance of a {@link SpanRange}
     *
     * @param span  the span
     * @param start the start position
     * @param end   the end position.
     */
    public SpanRange(Object span, int start, int end) {
        Intrinsics.checkNotNullParameter(span, "span");
        this.span = span;
        this.start = start;
        this.end = end;
    }

    /**
     * Get the value of {@code span}
     *
     * @return the value of {@code span}
     */
    public final Object getSpan() {
        return this.span;
    }

    /**
     * Get the value of {@code start}
     *
     * @return the value of {@code start}
     */
    public final int getStart() {
        return this.start;
    }

    /**
     * Get the value of {@code end}
     *
     * @return the value of {@code end}
     */
    public final int getEnd() {
        return this.end;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when span, start and end all match. The span is compared with its own equals.
        if (this == o) return true;
        if (!(o instanceof SpanRange)) {
            return false;
        } else {
            SpanRange other = (SpanRange) o;
            if (!Intrinsics.areEqual(this.span, other.span)) {
                return false;
            } else if (this.start != other.start) {
                return false;
            } else {
                return this.end == other.end;
            }
        }
    }

    @Override
    public int hashCode() {
        // Example: with a span hash of 1, start 2 and end 5, the result is (1*31+2)*31+5 = 1028.
        int result = this.span.hashCode();
        result = (result * 31 + this.start) * 31 + this.end;
        return result;
    }

    @Override
    public String toString() {
        return "SpanRange(span=" + this.span + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
