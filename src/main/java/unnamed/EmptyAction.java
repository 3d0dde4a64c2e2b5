/*
 * A singleton Function1 that takes a placement scope, does nothing beyond a null check, and
 * returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.Placeable;
import kotlin.Unit;

// Receiver lambda that does nothing.
public final class EmptyAction extends Lambda implements Function1 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        // Declares arity 1 to the Kotlin Lambda base.
        super(1);
    }

    @Override 
    public Object invoke(Object obj) {
        accept((Placeable.PlacementScope) obj);
        return Unit.INSTANCE;
    }

    public final void accept(Placeable.PlacementScope $receiver) {
        // Throws if the receiver is null; otherwise it has no effect.
        Intrinsics.checkNotNullParameter($receiver, "$this$null");
    }
}
