package unnamed;

public final class SessionFactory {

  /**
   * Returns the span that is current for the tracer. No new span is created.
   */
  public static Span createSession() {
    Tracer tracer = Tracer.current();
    return SpanContexts.getCurrentSpan(tracer);
  }

  public static Session openSession(Span span, boolean endSpanOnClose) {
    return new SessionHandle(span, endSpanOnClose);
  }

  public static final class SessionHandle implements Session {
    private final Span settings;
    private final boolean ownsSettings;
    private final Tracer handle;

    /**
     * Attaches the span as current on construction. close detaches it first, then ends the span
     * only when ownsSettings is true.
     */
    private SessionHandle(Span settings, boolean ownsSettings) {
      this.settings = settings;
      this.ownsSettings = ownsSettings;
      Tracer tracer = Tracer.current();
      this.handle = SpanContexts.withSpan(tracer, settings).attach();
    }

    @Override
    public void close() {
      Tracer tracer = Tracer.current();
      tracer.detach(handle);
      if (ownsSettings) {
        settings.end();
      }
    }
  }
}
