/*
 * Reports one outcome: error, success with a T, or cancellation.
 */
package unnamed;

public interface ResultCallback9<T> {
    void onError(Exception exc);

    void onSuccess(T t);

    void cancelled();
}
