package unnamed;

import java.util.List;

/**
 * The Friend table (the people the user is related to); FriendDao is its Room implementation and
 * FriendRepository2 its user.
 */
public abstract class FinancialsNetworkSource {
    public abstract List<Friend> findConfirmedFriends(String userId);

    public abstract void deleteByUserId(String userId);

    public abstract void insert(Friend friend);

    public abstract void update(Friend friend);

    public abstract void deleteAll(List<? extends Friend> list);
}
