package unnamed;

/**
 * Result of a friendship request task (accept, reject, add, remove): the task hands its result
 * event to onSuccess, or the event carrying the error message to onError.
 */
public interface RequestCallback {
    void onSuccess(RequestError result);

    void onError(RequestError error);
}
