package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Default visual feedback for an active item in a {@link RecyclerView}: while active
 * it is raised above its siblings, and its translation follows the given offsets.
 */
public class DefaultUIUtil implements cw1 {

    public static final cw1 INSTANCE = new DefaultUIUtil();

    @Override
    public void b(View view) {
        // nothing to do
    }

    @Override
    public void c(Canvas c, RecyclerView recyclerView, View view,
                       float dX, float dY, int actionState,
                       boolean isCurrentlyActive) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isCurrentlyActive) {
                // the original elevation is kept in a tag so it can be restored later
                Object originalElevation = view.getTag(ov1.a);
                // Only the first active call saves the elevation and raises the view, so repeated
                // calls during one gesture neither stack nor overwrite the saved value.
                if (originalElevation == null) {
                    originalElevation = nm0.y(view);
                    // One above the highest sibling: siblings at 2 and 4 give 5.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    nm0.B0(view, newElevation);
                    view.setTag(ov1.a, originalElevation);
                }
            }
        }
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public void a(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(ov1.a);
            // Only a Float tag is restored. The tag is then cleared so the next activation saves
            // afresh.
            if (tag instanceof Float) {
                nm0.B0(view, (Float) tag);
            }
            view.setTag(ov1.a, null);
        }
        // Translation is reset on every API level, elevation only from 21 up.
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void d(Canvas c, RecyclerView recyclerView, View view, float dX,
                           float dY, int actionState, boolean isCurrentlyActive) {
        // nothing to do
    }

    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        // Starting at 0 means negative sibling elevations count as 0.
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = nm0.y(child);

            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }
}
