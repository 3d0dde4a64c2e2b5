/*
 * Snapshot mutation policy that never treats two values as equivalent, so every write counts as a
 * change. Merging falls back to the interface's default, and one shared INSTANCE is provided.
 */
package unnamed;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class NeverEqualPolicy implements SnapshotMutationPolicy<Object> {
   public static final NeverEqualPolicy INSTANCE = new NeverEqualPolicy();

   @Override
   public Object merge(Object previous, Object current, Object applied) {
      return SnapshotMutationPolicy.super.merge(previous, current, applied);
   }

   @Override
   public boolean equivalent(Object first, Object second) {
      return false;
   }

   @Override
   public String toString() {
      return "NeverEqualPolicy";
   }
}
