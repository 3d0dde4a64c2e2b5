package unnamed;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

/**
 * Touch listener that scrolls a target view while the touch stays close to
 * the edges of the touched view.
 */
public abstract class EdgeAutoScroller implements View.OnTouchListener {
    public final View targetView;

    /**
     * Starts false, so every touch is ignored until setEnabled(true).
     */
    public boolean enabled;

    /**
     * delayed means the activation delay was already used for this touch. active means a scroll is
     * running or pending. needsReset means scroller.start() is still due. needsCancel means the
     * target has not yet had a cancel for this touch.
     */
    public boolean delayed;
    public boolean active;
    public boolean needsReset;
    public boolean needsCancel;
    /**
     * When true, onTouch consumes events while scrolling is active.
     */
    public boolean exclusive;

    public final ScrollAnimator scroller = new ScrollAnimator();

    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    public int edgeType;
    public int activationDelay;
    public Runnable scrollRunnable;
    public final Interpolator interpolator;

    /**
     * edgeStart is a fraction of the touched view's size, and maxEdges caps that edge in pixels.
     */
    public float[] edgeStart = new float[] { 0, 0 };
    public float[] maxEdges = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    /**
     * rampSpeed is a fraction of the target size per millisecond, and the velocity limits are
     * pixels per millisecond.
     */
    public float[] rampSpeed = new float[] { 0, 0 };
    public float[] minVelocity = new float[] { 0, 0 };
    public float[] maxVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    public EdgeAutoScroller(View view) {
        interpolator = new AccelerateInterpolator();

        targetView = view;

        // Configure scrolling defaults, scaled by the screen density.
        final float density = Resources.getSystem().getDisplayMetrics().density;

        // Rounds 1575 dp/s to pixels. At density 2 this gives 3150 px/s, which is stored as 3.15
        // px/ms.
        int dpi = (int) (1575.0f * density + 0.5f);
        setMaxVelocity(dpi, dpi);

        // At density 2 this gives 630 px/s, stored as 0.63 px/ms.
        dpi = (int) (315.0f * density + 0.5f);
        setMinVelocity(dpi, dpi);

        setEdgeType(1);
        setMaxEdges(Float.MAX_VALUE, Float.MAX_VALUE);
        setEdgeStart(0.2f, 0.2f);
        setRampSpeed(1f, 1f);

        // The first step after a down waits the system tap timeout.
        setRampUpDuration(TAP_TIMEOUT);
        setRampDuration(500);
        setAnimationDuration(500);
    }

    /**
     * Sends a cancel event to the target view.
     */
    public void sendCancelToTarget() {
        final long now = SystemClock.uptimeMillis();

        // obtain takes the event from a shared pool, so it is recycled once the target has handled
        // it.
        final MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
        targetView.onTouchEvent(e);
        e.recycle();
    }

    /**
     * Computes the scroll velocity along one axis for a touch at {@code value}
     * in a view of size {@code direction2}, scaled by the target size.
     */
    public final float computeEdgeValue(int direction, float value, float direction2, float target) {
        // Example: edge factor 1, rampSpeed 0.001 and a target width of 1000 give 1 px/ms, inside
        // the density-2 range of 0.63 to 3.15.
        final float edge = computeScrollValue(edgeStart[direction], direction2, maxEdges[direction],
                value);
        if (edge == 0) return 0;

        final float speed = rampSpeed[direction];
        final float minVelocity = this.minVelocity[direction];
        final float maxVelocity = this.maxVelocity[direction];

        final float tmp = edge * (speed * target);
        // Any nonzero edge factor scrolls at least minVelocity. The sign is kept by clamping only
        // the magnitude.
        if (edge > 0) {
            return clamp(tmp, minVelocity, maxVelocity);
        } else {
            return -clamp(-tmp, minVelocity, maxVelocity);
        }
    }

    /**
     * Returns how deep value lies in an edge of size target, from 1 at the view boundary to 0 at
     * the inner end. Any edgeType other than 0, 1 or 2 yields 0.
     */
    public final float computeEdgeFactor(float value, float target) {
        // A zero-size edge disables scrolling and avoids dividing by zero.
        if (target == 0) return 0;
        // 0: edges inside the view, 1: like 0 but also past the edge while
        // scrolling, 2: areas outside the view
        switch (edgeType) {
            case 2:
                if (value < 0) {
                    // Grows past 1 more than one edge width outside the view; computeScrollValue
                    // caps the result at 1.
                    return value / -target;
                }
                break;

            case 1:
                if (value < target) {
                    if (value >= 0) {
                        return 1 - (value / target);
                    } else if (active && edgeType == 1) {
                        // A touch past the edge keeps full speed only while a scroll is already
                        // active.
                        return 1;
                    }
                }
                break;

            case 0:
                if (value < target) {
                    if (value >= 0) {
                        return 1 - (value / target);
                    }
                }
                break;
        }

        return 0;
    }

    /**
     * Example: factor 0.2 and size 500 give a 100 px edge. A touch at 20 gives 0.8 for the start
     * edge and 0 for the end, and the accelerate curve turns -0.8 into -0.64.
     */
    public final float computeScrollValue(float factor, float direction, float max, float scroll) {
        final float edge = clamp(factor * direction, 0, max);
        final float scroll1 = computeEdgeFactor(scroll, edge);
        final float scroll2 = computeEdgeFactor(direction - scroll, edge);
        // A negative value scrolls toward the start edge and a positive one toward the end.
        final float value = scroll2 - scroll1;
        final float interpolated;
        if (value < 0) {
            interpolated = -interpolator.getInterpolation(-value);
        } else if (value > 0) {
            interpolated = interpolator.getInterpolation(value);
        } else {
            return 0;
        }
        return clamp(interpolated, -1, 1);
    }

    public final void requestStop() {
        // Until the runnable has called start(), clearing active is enough, because the pending
        // step then returns at once. Otherwise the scroller ramps down.
        if (needsReset) {
            active = false;
        } else {
            scroller.requestStop();
        }
    }

    /**
     * Specifies the delay, in milliseconds, before scrolling starts for the
     * first time after a touch down.
     *
     * @param duration Delay in milliseconds.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setRampUpDuration(int duration) {
        activationDelay = duration;
        return this;
    }

    /**
     * Specifies the type of edge to use for the auto-scroller: 0 scrolls while
     * the touch is inside an edge area, 1 also keeps scrolling past the edge
     * while scrolling is active, 2 scrolls while the touch is outside the view.
     *
     * @param type Type of edge to use
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setEdgeType(int type) {
        edgeType = type;
        return this;
    }

    /**
     * Specifies whether the auto-scroller is enabled. Disabling it stops a
     * running scroll.
     *
     * @param enabled Whether the auto-scroller is enabled.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setEnabled(boolean enabled) {
        // Only a change from true to false stops a running scroll.
        if (this.enabled && !enabled) {
            requestStop();
        }
        this.enabled = enabled;
        return this;
    }

    /**
     * Specifies the maximum size of the edges, in pixels.
     *
     * @param maxFactor Maximum size of the horizontal edges, in pixels.
     * @param y Maximum size of the vertical edges, in pixels.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setMaxEdges(float maxFactor, float y) {
        maxEdges[0] = maxFactor;
        maxEdges[1] = y;
        return this;
    }

    /**
     * Specifies the maximum absolute scrolling velocity, in pixels-per-second.
     *
     * @param x Maximum absolute horizontal scrolling velocity, in
     *            pixels-per-second.
     * @param y Maximum absolute vertical scrolling velocity, in
     *            pixels-per-second.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setMaxVelocity(float x, float y) {
        // Stored per millisecond to match the elapsed-millisecond multiplier in update().
        maxVelocity[0] = x / 1000f;
        maxVelocity[1] = y / 1000f;
        return this;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch needs a fresh cancel and a fresh activation delay. Falling through
                // lets a down that is already inside an edge start scrolling.
                needsCancel = true;
                delayed = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                final float h = computeEdgeValue(0, event.getX(), v.getWidth(),
                        targetView.getWidth());
                final float v1 = computeEdgeValue(1, event.getY(), v.getHeight(),
                        targetView.getHeight());
                scroller.setTarget(h, v1);

                // Only an inactive scroller is started, so repeated moves do not restart the ramp.
                if (!active && shouldScroll()) {
                    startScroll();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                requestStop();
                break;
        }

        // Events are consumed only in exclusive mode while scrolling.
        return exclusive && active;
    }

    /**
     * Specifies the minimum absolute scrolling velocity, in pixels-per-second.
     *
     * @param horizontal Minimum absolute horizontal scrolling velocity, in
     *            pixels-per-second.
     * @param y Minimum absolute vertical scrolling velocity, in
     *            pixels-per-second.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setMinVelocity(float horizontal, float y) {
        minVelocity[0] = horizontal / 1000f;
        minVelocity[1] = y / 1000f;
        return this;
    }

    /**
     * Specifies the longest time, in milliseconds, that scrolling takes to
     * slow down after a stop request.
     *
     * @param ms Duration in milliseconds.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setAnimationDuration(int ms) {
        scroller.setRampDownDuration(ms);
        return this;
    }

    /**
     * Specifies the time, in milliseconds, to ramp from scrolling at a
     * velocity of zero to scrolling at the target velocity.
     *
     * @param ms Duration in milliseconds.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setRampDuration(int ms) {
        scroller.setRampUpDuration(ms);
        return this;
    }

    /**
     * Specifies the size of the edges where scrolling will occur. This size is
     * defined as fractional value of the view's size along the corresponding
     * axis. Defaults to {@code [0.2, 0.2]}.
     *
     * @param horizontal Size of the horizontal edges.
     * @param y Size of the vertical edges.
     * @return This auto-scroller.
     */
    public EdgeAutoScroller setEdgeStart(float horizontal, float y) {
        edgeStart[0] = horizontal;
        edgeStart[1] = y;
        return this;
    }

    /**
     * Specifies the scrolling velocity relative to the size of the target
     * view, per second.
     *
     * @param x Relative horizontal velocity.
     * @param y Relative vertical velocity.
     * @return This auto-scroller, for method chaining.
     */
    public EdgeAutoScroller setRampSpeed(float x, float y) {
        // Per millisecond. computeEdgeValue multiplies this by the target size in pixels.
        rampSpeed[0] = x / 1000f;
        rampSpeed[1] = y / 1000f;
        return this;
    }

    /**
     * Returns whether the view should scroll now, that is whether the target
     * can scroll in the current vertical or horizontal direction.
     *
     * @return true if the view should scroll
     */
    public boolean shouldScroll() {
        final ScrollAnimator scroller = this.scroller;
        final int vertical = scroller.getDirectionY();
        final int horizontal = scroller.getDirectionX();
        // A zero target gives direction 0 on that axis, and that axis is never scrolled.
        return (vertical != 0 && canScrollVertically(vertical)) || (horizontal != 0 && canScrollHorizontally(horizontal));
    }

    /**
     * Starts scrolling, after the activation delay the first time after a
     * touch down.
     *
     * @see #requestStop()
     */
    public final void startScroll() {
        // Created once and reused for every start.
        if (scrollRunnable == null) {
            scrollRunnable = new AutoScrollRunnable();
        }

        active = true;
        // The next run calls scroller.start(), so the ramp-up restarts.
        needsReset = true;
        // Only the first start after a down is posted with the delay. Later starts in
        // the same touch run a step immediately.
        if (!delayed && activationDelay > 0) {
            ViewCompat.postOnAnimationDelayed(targetView, scrollRunnable, activationDelay);
        } else {
            scrollRunnable.run();
        }
        delayed = true;
    }

    /**
     * Returns the value clamped within the given bounds.
     *
     * @param value Original value.
     * @param minimum Minimum allowed clamped value.
     * @param maximum Maximum allowed clamped value.
     * @return Original value clamped within bounds.
     */
    public static float clamp(float value, float minimum, float maximum) {
        // The maximum is tested first, so it wins when minimum exceeds maximum.
        if (value > maximum) {
            return maximum;
        } else if (value < minimum) {
            return minimum;
        } else {
            return value;
        }
    }

    public static int clampInt(int value, int minimum, int maximum) {
        if (value > maximum) {
            return maximum;
        } else if (value < minimum) {
            return minimum;
        } else {
            return value;
        }
    }

    /**
     * Called on the target view to determine whether it can scroll
     * horizontally in the given direction.
     *
     * @param direction Sign of the horizontal scroll direction.
     * @return {@code true} if scrolling in that direction is possible.
     */
    public abstract boolean canScrollHorizontally(int direction);

    /**
     * Called on the target view to determine whether it can scroll
     * vertically in the given direction.
     *
     * @param direction Sign of the vertical scroll direction.
     * @return {@code true} if scrolling in that direction is possible.
     */
    public abstract boolean canScrollVertically(int direction);

    /**
     * Called to scroll the target view along the specified axes.
     *
     * @param horizontal Amount of pixels to scroll by horizontally.
     * @param vertical Amount of pixels to scroll by vertically.
     */
    public abstract void scrollBy(int horizontal, int vertical);

    /**
     * Tracks the scroll target and how the scrolling speed ramps up and down
     * over time.
     */
    public static class ScrollAnimator {
        public long startTime;
        public long stopTime;

        // Set on requestStop; rampFactor is also reset on start
        public int duration;
        public float rampFactor;

        // Set on start and update
        public long lastTime = 0;
        public int deltaX = 0;
        public int deltaY = 0;

        // Set through setTarget
        public float targetX;
        public float targetY;

        public int rampUpDuration;
        public int rampDownDuration;

        public ScrollAnimator() {
            // -1 means no stop was requested, and isFinished needs a positive value.
            stopTime = -1;
            startTime = Long.MIN_VALUE;
        }

        /**
         * Sets lastTime to a nonzero time, which update() requires.
         */
        public void start() {
            final long now = AnimationUtils.currentAnimationTimeMillis();

            startTime = now;
            stopTime = -1;
            lastTime = now;
            rampFactor = 0.5f;

            deltaX = 0;
            deltaY = 0;
        }

        public final float easeOut(float t) {
            // easeOut(0) = 0, easeOut(0.5) = 1 and easeOut(1) = 0. A ramp from 0 to 0.5 therefore
            // speeds up, and one from 0.5 to 1 slows down.
            return 4.0f * t - 4.0f * t * t;
        }

        public void requestStop() {
            final long now = AnimationUtils.currentAnimationTimeMillis();

            // The slowdown lasts no longer than the time already scrolled, capped at
            // rampDownDuration. For example, 200 ms of scrolling with a 500 ms cap ramps down over
            // 200 ms.
            duration = clampInt((int)(now - startTime), 0, rampDownDuration);
            // On the first stop after start() this lies in [0, 0.5]. The ramp-down from 1 minus it
            // continues at the same eased speed: 0.25 and 0.75 both ease to 0.75.
            rampFactor = computeRampFactor(now);

            stopTime = now;
        }

        public void update() {
            // lastTime is 0 only until the first start().
            if (lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            final long now = AnimationUtils.currentAnimationTimeMillis();
            final float factor = easeOut(computeRampFactor(now));
            final float multiplier = (now - lastTime) * factor;

            lastTime = now;

            // Example: 16 ms at full speed with a target of 1 px/ms gives 16 px. The int cast
            // drops any fraction.
            deltaX = (int) (multiplier * targetX);
            deltaY = (int) (multiplier * targetY);
        }

        public boolean isFinished() {
            // True only once a stop was requested and its ramp-down duration has passed.
            return stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + duration;
        }

        public int getDirectionY() {
            // Yields -1 or 1. A zero target gives NaN, which the int cast turns into 0.
            return (int) (targetY / Math.abs(targetY));
        }

        public int getDirectionX() {
            return (int) (targetX / Math.abs(targetX));
        }

        public void setRampUpDuration(int duration) {
            rampUpDuration = duration;
        }

        public void setRampDownDuration(int duration) {
            rampDownDuration = duration;
        }

        public void setTarget(float targetX, float targetY) {
            this.targetX = targetX;
            this.targetY = targetY;
        }

        public int getDeltaX() {
            return deltaX;
        }

        public int getDeltaY() {
            return deltaY;
        }

        public final float computeRampFactor(long now) {
            // A time before start() yields no speed.
            if (now < startTime) {
                return 0;
            }

            // Before a stop request the ramp grows with time from 0 to 0.5.
            // After a stop request it grows from 1 - rampFactor to 1, which
            // easeOut turns into a slowdown.
            float simpleRampFactor;
            if (stopTime < 0 || now < stopTime) {
                // Example: with rampUpDuration 500, 250 ms after start gives 0.25, which easeOut
                // turns into 0.75 of full speed.
                simpleRampFactor = 0.5f * clamp((now - startTime) / (float) rampUpDuration, 0, 1);
            } else {
                // Value of the ramp down location on the curve
                final float rampDownStart = 1 - rampFactor;
                // Proportion of the way along the ramp down slope.
                final float x = clamp((now - stopTime) / (float) duration, 0, 1);
                simpleRampFactor = rampDownStart + rampFactor * x;
            }

            return simpleRampFactor;
        }
    }

    /**
     * Scrolls the target one step and posts itself again on the next
     * animation frame while scrolling is still possible.
     */
    public class AutoScrollRunnable implements Runnable {
        @Override
        public void run() {
            // A stop cleared active, so the loop ends without posting again.
            if (!active) {
                return;
            }
            // Runs start() once per startScroll, at the first step, so timing begins after the
            // activation delay.
            if (needsReset) {
                needsReset = false;
                scroller.start();
            }
            final ScrollAnimator scroller = EdgeAutoScroller.this.scroller;
            if (!scroller.isFinished() && shouldScroll()) {
                // The cancel goes out only when a step will actually scroll.
                if (needsCancel) {
                    needsCancel = false;
                    sendCancelToTarget();
                }
                scroller.update();
                final int dx = scroller.getDeltaX();
                final int dy = scroller.getDeltaY();
                scrollBy(dx, dy);
                ViewCompat.postOnAnimation(targetView, this);
                return;
            }
            // Reached when the ramp-down has finished or neither axis can scroll.
            active = false;
        }
    }
}
