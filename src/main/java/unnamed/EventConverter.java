package unnamed;

public final class EventConverter {

  /**
   * An njd is returned as is; any other ijd is cast to ojd, so a third type throws
   * ClassCastException.
   */
  public static njd toReceivedSentEvent(ijd event) {
    bjd.b(event, "event");
    if (event instanceof njd) {
      return (njd) event;
    }
    ojd converter = (ojd) event;
    return njd
        .a(
            converter.e() == ojd.b.RECV
                ? njd.b.RECEIVED
                : njd.b.SENT,
            converter.d())
        .d(converter.f())
        .b(converter.b())
        .a();
  }

  /**
   * Mirror of toReceivedSentEvent: RECEIVED maps to RECV, and everything else to SENT.
   */
  public static ojd toRecvSentEvent(ijd event) {
    bjd.b(event, "event");
    if (event instanceof ojd) {
      return (ojd) event;
    }
    njd converter = (njd) event;
    return ojd
        .a(converter.d() == njd.b.RECEIVED
            ? ojd.b.RECV
            : ojd.b.SENT, converter.c())
        .d(converter.e())
        .b(converter.b())
        .a();
  }
}
