package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

import kotlin.jvm.internal.Intrinsics;

public final class TextScaleKt {
    /**
     * A scale of exactly 1 returns the receiver itself, so no layer is added.
     */
    public static final Modifier withScale(Modifier receiver, float scale) {
        Intrinsics.checkNotNullParameter(receiver, "<this>");
        if (scale == 1.0f) {
            return receiver;
        }
        return AlphaKt.alpha(receiver, scale);
    }
}
