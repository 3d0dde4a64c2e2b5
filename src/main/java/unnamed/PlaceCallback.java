package unnamed;

/**
 * The answer of a place task (create, update, address update or save): the place the server
 * returned, or the error message.
 */
public interface PlaceCallback {
    void onSuccess(Place3 place);

    void onError(String message);
}
