/*
 * Reduces GestureController's listener to one abstract onSingleTap callback, fired on every
 * tap-up. All other gesture events are ignored or left unconsumed.
 */
package unnamed;

import android.view.MotionEvent;

import com.alexvasilkov.gestures.GestureController;

public abstract class GestureTapAdapter implements GestureController.OnGestureListener {
    public abstract void onSingleTap();

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    /**
     * Fires on the raw tap-up, without waiting for a double-tap check, and reports the event as
     * consumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        onSingleTap();
        return true;
    }

    @Override
    public void onUpOrCancel(MotionEvent event) {

    }

    @Override
    public void onLongPress(MotionEvent event) {

    }
}
