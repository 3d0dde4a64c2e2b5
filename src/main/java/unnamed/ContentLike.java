package unnamed;

/**
 * One row of a content's likes list (ContentLikesActivity and its ContentLikesAdapter): the like
 * (who liked and when), the viewer's friend relation with that person (null: none), and whether
 * the viewer has just asked that person for friendship from the row.
 */
public class ContentLike {

    public final Like data;
    public final FriendRelation friendRelation;
    public boolean friendRequested;

    public ContentLike(Like data, FriendRelation friendRelation) {
        this.data = data;
        this.friendRelation = friendRelation;
    }

    public Like getData() {
        return data;
    }

    public FriendRelation getFriendRelation() {
        return friendRelation;
    }

    public void setFriendRequested(boolean friendRequested) {
        this.friendRequested = friendRequested;
    }
}
