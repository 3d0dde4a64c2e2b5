/*
 * Generic pair that holds two values of one type in public mutable fields. set replaces both
 * values at once.
 */
package unnamed;

/** Mutable pair of two values of the same type, compared against {@link Pair4}. */
public class Pair3<T> {
  public T first;
  public T second;

  /**
   * Null-safe equality: two nulls are equal, and a null on one side only is unequal.
   */
  public static boolean objectsEqual(Object left, Object right) {
    return left == right || (left != null && left.equals(right));
  }

  public void set(T first, T second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof Pair4)) {
      return false;
    }
    Pair4 p = (Pair4) obj;
    return objectsEqual(p.first, first) && objectsEqual(p.second, second);
  }

  @Override
  public int hashCode() {
    int firstHash = first == null ? 0 : first.hashCode();
    int secondHash = second == null ? 0 : second.hashCode();
    // XOR of the two hashes, with 0 for null, so swapping the values gives the same hash. Two
    // equal values hash to 0.
    return firstHash ^ secondHash;
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }
}
