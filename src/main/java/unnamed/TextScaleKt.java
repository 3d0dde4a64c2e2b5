package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TextScaleKt {
    /**
     * A scale of exactly 1 returns the receiver itself, so no layer is added.
     */
    public static final UiModifier withScale(UiModifier receiver, float scale) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (scale == 1.0f) {
            return receiver;
        }
        return LayerModifiers.withLayer(receiver, 0.0f, 0.0f, scale, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, true, 4091, null);
    }
}
