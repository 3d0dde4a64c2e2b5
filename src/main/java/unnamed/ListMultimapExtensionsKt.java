/*
 * Static wrappers with raw types that delegate directly to Guava ListMultimap get, removeAll and
 * replaceValues.
 */
package unnamed;

import com.google.common.collect.ListMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;

public final class ListMultimapExtensionsKt {

  /**
   * Guava returns a live view of the values for the key, which is empty rather than null when the
   * key is absent.
   */
  public static Collection getValues(final ListMultimap multimap, final Object key) {
    return multimap.get(key);
  }

  @CanIgnoreReturnValue
  public static Collection removeValues(final ListMultimap multimap, final Object key) {
    // Returns the values that were removed, or an empty collection when the key had none.
    return multimap.removeAll(key);
  }

  @CanIgnoreReturnValue
  public static Collection replaceValues(final ListMultimap multimap, final Object key, final Iterable values) {
    // Replaces every value under the key with the given values and returns the values previously
    // stored there.
    return multimap.replaceValues(key, values);
  }
}
