/*
 * Shared text-layout defaults: normal alignment and a first-strong direction heuristic that falls
 * back to left-to-right when no strong character appears; the instance getters return these static
 * constants.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public final class TextDefaults {
    public static final TextDefaults instance = new TextDefaults();
    public static final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    public static final TextDirectionHeuristic textDirection = TextDirectionHeuristics.FIRSTSTRONG_LTR;

    public final Layout.Alignment getAlignment() {
        return alignment;
    }

    public final TextDirectionHeuristic getTextDirection() {
        return textDirection;
    }
}
