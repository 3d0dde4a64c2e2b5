/*
 * Writes an OpenCensus span context into a carrier as one X-Cloud-Trace-Context header of the form
 * trace-id/span-id;o=flag, through the setter the caller supplies.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.primitives.UnsignedLongs;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

import io.opencensus.trace.SpanId;
import io.opencensus.trace.Tracestate;

public final class CloudTraceFormat extends SpanPropagator {
    public static final List<String> traceHeaderNames = Collections.singletonList("X-Cloud-Trace-Context");
    public static final TraceOptions sampledTraceOptions = TraceOptions.newBuilder().setSampled(true).build();
    public static final TraceOptions defaultTraceOptions = TraceOptions.DEFAULT;
    public static final int supportedVersion = 3;
    public static final Tracestate defaultTraceState = Tracestate.builder().build();

    /**
     * Span IDs are eight bytes, so they fill the buffer exactly and are read back as one
     * big-endian signed long.
     */
    public static long spanIdToLong(SpanId spanId) {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        buffer.put(spanId.getBytes());
        return buffer.getLong(0);
    }

    /**
     * All three arguments are checked first, so a null fails with a NullPointerException naming it
     * before anything is written.
     */
    @Override
    public <C> void inject(SpanContext spanContext, C carrier, SpanPropagator.Setter<C> setter) {
        Preconditions.checkNotNull(spanContext, "spanContext");
        Preconditions.checkNotNull(setter, "setter");
        Preconditions.checkNotNull(carrier, "carrier");
        // UnsignedLongs prints the span ID as an unsigned decimal, so a span ID whose bytes are
        // all 0xff becomes 18446744073709551615 instead of -1; the trace ID stays lowercase hex,
        // and o is 1 only when sampled.
        setter.put(carrier, "X-Cloud-Trace-Context", new StringBuilder().append(spanContext.getTraceId().toLowerBase16()).append('/').append(UnsignedLongs.toString(spanIdToLong(spanContext.getSpanId()))).append(";o=").append(spanContext.getTraceOptions().isSampled() ? "1" : "0").toString());
    }
}
