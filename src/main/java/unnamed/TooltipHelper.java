package unnamed;

import androidx.appcompat.widget.TooltipCompat;
import android.os.Build;
import android.view.View;

public class TooltipHelper {

    /**
     * API 26 and later use the platform tooltip. Older versions fall back to TooltipCompat.
     */
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            Api26Impl.setTooltipText(view, tooltipText);
        } else {
            TooltipCompat.setTooltipText(view, tooltipText);
        }
    }

    public static class Api26Impl {
        public static void setTooltipText(View v, CharSequence tooltipText) {
            v.setTooltipText(tooltipText);
        }
    }
}
