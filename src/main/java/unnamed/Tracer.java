package unnamed;

import com.google.errorprone.annotations.MustBeClosed;
import io.opencensus.common.Scope;
import io.opencensus.internal.Utils;
import io.opencensus.trace.BlankSpan;
import io.opencensus.trace.Sampler;
import io.opencensus.trace.Span;
import io.opencensus.trace.SpanBuilder;

import java.util.List;

/**
 * The entry point to tracing. Applications can use {@link Tracer} to create new spans
 * using a {@link SpanBuilder}.
 */
public abstract class Tracer {
    /**
     * One shared no-op tracer, returned by every getNoopTracer call.
     */
    public static final NoopTracer NOOP_INSTANCE = new NoopTracer();

    /** Returns the {@link Tracer} that performs no operations. */
    public static Tracer getNoopTracer() {
        return NOOP_INSTANCE;
    }

    /**
     * Creates a new {@link SpanBuilder} with the given {@code name}.
     *
     * @param spanName The name of the {@code Span}.
     */
    public final SpanBuilder spanBuilder(String spanName) {
        // The parent is whatever SessionFactory.createSession() returns, so callers never pass
        // one.
        return spanBuilderWithRemoteParent(spanName, SessionFactory.createSession());
    }

    /**
     * Creates a new {@link SpanBuilder} with the given {@code name} and {@link Context} as
     * the parent of the span that will be created.
     *
     * @param spanName The name of the {@code Span}.
     * @param remoteParent The parent of the newly created {@code Span}.
     */
    public abstract SpanBuilder spanBuilderWithRemoteParent(String spanName, Span remoteParent);

    /**
     * Enter the scope of code where the given span is in the current context.
     *
     * <p>Supports try-with-resources idiom.
     *
     * <p>This does NOT end the span.
     *
     *  @param span The {@code Span} to be set to the current context.
     */
    @MustBeClosed
    public final Scope startSpan(Span span) {
        // A null span fails with the message "span". endSpanOnClose is false, so closing the Scope
        // leaves the span running.
        return SessionFactory.openSession(Utils.checkNotNull(span, "span"), /* endSpanOnClose= */ false);
    }

    /**
     * Every builder it makes starts only BlankSpan.INSTANCE, which records nothing.
     */
    public static final class NoopTracer extends Tracer {
        @Override
        public SpanBuilder spanBuilderWithRemoteParent(String spanName, Span remoteParent) {
            return new SpanBuilder() {
                @Override
                public SpanBuilder setSampler(Sampler sampler) {
                    return this;
                }

                @Override
                public SpanBuilder setParentLinks(List<Span> parentLinks) {
                    return this;
                }

                @Override
                public SpanBuilder setRecordEvents(boolean recordEvents) {
                    return this;
                }

                @Override
                public Span startSpan() {
                    return BlankSpan.INSTANCE;
                }
            };
        }

        public NoopTracer() {
            super();
        }
    }

}
