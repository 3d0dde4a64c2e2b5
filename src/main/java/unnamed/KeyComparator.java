package unnamed;

import java.util.Comparator;

/*Comparator that can also hash keys and compare two keys for equality.*/
public interface KeyComparator<K> extends Comparator<K> {
  /**
   * Keys that equals(lhs, rhs) treats as equal are expected to give the same hash.
   */
  int hash(K elem);

  /**
   * A two-argument overload, separate from the inherited Object.equals(Object).
   */
  boolean equals(K lhs, K rhs);
}
