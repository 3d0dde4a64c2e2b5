package unnamed;

/**
 * Posted on the app's event bus while the user drags a carousel (the people you may know card,
 * the bill participants list), with the touch action (MotionEvent.ACTION_MOVE).
 */
public class UserTouchEvent {

    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
