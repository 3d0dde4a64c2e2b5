package unnamed;

/**
 * The text-format propagator base that CloudTraceFormat (a copy of OpenCensus' CloudTraceFormat) extends, over the
 * built SpanContext copy (OpenCensus' TextFormat takes its own SpanContext): only the inject it overrides.
 */
public abstract class SpanPropagator {
    public abstract <C> void inject(SpanContext spanContext, C carrier, Setter<C> setter);

    public abstract static class Setter<C> {
        public abstract void put(C carrier, String key, String value);
    }
}
