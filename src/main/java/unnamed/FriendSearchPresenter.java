package unnamed;

/**
 * What the administrator search screen asks of its presenter: the size of the avatars, the list
 * set up once the screen's list is ready, and a search for each text typed.
 */
public interface FriendSearchPresenter {

    void searchFriends(String query);

    void setAvatarSize(int avatarSize);

    void init();
}
