/*
 * Thin wrapper over android.text.BoringLayout for single-line text: measureBoring decides whether
 * text qualifies and returns its metrics, which createBoringLayout then takes to build the layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public final class BoringLayoutFactory {

    public static final BoringLayoutFactory INSTANCE = new BoringLayoutFactory();

    public final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int width, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        // Both widths must be non-negative even when no truncation is requested; otherwise
        // IllegalArgumentException with "Failed requirement." is thrown.
        if (!(width >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (!(ellipsizedWidth >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        } else if (truncateAt == null) {
            // Line spacing is fixed at multiplier 1.0 and extra 0.0; without truncateAt,
            // ellipsizedWidth is ignored once it has passed the check.
            return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad);
        } else {
            return new BoringLayout(charSequence, textPaint, width, alignment, 1.0f, 0.0f, metrics, includePad, truncateAt, ellipsizedWidth);
        }
    }

    public final BoringLayout.Metrics measureBoring(CharSequence charSequence, TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(textDirectionHeuristic, "textDir");
        // Text the heuristic reports as right-to-left over its full length is never treated as
        // boring, so callers get null and must use another layout.
        if (textDirectionHeuristic.isRtl(charSequence, 0, charSequence.length())) {
            return null;
        }
        // isBoring itself returns null for text that needs a full layout, so null here covers both
        // that case and the right-to-left case.
        return BoringLayout.isBoring(charSequence, textPaint, null);
    }
}
