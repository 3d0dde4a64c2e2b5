/*
 * Turns drag gestures on a view into an accumulated 2D pan offset. The offset is rotated by the
 * latest sensor angle and reported to a listener after each scroll step. Touch events go through a
 * GestureDetector that calls back into this class: onDown records the start point, and onScroll
 * advances it and updates panOffset. Single taps are passed straight to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class OrbitTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, RotationSensorSource.RotationListener {
    public final PointF lastTouch = new PointF();
    public final GestureDetector gestureDetector;
    public final OrbitListener listener;
    public final PointF panOffset = new PointF();
    /**
     * Volatile, so a value written by onRotationChanged is seen by onScroll even on another
     * thread. It starts at π and later holds the negated sensor angle.
     */
    public volatile float rotation;
    public final float sensitivity;

    public interface OrbitListener {
        void onOrbit(PointF offset);

        boolean onSingleTapUp(MotionEvent e);
    }

    @Override // unnamed.RotationSensorSource.RotationListener
    public void onRotationChanged(float[] matrix, float angle) {
        this.rotation = -angle;
    }

    public OrbitTouchListener(Context context, OrbitListener orbitListener, float sensitivity) {
        this.listener = orbitListener;
        this.sensitivity = sensitivity;
        this.gestureDetector = new GestureDetector(context, this);
        this.rotation = 3.1415927f;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        this.lastTouch.set(e.getX(), e.getY());
        // Returning true here lets the detector go on to report scrolls and taps for this gesture.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return this.listener.onSingleTapUp(e);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
        // Deltas are measured from lastTouch, not taken from the detector's dx and dy, and are
        // divided by sensitivity.
        float dx2 = (e2.getX() - this.lastTouch.x) / this.sensitivity;
        float dy2 = (e2.getY() - this.lastTouch.y) / this.sensitivity;
        this.lastTouch.set(e2.getX(), e2.getY());
        // Read the volatile rotation once so cosine and sine use the same angle
        double currentRotation = this.rotation;
        float cosR = (float) Math.cos(currentRotation);
        float sinR = (float) Math.sin(currentRotation);
        PointF pointF = this.panOffset;
        // With the starting rotation of π, cos is -1 and sin is nearly 0. With sensitivity 1, a
        // 10-pixel drag right adds 10 to x, and a 10-pixel drag down subtracts 10 from y. Only y
        // is clamped, to between -45 and 45.
        pointF.x -= (cosR * dx2) - (sinR * dy2);
        pointF.y = Math.max(-45.0f, Math.min(45.0f, pointF.y + ((sinR * dx2) + (cosR * dy2))));
        // The same PointF is passed every time, so a listener that keeps it sees later updates.
        this.listener.onOrbit(this.panOffset);
        return true;
    }
}
