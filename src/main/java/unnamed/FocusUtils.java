/*
 * Single-instance helper that sets a view's focusable mode and whether its default focus highlight
 * is drawn, in one call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class FocusUtils {

    public static final FocusUtils INSTANCE = new FocusUtils();

    public final void applyFocusOptions(View view, int focusableParam, boolean isDefFocusHighLightEnabled) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The int overload of setFocusable takes one of the View focusable constants.
        view.setFocusable(focusableParam);
        view.setDefaultFocusHighlightEnabled(isDefFocusHighLightEnabled);
    }

}
