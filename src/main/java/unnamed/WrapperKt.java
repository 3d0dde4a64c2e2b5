/*
 * Adapts a FloatDecaySpec to the Transformer interface by wrapping it in a new
 * FloatDecayTransformer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WrapperKt {
    public static final <T> Transformer<T> wrap(FloatDecaySpec spec) {
        Intrinsics.checkNotNullParameter(spec, "<this>");

        return new FloatDecayTransformer<>(spec);
    }
}
