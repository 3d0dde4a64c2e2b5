package unnamed;

/**
 * Posted on the event bus while a finger moves over a carousel: the MotionEvent action.
 */
public class CarouselTouchEvent {
    private int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
