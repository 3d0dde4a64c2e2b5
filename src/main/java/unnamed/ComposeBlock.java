/*
 * Composable lambda of two parameters that emits nothing; its only work is letting the composer
 * skip its group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ComposeBlock extends Lambda implements Function2 {
   public static final unnamed.ComposeBlock INSTANCE = new unnamed.ComposeBlock();

   public ComposeBlock() {
      super(2);
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      // Generic entry point: unboxes the changed flags, delegates to the typed overload and
      // returns Unit.
      invoke((Composer) composer, ((Number) changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // nothing to emit; skip the group when allowed
      if ((($changed & 0xb) ^ 2) == 0 && $composer.getSkipping()) {
         // For example, changed 2 gives (2 & 11) ^ 2 = 0, so the group is skipped when the
         // composer is skipping. changed 3 gives (3 & 11) ^ 2 = 1, so nothing is skipped and the
         // call simply returns.
         $composer.skipToGroupEnd();
      }
   }
}
