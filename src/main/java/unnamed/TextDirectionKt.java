/*
 * Maps integer codes 0 to 5 to Android TextDirectionHeuristics constants; any other code maps to
 * FIRSTSTRONG_LTR.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextDirectionKt {

    /**
     * Maps a text direction constant to its {@link TextDirectionHeuristic}; unknown values give FIRSTSTRONG_LTR.
     */
    public static final TextDirectionHeuristic toTextDirectionHeuristic(int i) {
        TextDirectionHeuristic textDirectionHeuristic;
        switch (i) {
            // 0 and 1 force left-to-right and right-to-left whatever the text contains.
            case 0:
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "LTR");
                return textDirectionHeuristic;
            case 1:
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "RTL");
                return textDirectionHeuristic;
            // 2 and 3 follow the first strong directional character, falling back to left-to-right
            // or right-to-left when there is none.
            case 2:
                textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "FIRSTSTRONG_LTR");
                return textDirectionHeuristic;
            case 3:
                textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "FIRSTSTRONG_RTL");
                return textDirectionHeuristic;
            // 4 gives right-to-left if any strong right-to-left character is present, and
            // left-to-right otherwise.
            case 4:
                textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "ANYRTL_LTR");
                return textDirectionHeuristic;
            // 5 takes the direction of the default locale.
            case 5:
                textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "LOCALE");
                return textDirectionHeuristic;
            // Any other value, including negative ones, gets the same heuristic as 2.
            default:
                textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                Intrinsics.checkNotNullExpressionValue(textDirectionHeuristic, "FIRSTSTRONG_LTR");
                return textDirectionHeuristic;
        }
    }
}
