/*
 * Creates ScrollableState objects from a function that takes a scroll delta and returns the part
 * it used. rememberScrollableState wraps that function in a state that is updated on every
 * composition. It caches a single ScrollableState in the composer, and that state forwards each
 * delta to whatever function the wrapper holds at the time.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollableStateKt {
    public static final ScrollableState scrollableState(Function1<? super Float, Float> unaryFunction) {
        Intrinsics.checkNotNullParameter(unaryFunction, "consumeScrollDelta");
        return new DefaultScrollableState(unaryFunction);
    }

    public static final ScrollableState rememberScrollableState(Function1<? super Float, Float> unaryFunction, Composer packetSpec, int changed) {
        Intrinsics.checkNotNullParameter(unaryFunction, "consumeScrollDelta");
        packetSpec.startReplaceableGroup(-624382454);
        // changed & 14 passes on only the change bits of the first argument.
        final State valueHolder = SnapshotStateKt.rememberUpdatedState(unaryFunction, packetSpec, changed & 14);
        packetSpec.startReplaceableGroup(-3687241);
        Object obj = packetSpec.rememberedValue();
        // Only the first composition, when nothing is remembered yet, builds the state. Later
        // compositions get the same object back, so its scrolling state survives recomposition
        // while a new function still takes effect.
        if (obj == Composer.Companion.getEmpty()) {
            // Always forwards to the latest delta consumer held in valueHolder.
            final class ScrollDeltaLambda extends Lambda implements Function1 {
                public final float consume(float f) {
                    return ((Number) ((Function1) valueHolder.getValue()).invoke(f)).floatValue();
                }

                @Override
                public Object invoke(Object o) {
                    return consume(((Number) o).floatValue());
                }

                public ScrollDeltaLambda() {
                    super(1);
                }
            }
            obj = scrollableState(new ScrollDeltaLambda());
            packetSpec.updateRememberedValue(obj);
        }
        // The inner group closes before the outer one, in the reverse order of opening, as the
        // composer's group nesting requires.
        packetSpec.endReplaceableGroup();
        ScrollableState state = (ScrollableState) obj;
        packetSpec.endReplaceableGroup();
        return state;
    }
}
