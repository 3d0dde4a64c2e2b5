/*
 * App-bar behaviour that remembers the direction of the last nested pre-scroll and uses it to
 * adjust later nested flings before handing them to AppBarLayout.Behavior. onNestedPreScroll
 * records the direction and onNestedFling reads it, so how a fling is handled depends on the
 * scroll that came before it.
 */
package com.garvenex.v2.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehaviour extends AppBarLayout.Behavior {

    /**
     * Set on each nested pre-scroll: true when dy was positive, false for zero or negative dy, and
     * false before any scroll.
     */
    public boolean scrollingDown;

    public FlingBehaviour() {
    }

    public FlingBehaviour(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With scrollingDown false, a velocityY of 500 becomes -500 and is treated as an upward fling,
     * while -500 stays -500.
     */
    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Invert the fling when it goes against the last scroll direction
        final float velocity = (velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)
                ? -velocityY
                : velocityY;

        // Starts as the caller's value and is overridden only for a RecyclerView target with a
        // negative adjusted velocity.
        boolean consumedValue = consumed;

        // An upward fling on a list counts as consumed once the list is past its first items
        if (target instanceof RecyclerView && velocity < 0) {
            RecyclerView recyclerView = (RecyclerView) target;
            // Adapter position of the first attached child: at position 5 the fling counts as
            // consumed, and at positions 0 to 3 it does not.
            final int firstVisibleChildIndex = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            final int visibleThreshold = 3;

            consumedValue = firstVisibleChildIndex > visibleThreshold;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocity, consumedValue);
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed);

        // Recorded after the parent has handled the pre-scroll, for use by the next fling.
        scrollingDown = dy > 0;
    }
}
