/*
 * Abstract injector that writes a trace SpanContext into a carrier through a Setter. The shared
 * no-op instance only checks its three arguments for null and writes nothing.
 */
package unnamed;

import io.opencensus.internal.Utils;
import io.opencensus.trace.SpanContext;

public abstract class TextFormat {

    public static final NoopTextFormat NOOP_TEXT_FORMAT = new NoopTextFormat();

    public abstract <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter);

    public static final class NoopTextFormat extends TextFormat {

        public NoopTextFormat() {
        }

        @Override
        public <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter) {
            Utils.checkNotNull(spanContext, "spanContext");
            Utils.checkNotNull(carrier, "carrier");
            Utils.checkNotNull(setter, "setter");
        }
    }

    /**
     * Callback that stores one key and value pair in a carrier of type C.
     */
    public static abstract class Setter<C> {

        public abstract void put(C carrier, String key, String value);
    }
}
