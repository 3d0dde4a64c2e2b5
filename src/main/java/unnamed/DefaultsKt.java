package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DefaultsKt {
    /**
     * Mask 15 leaves all four leading arguments at their defaults, so the zeros passed are unused.
     */
    public static final long defaultValue = ConstraintsKt.Constraints$default(0, 0, 0, 0, 15, null);
    public static final Function1<ReceiverScope, Unit> emptyLambda = EmptyAction.INSTANCE;

    public static final long getDefaultValue() {
        return defaultValue;
    }

    public static final Function1 getEmptyLambda() {
        return emptyLambda;
    }
}
