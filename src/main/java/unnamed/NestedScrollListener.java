package unnamed;

import android.view.View;

import androidx.core.view.NestedScrollingParent2;

/**
 * Nested scroll callback that also reports how much of the scroll was consumed.
 */
public interface NestedScrollListener extends NestedScrollingParent2 {
    /**
     * consumed receives how much of the scroll this callback used, as x and y values.
     */
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                        int dyUnconsumed, int type, int[] consumed);
}
