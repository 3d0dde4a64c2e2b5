/*
 * Widens a focused TextView to its parent's width and narrows it again when focus leaves. On focus
 * gain it records min widths and the start width, caps max width at the parent width and animates
 * from the start width to that width with WidthEvaluator. On focus loss it works out the width to
 * return to and animates back. The four int fields carry state from the gain call to the later
 * loss call, so a loss relies on values stored by an earlier gain. An AutoCompleteTextView's
 * dropdown width follows each change.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewParent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

/**
 * Class that listens for focus changes on views and adjusts their width dynamically.
 */

public class FocusWidthListener implements View.OnFocusChangeListener {
    public int targetWidth;
    public int currentWidth;
    public int savedMinWidth;
    /**
     * Min width seen on the first focus gain; it is the floor for narrowing back unless the min
     * width was later raised.
     */
    public int originalMinWidth;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextView textView = v instanceof TextView ? (TextView) v : null;
        if (textView == null) return;

        if (hasFocus) {
            // Captured only while still 0, so a view whose min width is 0 gets it read again on
            // every focus gain.
            if (originalMinWidth == 0)
                originalMinWidth = ((TextView) v).getMinWidth();
            savedMinWidth = ((TextView) v).getMinWidth();
            // Start width is whichever is larger, e.g. width 120 and min width 150 give 150.
            currentWidth = Math.max(((TextView) v).getWidth(), ((TextView) v).getMinWidth());

            ViewParent parent = ((TextView) v).getParent();
            View parentView = parent instanceof View ? (View) parent : null;
            Integer maxWidth = parentView == null ? null : parentView.getWidth();
            // Null only when the parent is not a View; targetWidth then keeps its earlier value
            // and no animation runs.
            if (maxWidth == null) return;

            targetWidth = maxWidth;
            ((TextView) v).setMaxWidth(maxWidth);
            ValueAnimator.ofObject(new WidthEvaluator(v), currentWidth, targetWidth).start();

            AutoCompleteTextView auto = v instanceof AutoCompleteTextView ? (AutoCompleteTextView) v : null;
            if (auto != null) {
                auto.setDropDownWidth(maxWidth);
            }
        } else {
            // If the min width changed while focused, narrow to it when above the original, else
            // to the original: original 100 and now 180 gives 180; now 80 gives 100.
            if (savedMinWidth != ((TextView) v).getMinWidth()) {
                if (((TextView) v).getMinWidth() > originalMinWidth) {
                    currentWidth = ((TextView) v).getMinWidth();
                    savedMinWidth = ((TextView) v).getMinWidth();
                } else {
                    currentWidth = originalMinWidth;
                    savedMinWidth = originalMinWidth;
                }
            }

            // Never narrow to more than the wide width: target 300 and current 350 both become
            // 300, and the min width is set to 300.
            if (savedMinWidth > targetWidth || currentWidth > targetWidth) {
                currentWidth = targetWidth;
                savedMinWidth = targetWidth;
                ((TextView) v).setMinWidth(targetWidth);
            }
            // Skips animating when either width is 0, for example when no focus gain ever set
            // targetWidth.
            if (currentWidth > 0 && targetWidth > 0) {
                ValueAnimator.ofObject(new WidthEvaluator(textView), targetWidth, currentWidth).start();

                AutoCompleteTextView auto = v instanceof AutoCompleteTextView ? (AutoCompleteTextView) v : null;
                if (auto != null) {
                    auto.setDropDownWidth(currentWidth);
                }
            }
        }
    }
}
