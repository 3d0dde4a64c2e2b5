/*
 * Immutable identity of a trace span: trace id, span id, trace options and a tracestate. INVALID
 * pairs the invalid trace and span ids with default options.
 */
package unnamed;

import java.util.Arrays;

import io.opencensus.trace.SpanId;
import io.opencensus.trace.TraceId;
import io.opencensus.trace.Tracestate;

public final class SpanContext {
    public final TraceId traceId;
    public final SpanId spanId;
    public final TraceOptions traceOptions;
    public final Tracestate tracestate;
    /**
     * An empty Tracestate built once and shared, used when INVALID is constructed.
     */
    public static final Tracestate DEFAULT_OPTIONS = Tracestate.builder().build();
    /**
     * Must be declared after DEFAULT_OPTIONS. Static fields initialize in source order, so
     * declaring INVALID above it would pass a null tracestate.
     */
    public static final SpanContext INVALID = new SpanContext(TraceId.INVALID, SpanId.INVALID, TraceOptions.DEFAULT, DEFAULT_OPTIONS);

    public SpanContext(TraceId traceId, SpanId spanId, TraceOptions traceOptions, Tracestate tracestate) {
        this.traceId = traceId;
        this.spanId = spanId;
        this.traceOptions = traceOptions;
        this.tracestate = tracestate;
    }

    public SpanId getSpanId() {
        return this.spanId;
    }

    public TraceId getTraceId() {
        return this.traceId;
    }

    public TraceOptions getTraceOptions() {
        return this.traceOptions;
    }

    /**
     * Compares trace id, span id and trace options only. Two contexts that differ only in
     * tracestate are equal.
     */
    @Override
    public final boolean equals(Object that) {
        SpanContext other;
        if (that == this) {
            return true;
        } else if (!(that instanceof SpanContext)) {
            return false;
        } else {
            return !this.traceId.equals((other = (SpanContext) that).traceId) || !this.spanId.equals(other.spanId) || !this.traceOptions.equals(other.traceOptions) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes the same three fields that equals compares, leaving out tracestate, so equal
        // contexts always get equal hashes.
        Object[] result = new Object[]{this.traceId, this.spanId, this.traceOptions};
        return Arrays.hashCode(result);
    }

    /**
     * Tracestate is left out of the text, just as equals leaves it out.
     */
    @Override
    public final String toString() {
        StringBuilder spanContext =
                new StringBuilder("SpanContext{traceId=")
                        .append(traceId)
                        .append(", spanId=")
                        .append(spanId)
                        .append(", traceOptions=")
                        .append(traceOptions);
        return spanContext.append("}").toString();
    }
}
