/*
 * Start and end bounds of a span over a comparable type.
 */
package unnamed;

public interface Range<T extends Comparable<? super T>> {
  T getStart();

  T getEnd();
}
