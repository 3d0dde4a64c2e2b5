/*
 * Blends two font weights by fraction and clamps the result to 1..1000, so weights 400 and 700 at
 * 0.5 give 550. A fraction outside 0..1 still yields a valid weight.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.util.MathHelpersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class LerpKt {
    public static final FontWeight lerp(FontWeight start, FontWeight stop, float fraction) {
        Intrinsics.checkNotNullParameter(start, "start");
        Intrinsics.checkNotNullParameter(stop, "stop");
        int weight = RangesKt.coerceIn(MathHelpersKt.lerp(start.getWeight(), stop.getWeight(), fraction), 1, 1000);
        return new FontWeight(weight);
    }
}
