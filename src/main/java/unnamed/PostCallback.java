package unnamed;

/**
 * What AddWallPostUseCase tells its screen about a wall post: the server's message or result for
 * the post; Listener hears of the local post as soon as it is built, before the server answers.
 */
public interface PostCallback {
    void onMessage(String message, Post post);

    void onResult(PlaceEvent event, Post post);

    interface Listener {
        void onPostCreated(Post post);
    }
}
