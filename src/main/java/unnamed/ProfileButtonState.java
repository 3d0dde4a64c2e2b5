/*
 * A plain holder with no logic of its own: each getter returns what its setter last stored. Every
 * field starts at Java's default, so a state read before the presenter fills it reads 0 for every
 * id and value and false for every flag. The relation flags and the icon, title and visibility
 * values are stored separately, so setting one never changes another.
 */
package unnamed;

/**
 * The action menu of another person's profile: for like, follow, friendship and block, whether the
 * action shows, its icon and title (resource ids), and the relation it stands for (liking,
 * following, friend, blocked), as the profile presenter works them out and the screen draws them.
 */
public class ProfileButtonState {

    /**
     * The menu-wide flag, kept apart from the per-action visibility values below.
     */
    private boolean actionsVisible;
    /**
     * Visibility values are stored as plain ints as handed in; nothing here checks them against a
     * set of allowed values.
     */
    private int likeVisibility;
    private int likeIcon;
    private int likeTitle;
    private int followVisibility;
    private int followIcon;
    private int followTitle;
    private int friendVisibility;
    private int friendIcon;
    private int friendTitle;
    /**
     * Block has an icon and a title but no visibility value of its own.
     */
    private int blockIcon;
    private int blockTitle;
    /**
     * These flags record the relation itself. Because the icons and titles above are set
     * separately, a caller that changes a relation must also set the matching icon and title to
     * keep them in step.
     */
    private boolean blocked;
    private boolean friend;
    private boolean following;
    private boolean liking;
    /**
     * Whether the like or follow action can be used, independent of the liking or following
     * relation.
     */
    private boolean likeEnabled;
    private boolean followEnabled;

    public boolean isActionsVisible() {
        return actionsVisible;
    }

    public void setActionsVisible(boolean actionsVisible) {
        this.actionsVisible = actionsVisible;
    }

    public void setLikeVisibility(int likeVisibility) {
        this.likeVisibility = likeVisibility;
    }

    /**
     * Getter names end in IconRes or TextRes while the setters say Icon or Title; each pair still
     * reads and writes the same field.
     */
    public int getLikeIconRes() {
        return likeIcon;
    }

    public void setLikeIcon(int likeIcon) {
        this.likeIcon = likeIcon;
    }

    public int getLikeTextRes() {
        return likeTitle;
    }

    public void setLikeTitle(int likeTitle) {
        this.likeTitle = likeTitle;
    }

    public int getFollowVisibility() {
        return followVisibility;
    }

    public void setFollowVisibility(int followVisibility) {
        this.followVisibility = followVisibility;
    }

    public int getFollowIconRes() {
        return followIcon;
    }

    public void setFollowIcon(int followIcon) {
        this.followIcon = followIcon;
    }

    public int getFollowTextRes() {
        return followTitle;
    }

    public void setFollowTitle(int followTitle) {
        this.followTitle = followTitle;
    }

    public int getFriendshipVisibility() {
        return friendVisibility;
    }

    public void setFriendVisibility(int friendVisibility) {
        this.friendVisibility = friendVisibility;
    }

    public int getFriendshipIconRes() {
        return friendIcon;
    }

    public void setFriendIcon(int friendIcon) {
        this.friendIcon = friendIcon;
    }

    public int getFriendshipTextRes() {
        return friendTitle;
    }

    public void setFriendTitle(int friendTitle) {
        this.friendTitle = friendTitle;
    }

    public int getBlockIconRes() {
        return blockIcon;
    }

    public void setBlockIcon(int blockIcon) {
        this.blockIcon = blockIcon;
    }

    public int getBlockTextRes() {
        return blockTitle;
    }

    public void setBlockTitle(int blockTitle) {
        this.blockTitle = blockTitle;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean isFriend() {
        return friend;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }

    public boolean isFollowing() {
        return following;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isLiking() {
        return liking;
    }

    public void setLiking(boolean liking) {
        this.liking = liking;
    }

    public void setLikeEnabled(boolean likeEnabled) {
        this.likeEnabled = likeEnabled;
    }

    public boolean isFollowEnabled() {
        return followEnabled;
    }

    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
    }
}
