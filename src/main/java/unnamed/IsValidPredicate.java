package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class IsValidPredicate extends Lambda implements UnaryFunction {
    public static final IsValidPredicate INSTANCE = new IsValidPredicate();

    public IsValidPredicate() {
        super(1);
    }

    /**
     * True for targets that are no longer valid, which is what removeObservationsFor uses to pick
     * entries to drop.
     */
    public final boolean isInvalid(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !((Validatable)it).isValid();
    }

    @Override
    public Object invoke(Object p1) {
        return isInvalid(p1);
    }
}
