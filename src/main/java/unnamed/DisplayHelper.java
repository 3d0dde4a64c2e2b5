/*
 * Answers layout questions for one Context by reading its resource configuration, display metrics,
 * theme attributes and application info. Every method looks these up again on each call rather
 * than caching them.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.ViewConfiguration;

import com.garvenex.android.R;

public class DisplayHelper {
    public Context context;

    public DisplayHelper(Context context) {
        this.context = context;
    }

    public static DisplayHelper create(Context context) {
        return new DisplayHelper(context);
    }

    // Larger screens map to a higher bucket, from 2 up to 5.
    public int getScreenSizeBucket() {
        Configuration configuration = context.getResources().getConfiguration();
        int screenWidthDp = configuration.screenWidthDp;
        int screenHeightDp = configuration.screenHeightDp;
        // Checks run from the largest bucket down. For example, 411x800 dp with smallest width 411
        // fails the first test, is below 500 wide and not above 480, so it falls through to width
        // >= 360 and returns 3.
        if (configuration.smallestScreenWidthDp > 600
                || screenWidthDp > 600 || screenWidthDp > 960 && screenHeightDp > 720
                || screenWidthDp > 720 && screenHeightDp > 960) {
            return 5;
        } else if (screenWidthDp >= 500 || screenWidthDp > 640 && screenHeightDp > 480
                || screenWidthDp > 480 && screenHeightDp > 640) {
            return 4;
        } else {
            if (screenWidthDp >= 360) {
                return 3;
            }
            return 2;
        }
    }

    public int getHalfScreenWidth() {
        // Integer division rounds down, so a display 1081 px wide gives 540.
        return context.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public int getDefaultDimension() {
        return context.getResources().getDimensionPixelSize(R.dimen.abc_action_bar_stacked_tab_max_width);
    }

    public int getConstrainedWidth() {
        TypedArray array = context.obtainStyledAttributes(null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        // Height from the action bar style in the current theme, or 0 if the attribute is not
        // defined.
        int maxWidth = array.getLayoutDimension(R.styleable.ActionBar_height, 0);
        Resources resources = context.getResources();
        if (!isTabletLayout()) {
            // Outside tablet layout the value is capped at the stacked max height resource.
            maxWidth = Math.min(maxWidth, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
        }
        // Returns the TypedArray for reuse, so it must come after the last read from it.
        array.recycle();
        return maxWidth;
    }

    public boolean isTabletLayout() {
        return context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    }

    public boolean targetsOldSdk() {
        return context.getApplicationInfo().targetSdkVersion < 14;
    }

    public boolean hasSoftNavigationKeys() {
        // From API 19 on the answer is true without consulting the menu key.
        if (Build.VERSION.SDK_INT >= 19) {
            return true;
        }
        return !ViewConfiguration.get(context).hasPermanentMenuKey();
    }
}
