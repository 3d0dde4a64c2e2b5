package unnamed;

/**
 * The current item is read with getContentItem and replaced with setContentItem.
 */
public interface FriendPresenterContract extends BaseView2 {

    boolean isMuted();

    void addFriend(Person person);

    void onContentClicked(ContentItem current);

    void loadMore();

    void follow(Person person);

    ContentItem getContentItem();

    void setContentItem(ContentItem content);

    FriendRelation createStream(Person person);
}
