/*
 * Reads and writes the current span under one shared gRPC Context key.
 */
package unnamed;

import io.grpc.Context;
import io.opencensus.internal.Utils;
import io.opencensus.trace.BlankSpan;
import io.opencensus.trace.Span;

/**
 * Stores and reads the current {@link Span} in a {@link Context}.
 */
public final class SpanContexts {
  public static final Context.Key<Span> SPAN_KEY = Context.key("opencensus-trace-span-key");

  public static Span getCurrentSpan(Context context) {
    Span span = SPAN_KEY.get(Utils.checkNotNull(context, "context"));
    // A context without a span yields BlankSpan, so callers never get null.
    return (span == null) ? BlankSpan.INSTANCE : span;
  }

  public static Context withSpan(Context context, Span span) {
    // withValue returns a new Context; the one passed in keeps its old span.
    return Utils.checkNotNull(context, "context").withValue(SPAN_KEY, span);
  }
}
