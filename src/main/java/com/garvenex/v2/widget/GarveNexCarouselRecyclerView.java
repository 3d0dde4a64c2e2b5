/*
 * Extends RecyclerView with a touch listener that watches each gesture without consuming it and
 * decides whether the carousel or its parent should scroll. On press it stores the touch point and
 * stops the parent from intercepting. On release or cancel it gives interception back to the
 * parent and clears dragging. During moves it measures distance from the press point against
 * horizontal and vertical thresholds from Constants, and it posts a CarouselTouchEvent on the
 * shared event bus until a horizontal drag is recognised.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.v2.misc.Constants;

import unnamed.CarouselTouchEvent;
import unnamed.EventBusHolder;

/**
 * A {@link RecyclerView} Widget for displaying GarveNex carousels.
 */
public class GarveNexCarouselRecyclerView extends RecyclerView {

    /**
     * Coordinates of the latest press, written on ACTION_DOWN and read on each later move to
     * measure how far the finger has travelled.
     */
    public float downY;
    public float downX;
    /**
     * Becomes true once a move passes the horizontal threshold; while true, moves skip all checks
     * and bus posts until release or cancel resets it.
     */
    public boolean dragging;
    /**
     * What the carousel's owner runs to load its items again (EventsCarouselViewHolder: the wall's
     * PostActionListener.onRetry); kept for the carousel, nothing in the widget runs it itself.
     */
    public Runnable onRetry;

    /**
     * Registers the touch listener at construction, so every instance inflated from XML handles
     * touches without further setup.
     */
    public GarveNexCarouselRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupTouchListener();
    }

    /**
     * Static getter for dragging; the listener itself reads the field directly.
     */
    public static boolean access$isDragging(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView) {
        return garveNexCarouselRecyclerView.dragging;
    }

    /**
     * Each static setter writes the field and returns the value it wrote; the listener updates
     * dragging and the press point only through these.
     */
    public static boolean access$setDragging(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView, boolean z) {
        garveNexCarouselRecyclerView.dragging = z;
        return z;
    }

    public static float access$getDownX(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView) {
        return garveNexCarouselRecyclerView.downX;
    }

    public static float access$setDownX(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView, float f) {
        garveNexCarouselRecyclerView.downX = f;
        return f;
    }

    public static float access$getDownY(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView) {
        return garveNexCarouselRecyclerView.downY;
    }

    public static float access$setDownY(GarveNexCarouselRecyclerView garveNexCarouselRecyclerView, float f) {
        garveNexCarouselRecyclerView.downY = f;
        return f;
    }

    public void setOnRetry(Runnable onRetry) {
        this.onRetry = onRetry;
    }

    public final void setupTouchListener() {
        addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

                // The values 0, 1, 2 and 3 are MotionEvent ACTION_DOWN, ACTION_UP, ACTION_MOVE and
                // ACTION_CANCEL. ACTION_CANCEL is handled like ACTION_UP, so it resets dragging and
                // the parent's disallow flag.
                switch (motionEvent.getAction()) {
                    case 0:
                        GarveNexCarouselRecyclerView.access$setDownX(GarveNexCarouselRecyclerView.this, motionEvent.getX());
                        GarveNexCarouselRecyclerView.access$setDownY(GarveNexCarouselRecyclerView.this, motionEvent.getY());
                        // Claims the gesture from the start, so the parent cannot take it before
                        // the direction of the move is known.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case 1:
                    case 3:
                        // Runs for both release and cancel, so the parent's ability to intercept
                        // is always restored when a gesture ends.
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                        GarveNexCarouselRecyclerView.access$setDragging(GarveNexCarouselRecyclerView.this, false);
                        break;
                    case 2:
                        if (!GarveNexCarouselRecyclerView.this.dragging) {
                            float x = motionEvent.getX();
                            float y = motionEvent.getY();
                            // Distance is the gap between absolute coordinates. Pressed at x 100
                            // and now at x 130 gives outx 30, which sets dragging only if 30
                            // exceeds CAROUSEL_MOVE_X_THRESHOLD.
                            float outx = (Math.abs(Math.abs(GarveNexCarouselRecyclerView.this.downX) - Math.abs(x)));
                            float outy = (Math.abs(Math.abs(GarveNexCarouselRecyclerView.this.downY) - Math.abs(y)));
                            if (outx > Constants.CAROUSEL_MOVE_X_THRESHOLD) {
                                GarveNexCarouselRecyclerView.access$setDragging(GarveNexCarouselRecyclerView.this, true);
                            }
                            // A clear vertical move lets the parent intercept again so it can
                            // scroll. Both checks run on the same move, so a diagonal move can set
                            // dragging and release the parent at once.
                            if (outy > Constants.CAROUSEL_MOVE_Y_THRESHOLD) {
                                recyclerView.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                            // Posted on every move while no drag has been recognised, including
                            // the move that sets dragging.
                            CarouselTouchEvent carouselTouchEvent = new CarouselTouchEvent();
                            carouselTouchEvent.setAction(2);
                            EventBusHolder.getInstance().post(carouselTouchEvent);
                            break;
                        }
                        break;
                }
                // Never intercepts, so RecyclerView's own handling still scrolls the items and the
                // empty onTouchEvent below is never called through this listener.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean z) {
            }
        });
    }

}
