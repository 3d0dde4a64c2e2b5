package unnamed;

import io.opencensus.internal.Utils;
import io.opencensus.trace.SpanContext;

public abstract class ekd {

    public static final b a = new b();

    /**
     * Writes the span context into the carrier through the setter.
     */
    public abstract <C> void a(SpanContext spanContext, C carrier, c<C> setter);

    /**
     * No-op implementation that only checks its arguments for null.
     */
    public static final class b extends ekd {

        public b() {
        }

        @Override
        public <C> void a(SpanContext spanContext, C carrier, c<C> setter) {
            Utils.checkNotNull(spanContext, "spanContext");
            Utils.checkNotNull(carrier, "carrier");
            Utils.checkNotNull(setter, "setter");
        }
    }

    public static abstract class c<C> {

        public abstract void put(C carrier, String key, String value);
    }
}
