package unnamed;

/**
 * The part of a presenter that its screen drives: the screen asks it to push its items to the
 * view, and detaches it when the screen is destroyed.
 */
public interface PresenterLifecycle {
    /**
     * Pushes the presenter's current items to its view; presenters that hold no items keep this
     * empty.
     */
    default void notifyView() {
    }

    void onDestroy();
}
