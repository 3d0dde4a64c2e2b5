package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The add-as-friend action of a person row: its icon, whether the button shows and can be tapped,
 * and whether the row's person is already followed (built by FriendActionModels). A share-with row
 * (Message2) carries it as its location and parcels it.
 */
public class FriendActionModel implements Parcelable {
    private int icon;
    private int visibility;
    private boolean buttonEnabled;
    private boolean following;

    public FriendActionModel() {
    }

    protected FriendActionModel(Parcel in) {
        icon = in.readInt();
        visibility = in.readInt();
        buttonEnabled = in.readByte() != 0;
        following = in.readByte() != 0;
    }

    public static final Creator<FriendActionModel> CREATOR = new Creator<FriendActionModel>() {
        @Override
        public FriendActionModel createFromParcel(Parcel in) {
            return new FriendActionModel(in);
        }

        @Override
        public FriendActionModel[] newArray(int size) {
            return new FriendActionModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(icon);
        dest.writeInt(visibility);
        dest.writeByte((byte) (buttonEnabled ? 1 : 0));
        dest.writeByte((byte) (following ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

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

    /**
     * Whether a friend request can be sent from the row (the share-with row's add menu).
     */
    public boolean canAddAsFriend() {
        return buttonEnabled;
    }

    public void setFollowing(boolean following) {
        this.following = following;
    }

    public boolean isFollowing() {
        return following;
    }
}
