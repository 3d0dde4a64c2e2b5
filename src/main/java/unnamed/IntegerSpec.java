/*
 * Integer form of BufferedValue, built with 0, 0 and null.
 */
package unnamed;

public final class IntegerSpec extends BufferedValue<Integer> implements ValueProvider<Integer> {
  protected IntegerSpec() {
    super(0, 0, null);
  }
}
