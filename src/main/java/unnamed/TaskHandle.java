package unnamed;

/**
 * Adds done and delete actions to the combined Task2 and PresenterLifecycle contract.
 */
public interface TaskHandle extends Task2, PresenterLifecycle {

    /**
     * Marks a task as done.
     */
    void done();

    /**
     * Deletes the task.
     */
    void delete();
}
