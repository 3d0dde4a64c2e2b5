package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wall post as the wall lists show it (WallPostMappingKt builds it): the post, the actions its
 * permission grants, and where the post stands in its upload from this device. A post read from
 * the server has no upload status; one posted here goes compressing, temp_post, then retry /
 * retry_fail until success (UploadWorker, RetryUploadWorker).
 */
public class EventItem implements Parcelable, ApplicantModel {
    public Post post;
    public PostActions permissions;
    /**
     * The current user's relation to the post's author (its sources give the name's badge); set
     * where the wall rows are built, none until then.
     */
    public Relationship sourceInfo;

    public EventItem() {
    }

    public EventItem(Parcel in) {
        post = in.readParcelable(Post.class.getClassLoader());
        permissions = in.readParcelable(PostActions.class.getClassLoader());
    }

    public static final Creator<EventItem> CREATOR = new Creator<EventItem>() {
        @Override
        public EventItem createFromParcel(Parcel in) {
            return new EventItem(in);
        }

        @Override
        public EventItem[] newArray(int size) {
            return new EventItem[size];
        }
    };

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public PostActions getPermissions() {
        return permissions;
    }

    public void setPermissions(PostActions permissions) {
        this.permissions = permissions;
    }

    private String uploadStatus() {
        return post != null ? post.getUploadStatus() : null;
    }

    private boolean hasStatus(UploadStatus status) {
        return status.getStatus().equals(uploadStatus());
    }

    /** Posted from this device and not yet on the server. */
    public boolean isLocal() {
        return uploadStatus() != null && !hasStatus(UploadStatus.SUCCESS);
    }

    /** Going through the upload from this device (success ends it). */
    public boolean isUploading() {
        return isLocal();
    }

    /** An upload attempt has ended: it is being retried, has failed or has succeeded. */
    public boolean isUploadComplete() {
        return hasStatus(UploadStatus.RETRY) || hasStatus(UploadStatus.RETRY_FAIL) || hasStatus(UploadStatus.SUCCESS);
    }

    /** The upload cannot finish: its compression or its last retry failed, or the file is too big. */
    public boolean isFailed() {
        return hasStatus(UploadStatus.COMPRESSION_FAILED) || hasStatus(UploadStatus.RETRY_FAIL)
                || hasStatus(UploadStatus.OVER_MAX_SIZE) || hasStatus(UploadStatus.OVER_MAX_SIZE_NOTIFICATION);
    }

    /** The upload waits to go out: the media is being compressed, is a temporary post or is queued for a retry. */
    public boolean isPending() {
        return hasStatus(UploadStatus.COMPRESSING) || hasStatus(UploadStatus.TEMP_POST) || hasStatus(UploadStatus.RETRY);
    }

    public Relationship getSourceInfo() {
        return sourceInfo;
    }

    /** The temporary post shown until its media reaches the server. */
    public boolean isPlaceholder() {
        return hasStatus(UploadStatus.TEMP_POST);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(post, flags);
        dest.writeParcelable(permissions, flags);
    }
}
