/*
 * Models four cases of one value: Busy and Idle carry no data and each exposes a shared INSTANCE.
 * Interval and Span each carry a start and an end as longs and are otherwise identical in shape.
 * No check relates start to end, so the values are stored exactly as given.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Extent {
    public static final class Busy extends Extent {
        public static final Busy INSTANCE = new Busy();

        public Busy() {
            super(null);
        }
    }

    public static final class Idle extends Extent {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Interval extends Extent {
        public final long end;
        public final long start;

        public Interval(long start, long end) {
            super(null);
            this.start = start;
            this.end = end;
        }

        public final long getEnd() {
            return this.end;
        }

        public final long getStart() {
            return this.start;
        }
    }

    public static final class Span extends Extent {
        public final long end;
        public final long start;

        public Span(long start, long end) {
            super(null);
            this.start = start;
            this.end = end;
        }

        public final long getEnd() {
            return this.end;
        }

        public final long getStart() {
            return this.start;
        }
    }

    public Extent() {
    }

    /**
     * Every subclass calls this with null; it only delegates to the no-argument constructor and
     * never reads the marker.
     */
    public Extent(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
