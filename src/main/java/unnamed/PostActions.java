/*
 * Holds eight fixed permission flags for one wall post and carries them between components as a
 * Parcelable. Getters only read the final fields. The parcel form is one byte per flag, written
 * and read in the constructor's parameter order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user may do with one wall post, as the server's "posts" privileges grant it
 * (PermissionMapper builds it); the wall rows and the full-screen wall enable their buttons and
 * menu entries from it.
 */
public class PostActions implements Parcelable {
    /**
     * All eight flags are final, so an instance never changes after it is built or unparceled.
     */
    public final boolean delete;
    public final boolean addToFiestas;
    public final boolean reportSpam;
    public final boolean reportInappropriate;
    public final boolean commentsEnabled;
    public final boolean likesEnabled;
    /**
     * A separate flag from likesEnabled; each has its own getter and its own byte in the parcel.
     */
    public final boolean likeEnabled;
    public final boolean shareEnabled;

    public PostActions(boolean delete, boolean addToFiestas, boolean reportSpam, boolean reportInappropriate,
                       boolean commentsEnabled, boolean likesEnabled, boolean likeEnabled, boolean shareEnabled) {
        this.delete = delete;
        this.addToFiestas = addToFiestas;
        this.reportSpam = reportSpam;
        this.reportInappropriate = reportInappropriate;
        this.commentsEnabled = commentsEnabled;
        this.likesEnabled = likesEnabled;
        this.likeEnabled = likeEnabled;
        this.shareEnabled = shareEnabled;
    }

    public PostActions(Parcel in) {
        // Reads eight bytes in the order writeToParcel writes them, and any nonzero byte counts as
        // true. Reordering either side would move flags into the wrong fields.
        this(in.readByte() != 0, in.readByte() != 0, in.readByte() != 0, in.readByte() != 0,
                in.readByte() != 0, in.readByte() != 0, in.readByte() != 0, in.readByte() != 0);
    }

    /**
     * The standard Parcelable creator, which rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PostActions> CREATOR = new Creator<PostActions>() {
        @Override
        public PostActions createFromParcel(Parcel in) {
            return new PostActions(in);
        }

        @Override
        public PostActions[] newArray(int size) {
            return new PostActions[size];
        }
    };

    public boolean canDelete() {
        return delete;
    }

    public boolean canAddToFiestas() {
        return addToFiestas;
    }

    public boolean canReportSpam() {
        return reportSpam;
    }

    public boolean canReportInappropriate() {
        return reportInappropriate;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public boolean isLikesEnabled() {
        return likesEnabled;
    }

    public boolean isLikeEnabled() {
        return likeEnabled;
    }

    public boolean isShareEnabled() {
        return shareEnabled;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The array order must match the constructor's parameter order. With only delete granted,
        // the bytes written are 1, 0, 0, 0, 0, 0, 0, 0.
        for (boolean flag : new boolean[]{delete, addToFiestas, reportSpam, reportInappropriate,
                commentsEnabled, likesEnabled, likeEnabled, shareEnabled}) {
            dest.writeByte((byte) (flag ? 1 : 0));
        }
    }
}
