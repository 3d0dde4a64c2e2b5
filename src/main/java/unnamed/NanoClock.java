/*
 * Ticker backed by System.nanoTime, whose readings mean something only as differences.
 */
package unnamed;

public final class NanoClock extends Ticker {
  public static final NanoClock INSTANCE = new NanoClock();

  @Override
  public long getTimestamp() {
    return System.nanoTime();
  }
}
