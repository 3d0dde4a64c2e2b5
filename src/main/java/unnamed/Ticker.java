/*
 * An abstract source of a long timestamp, whose value subclasses define through getTimestamp.
 */
package unnamed;

public abstract class Ticker {

  public abstract long getTimestamp();
}
