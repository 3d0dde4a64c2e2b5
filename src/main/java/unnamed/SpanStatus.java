package unnamed;

/**
 * The status that a span ends with (OpenCensus's Status, as the copies EndSpanOptions and
 * SpanNames here name it). They only carry it and key counts by its Code.
 */
public final class SpanStatus {

  /**
   * The canonical status codes; used only as a map key type.
   */
  public enum Code {
  }
}
