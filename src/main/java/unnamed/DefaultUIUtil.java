/*
 * Gives the active RecyclerView item its visual state. While active it is lifted one unit above
 * the highest sibling elevation and moved by the given offsets; clearView puts back the saved
 * elevation and resets the translation to zero. The original elevation lives in a view tag between
 * onDraw and clearView, so clearView has to follow an active onDraw for that elevation to be
 * restored.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchUIUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

/**
 * Default visual feedback for an active item in a {@link RecyclerView}: while active
 * it is raised above its siblings, and its translation follows the given offsets.
 */
public class DefaultUIUtil implements ItemTouchUIUtil {

    /**
     * A shared instance with no fields; all per-view state is kept in view tags.
     */
    public static final ItemTouchUIUtil INSTANCE = new DefaultUIUtil();

    @Override
    public void onSelected(View view) {
        // nothing to do
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
                       float dX, float dY, int actionState,
                       boolean isCurrentlyActive) {
        if (Build.VERSION.SDK_INT >= 21) {
            if (isCurrentlyActive) {
                // the original elevation is kept in a tag so it can be restored later
                Object originalElevation = view.getTag(R.id.item_touch_helper_previous_elevation);
                // The tag is empty only on the first active frame, so elevation is raised once per
                // gesture rather than growing on every frame.
                if (originalElevation == null) {
                    originalElevation = ViewCompat.getElevation(view);
                    // For example, siblings at 2f and 4f give 5f, which puts the item above both
                    // of them.
                    float newElevation = 1f + findMaxElevation(recyclerView, view);
                    ViewCompat.setElevation(view, newElevation);
                    view.setTag(R.id.item_touch_helper_previous_elevation, originalElevation);
                }
            }
        }
        // Translation is applied on every API level, including those where elevation is left
        // alone.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }

    @Override
    public void clearView(View view) {
        if (Build.VERSION.SDK_INT >= 21) {
            final Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            // ViewCompat.getElevation returns a float, which is boxed to Float when stored, so
            // this test matches the tag set in onDraw. The tag is then cleared so the next gesture
            // saves a fresh value.
            if (tag instanceof Float) {
                ViewCompat.setElevation(view, (Float) tag);
            }
            view.setTag(R.id.item_touch_helper_previous_elevation, null);
        }
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX,
                           float dY, int actionState, boolean isCurrentlyActive) {
        // nothing to do
    }

    /**
     * Skips itemView itself so its own raised elevation is not counted. With no other children, or
     * with all other children at or below zero, the result is 0.
     */
    public static float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(child);

            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }
}
