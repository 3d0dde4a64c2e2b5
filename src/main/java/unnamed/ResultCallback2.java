package unnamed;

/** Receives what a use case reports: the result it succeeded with, or the result it failed with. */
public interface ResultCallback2<T> {

    void onSuccess(T result);

    void onError(T result);
}
