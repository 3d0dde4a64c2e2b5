/*
 * Holds a single composable lambda, created once at class load by wrapping ComposeBlock.INSTANCE
 * with a fixed key and tracked set to false, and hands it out through a getter.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSingletons {
   public static final unnamed.ComposeSingletons INSTANCE = new unnamed.ComposeSingletons();
   /**
    * Public and non-final, so any code can replace the lambda that the getter returns.
    */
   public static Function2<Composer, Integer, Unit> lambda_content =
      (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-985537952, false, unnamed.ComposeBlock.INSTANCE);

   public final Function2<Composer, Integer, Unit> getLambda_content() {
    return lambda_content;
   }
}
