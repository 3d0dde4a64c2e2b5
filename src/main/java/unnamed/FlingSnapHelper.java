/*
 * Snaps a RecyclerView's items into place. A fling faster than the view's minimum velocity becomes
 * a smooth scroll to a target position chosen by the subclass. When a scroll that actually moved
 * content comes to rest, the view from findSnapView is scrolled by the subclass-computed distance.
 * The helper owns both the view's fling listener and one scroll listener, installed by
 * attachToRecyclerView and removed before switching views.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FlingSnapHelper extends RecyclerView.OnFlingListener
{
    public Scroller scroller;

    public RecyclerView recyclerView;

    @Override
    public boolean onFling(int velocityX, int velocityY)
    {
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null)
            return false;

        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        if (adapter == null)
            return false;

        int minFlingVelocity = this.recyclerView.getMinFlingVelocity();
        // Returning false leaves the fling to RecyclerView's normal handling. With a minimum of
        // 50, velocities (30, -120) pass because 120 exceeds 50, while (30, 40) do not and no snap
        // scroll starts.
        return (Math.abs(velocityY) > minFlingVelocity || Math.abs(velocityX) > minFlingVelocity) && startSnapScroll(layoutManager, velocityX, velocityY);
    }

    public void attachToRecyclerView(RecyclerView recyclerView)
            throws IllegalStateException
    {

        if (this.recyclerView == recyclerView)
        {
            return; // nothing to do
        }
        // Listeners come off the old view before the field is overwritten, since destroyCallbacks
        // works on this.recyclerView.
        if (this.recyclerView != null)
        {
            destroyCallbacks();
        }
        this.recyclerView = recyclerView;
        if (this.recyclerView != null)
        {
            setupCallbacks();
            this.scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
            // Snaps once at attach time so the current layout is aligned without waiting for a
            // scroll.
            snapToTargetExistingView();
        }
    }

    public final void destroyCallbacks()
    {
        this.recyclerView.removeOnScrollListener(this.scrollListener);
        this.recyclerView.setOnFlingListener(null);
    }

    public final void setupCallbacks()
            throws IllegalStateException
    {
        // A RecyclerView holds one OnFlingListener; if one is already present, attaching fails
        // instead of replacing it.
        if (this.recyclerView.getOnFlingListener() != null)
        {
            throw new IllegalStateException("An instance of OnFlingListener already set.");
        }
        this.recyclerView.addOnScrollListener(this.scrollListener);
        this.recyclerView.setOnFlingListener(FlingSnapHelper.this);
    }

    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener()
    {
        // Set only when a scroll callback reports real movement, so idle transitions without
        // motion do not trigger a snap.
        boolean hasScrolled = false;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState)
        {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled)
            {
                // Cleared before snapping; the snap's own smoothScrollBy sets it again, but the
                // next idle pass then finds a zero distance and stops.
                this.hasScrolled = false;
                snapToTargetExistingView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy)
        {
            if (dx != 0 || dy != 0)
            {
                hasScrolled = true;
            }
        }
    };

    public final boolean startSnapScroll(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY)
    {
        // Target positions are reached only through a layout manager that supplies scroll vectors;
        // otherwise the fling is left to RecyclerView.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) return false;
        final RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
        if (smoothScroller == null)
        {
            return false;
        }

        int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
        if (targetPosition == RecyclerView.NO_POSITION)
        {
            return false;
        }

        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
        return true;
    }

    public abstract RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager);

    public void snapToTargetExistingView()
    {
        if (this.recyclerView == null) return;
        RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
        if (layoutManager == null) return;
        View snapView = findSnapView(layoutManager);
        if (snapView == null) return;
        int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
        // Index 0 is the x distance and index 1 the y distance; a zero pair means the view is
        // already in place and no scroll starts.
        if (snapDistance[0] != 0 || snapDistance[1] != 0)
        {
            this.recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1]);
        }
    }

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView);

    public abstract int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY);
}
