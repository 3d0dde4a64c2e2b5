/*
 * When a TextView loses focus, sets its minimum width from its measured text, with extra room
 * while an error is shown. Other views return before the superclass handler is called.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import kotlin.math.MathKt;

public class FocusWidthAdjuster extends FocusWidthListener {
    @Override
    public void onFocusChange(View view, boolean focus) {
        if (!focus) {
            TextView textView = (view instanceof TextView ? (TextView) view : null);

            if (textView == null) {
                return;
            }

            CharSequence text = textView.getText();
            int text_width = MathKt.roundToInt(textView.getPaint().measureText(text, 0, text.length()));
            int error_icon_width = (textView.getError() != null ? 50 : 0);

            // Example: text measuring 120.4 px rounds to 120, giving 180 with an error and 130
            // without.
            textView.setMinWidth(text_width + error_icon_width + 10);
        }

        super.onFocusChange(view, focus);
    }
}
