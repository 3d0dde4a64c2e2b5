package unnamed;

/**
 * Action to be performed.
 */
public interface ActionCallback {
    /**
     * Run the action.
     */
    void execute();
}
