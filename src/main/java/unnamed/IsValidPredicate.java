/*
 * A Function1 that, given an OwnerScope, returns true when that scope is no longer valid.
 * NodeChangeObserver uses it to drop stale observations.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.node.OwnerScope;

import kotlin.jvm.internal.Intrinsics;

public final class IsValidPredicate extends Lambda implements Function1 {
    public static final IsValidPredicate INSTANCE = new IsValidPredicate();

    public IsValidPredicate() {
        super(1);
    }

    public final boolean isInvalid(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument is cast unchecked, so anything that is not an OwnerScope throws
        // ClassCastException.
        return !((OwnerScope)it).isValidOwnerScope();
    }

    @Override
    public Object invoke(Object p1) {
        return isInvalid(p1);
    }
}
