package unnamed;

/**
 * The add-as-friend action of a person row: its icon, whether the button shows and can be tapped,
 * and whether the row's person is already followed (built by FriendActionModels).
 */
public class FriendActionModel {
    private int icon;
    private int visibility;
    private boolean buttonEnabled;
    private boolean following;

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getAddIconRes() {
        return icon;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public int getAddContainerVisibility() {
        return visibility;
    }

    public void setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowing() {
        return following;
    }
}
