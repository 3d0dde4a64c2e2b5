/*
 * A single-method contract for a source of strings, returned as a non-null Set.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public interface StringSetProvider {
 
  @NonNull
  public Set<String> getStrings();
}
