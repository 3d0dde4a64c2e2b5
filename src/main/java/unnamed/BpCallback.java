package unnamed;

/** Receives the result of a business-profile request, or the message of its failure. */
public interface BpCallback<T> {

    void onComplete(T result);

    default void onError(String message) {
    }
}
