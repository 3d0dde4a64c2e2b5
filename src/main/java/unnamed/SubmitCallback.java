package unnamed;

/** Hears the outcome of a CodeSubmitter: the server's answer, or the error message to show. */
public interface SubmitCallback {
    void onSuccess(ItemDetails details);

    void onError(String message);
}
