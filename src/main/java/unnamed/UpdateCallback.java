package unnamed;

/**
 * The outcome of a profile update (UpdateUseCase): the server's reply, or the error's message.
 */
public interface UpdateCallback {

    void onSuccess(ItemDetails response);

    void onError(String message);
}
