/*
 * Links OpenCensus spans with gRPC Context. createSession reads the span stored in the current
 * context, and openSession makes a span current until the returned Scope is closed. Closing
 * detaches the context attached at open, and ends the span only when endSpanOnClose was true.
 */
package unnamed;

import io.grpc.Context;
import io.opencensus.common.Scope;
import io.opencensus.trace.Span;

public final class SessionFactory {

  public static Span createSession() {
    Context tracer = Context.current();
    return SpanContexts.getCurrentSpan(tracer);
  }

  public static Scope openSession(Span span, boolean endSpanOnClose) {
    return new SessionHandle(span, endSpanOnClose);
  }

  public static final class SessionHandle implements Scope {
    private final Span settings;
    private final boolean ownsSettings;
    private final Context handle;

    private SessionHandle(Span settings, boolean ownsSettings) {
      this.settings = settings;
      this.ownsSettings = ownsSettings;
      Context tracer = Context.current();
      this.handle = SpanContexts.withSpan(tracer, settings).attach();
    }

    @Override
    public void close() {
      Context tracer = Context.current();
      tracer.detach(handle);
      if (ownsSettings) {
        settings.end();
      }
    }
  }
}
