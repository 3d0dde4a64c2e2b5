package unnamed;

/**
 * The answer to a like or unlike of a content: the event holds the post as the server left it
 * (reacted, reaction id).
 */
public interface LikeCallback {

    void onSuccess(PlaceEvent event);

    void onError(String errMessage);
}
