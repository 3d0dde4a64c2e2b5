package unnamed;

/**
 * The current item is read with getCurrent and replaced with setCurrent.
 */
public interface FriendPresenterContract extends BaseView2 {

    boolean isReady();

    void handleRequest(Person person);

    void removeCurrent(ContentItem current);

    void reset();

    void onRequest(Person person);

    ContentItem getCurrent();

    void setCurrent(ContentItem content);

    FriendRelation createStream(Person person);
}
