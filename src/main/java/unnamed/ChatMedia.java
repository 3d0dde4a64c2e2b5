/*
 * Holds one chat media item as a mutable, Parcelable list entry: its URI, media and privacy
 * strings, caption, rotation, filter and light settings, file size and name, plus optional View,
 * VideoView and Bitmap references, with getType supplying the ListItem3 view type. Equality and
 * hashing rest only on vmId, so items with the same id count as one whatever their other fields
 * hold. writeToParcel and the nested Creator share a fixed field order that acts as the wire
 * format, and view and videoView are never written, so they come back null after a round trip.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.VideoView;

import java.util.Objects;

public final class ChatMedia implements Parcelable, ListItem3 {
    /**
     * Parcelable entry point that Android uses to rebuild instances; it reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChatMedia> CREATOR = new Creator();

    /**
     * The only field equals and hashCode look at, so changing it while the item sits in a hash set
     * or map leaves the entry under its old hash.
     */
    public Long vmId;

    public Uri uri;

    public String mediaType;

    public int videoVisibility;

    public String privacyType;

    public String caption;

    public boolean keepForNHrs;

    public int rotation;

    public Uri photoWithFilterUri;

    public int filterPosition;

    public int lightValue;

    public boolean socialActionsHidden;

    public String sourceType;

    public String localPath;

    /**
     * Kept only in memory: writeToParcel skips it and the Creator passes no value for it, so it is
     * null after unparcelling.
     */
    public View view;

    /**
     * Like view, held in memory only and absent after a parcel round trip.
     */
    public VideoView videoView;

    /**
     * Unlike view and videoView, this travels through the parcel via writeParcelable.
     */
    public Bitmap bitmap;

    public String name;

    public boolean fileSizeExceed;

    public long fileSize;

    /**
     * Reported by getType and printed by toString; the mask constructor defaults it to -1 while
     * every other default is null, 0 or false.
     */
    public int type;

    /**
     * Mask 524287 is 2^19 - 1, setting all 19 parameter bits, so every argument given here is
     * discarded for its default and the result has type -1 and everything else null, 0 or false.
     */
    public ChatMedia() {
        this(null, null, null, 0, null, null, false, 0, null, 0, 0, false, null, null, null, null, false, 0, 0, 524287, null);
    }

    /**
     * Assigns all 19 values as given with no checks; view and videoView have no parameter and
     * start null.
     */
    public ChatMedia(Long vmId, Uri uri, String mediaType, int videoVisibility, String privacyType, String caption, boolean keepForNHrs, int rotation, Uri photoWithFilterUri, int filterPosition, int lightValue, boolean socialActionsHidden, String sourceType, String localPath, Bitmap bitmap, String name, boolean fileSizeExceed, long fileSize, int type) {
        this.vmId = vmId;
        this.uri = uri;
        this.mediaType = mediaType;
        this.videoVisibility = videoVisibility;
        this.privacyType = privacyType;
        this.caption = caption;
        this.keepForNHrs = keepForNHrs;
        this.rotation = rotation;
        this.photoWithFilterUri = photoWithFilterUri;
        this.filterPosition = filterPosition;
        this.lightValue = lightValue;
        this.socialActionsHidden = socialActionsHidden;
        this.sourceType = sourceType;
        this.localPath = localPath;
        this.bitmap = bitmap;
        this.name = name;
        this.fileSizeExceed = fileSizeExceed;
        this.fileSize = fileSize;
        this.type = type;
    }

    // Each bit set in defaultsMask replaces the matching argument with its default value.
    public ChatMedia(Long vmId, Uri uri, String mediaType, int videoVisibility, String privacyType, String caption, boolean keepForNHrs, int rotation, Uri photoWithFilterUri, int filterPosition, int lightValue, boolean socialActionsHidden, String sourceType, String localPath, Bitmap bitmap, String name, boolean fileSizeExceed, long fileSize, int type, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit k matches parameter k counting from 0, e.g. mask 6 (2 + 4) resets uri and mediaType
        // and keeps the rest, and mask 262144 alone resets only type to -1; marker is never read.
        this((defaultsMask & 1) != 0 ? null : vmId, (defaultsMask & 2) != 0 ? null : uri, (defaultsMask & 4) != 0 ? null : mediaType, (defaultsMask & 8) != 0 ? 0 : videoVisibility, (defaultsMask & 16) != 0 ? null : privacyType, (defaultsMask & 32) != 0 ? null : caption, (defaultsMask & 64) != 0 ? false : keepForNHrs, (defaultsMask & 128) != 0 ? 0 : rotation, (defaultsMask & 256) != 0 ? null : photoWithFilterUri, (defaultsMask & 512) != 0 ? 0 : filterPosition, (defaultsMask & 1024) != 0 ? 0 : lightValue, (defaultsMask & 2048) != 0 ? false : socialActionsHidden, (defaultsMask & 4096) != 0 ? null : sourceType, (defaultsMask & 8192) != 0 ? null : localPath, (defaultsMask & 16384) != 0 ? null : bitmap, (defaultsMask & 32768) != 0 ? null : name, (defaultsMask & 65536) != 0 ? false : fileSizeExceed, (defaultsMask & 131072) != 0 ? 0L : fileSize, (defaultsMask & 262144) != 0 ? -1 : type);
    }

    public final void setFileSizeExceed(boolean fileSizeExceed) {
        this.fileSizeExceed = fileSizeExceed;
    }

    public final void setFilterPosition(int filterPosition) {
        this.filterPosition = filterPosition;
    }

    public final void setKeepForNHrs(boolean keepForNHrs) {
        this.keepForNHrs = keepForNHrs;
    }

    public final void setLightValue(int lightValue) {
        this.lightValue = lightValue;
    }

    public final void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public final void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPhotoWithFilterUri(Uri photoWithFilterUri) {
        this.photoWithFilterUri = photoWithFilterUri;
    }

    public final void setPrivacyType(String privacyType) {
        this.privacyType = privacyType;
    }

    public final void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final void setSocialActionsHidden(boolean socialActionsHidden) {
        this.socialActionsHidden = socialActionsHidden;
    }

    public final void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final void setVideoView(VideoView videoView) {
        this.videoView = videoView;
    }

    public final void setVideoVisibility(int videoVisibility) {
        this.videoVisibility = videoVisibility;
    }

    public final void setVmId(Long vmId) {
        this.vmId = vmId;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final String getCaption() {
        return this.caption;
    }

    public final long getFileSize() {
        return this.fileSize;
    }

    public final boolean getFileSizeExceed() {
        return this.fileSizeExceed;
    }

    public final int getFilterPosition() {
        return this.filterPosition;
    }

    // Two items are equal when their view-model ids are equal.
    @Override
    public boolean equals(Object obj) {
        // Example: vmId 5L on both sides gives true even if uri or caption differ; this.vmId 5L
        // against other.vmId null gives false through Long.equals(null).
        ChatMedia other = obj instanceof ChatMedia ? (ChatMedia) obj : null;
        Long otherVmId = null;
        if (other != null) {
            otherVmId = other.vmId;
        }
        // An item with a null vmId equals only itself, and nothing equals a non-ChatMedia object.
        return other != null && (this.vmId == null ? other == this : this.vmId.equals(otherVmId));
    }

    public final int getLightValue() {
        return this.lightValue;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public final String getLocalPath() {
        return this.localPath;
    }

    public final String getMediaType() {
        return this.mediaType;
    }

    public final String getName() {
        return this.name;
    }

    public final Uri getPhotoWithFilterUri() {
        return this.photoWithFilterUri;
    }

    public final String getPrivacyType() {
        return this.privacyType;
    }

    public final int getRotation() {
        return this.rotation;
    }

    public final String getSourceType() {
        return this.sourceType;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final View getView() {
        return this.view;
    }

    public final VideoView getVideoView() {
        return this.videoView;
    }

    public final int getVideoVisibility() {
        return this.videoVisibility;
    }

    public final Long getVmId() {
        return this.vmId;
    }

    public final boolean getKeepForNHrs() {
        return this.keepForNHrs;
    }

    public final boolean getSocialActionsHidden() {
        return this.socialActionsHidden;
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A null vmId hashes to 0 through Objects.hashCode; items equal by vmId always share a hash.
     */
    @Override
    public int hashCode() {
        // Only vmId, the one field equals looks at.
        return Objects.hashCode(this.vmId);
    }

    /**
     * Output opens with the label CameraMiniatureVM and lists every field except view and
     * videoView, reading type through getType.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("CameraMiniatureVM(vmId=");
        builder.append(this.vmId);
        builder.append(", uri=");
        builder.append(this.uri);
        builder.append(", mediaType=");
        builder.append(this.mediaType);
        builder.append(", videoVisibility=");
        builder.append(this.videoVisibility);
        builder.append(", privacyType=");
        builder.append(this.privacyType);
        builder.append(", caption=");
        builder.append(this.caption);
        builder.append(", isKeepForNHrs=");
        builder.append(this.keepForNHrs);
        builder.append(", rotation=");
        builder.append(this.rotation);
        builder.append(", photoWithFilterUri=");
        builder.append(this.photoWithFilterUri);
        builder.append(", filterPosition=");
        builder.append(this.filterPosition);
        builder.append(", lightValue=");
        builder.append(this.lightValue);
        builder.append(", isSocialActionsHidden=");
        builder.append(this.socialActionsHidden);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", localPath=");
        builder.append(this.localPath);
        builder.append(", bitmap=");
        builder.append(this.bitmap);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", fileSizeExceed=");
        builder.append(this.fileSizeExceed);
        builder.append(", fileSize=");
        builder.append(this.fileSize);
        builder.append(", type=");
        builder.append(this.getType());
        builder.append(')');
        return builder.toString();
    }

    /**
     * Field order here is the wire format: Creator.createFromParcel reads the same values in the
     * same sequence, so adding, removing or moving a field means changing both.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Long vmId = this.vmId;
        // vmId may be null, so a 0 flag stands for null and a 1 flag comes before the long, e.g.
        // vmId 7 is written as int 1 then long 7.
        if (vmId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(vmId);
        }

        // Uri and Bitmap go through writeParcelable, which records their class so readParcelable
        // can rebuild them with a class loader.
        out.writeParcelable(this.uri, flags);
        out.writeString(this.mediaType);
        out.writeInt(this.videoVisibility);
        out.writeString(this.privacyType);
        out.writeString(this.caption);
        // Booleans go out as ints 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(this.keepForNHrs ? 1 : 0);
        out.writeInt(this.rotation);
        out.writeParcelable(this.photoWithFilterUri, flags);
        out.writeInt(this.filterPosition);
        out.writeInt(this.lightValue);
        out.writeInt(this.socialActionsHidden ? 1 : 0);
        out.writeString(this.sourceType);
        out.writeString(this.localPath);
        out.writeParcelable(this.bitmap, flags);
        out.writeString(this.name);
        out.writeInt(this.fileSizeExceed ? 1 : 0);
        out.writeLong(this.fileSize);
        out.writeInt(this.type);
    }

    /**
     * Rebuilds items through the full 19-argument constructor, so type is read from the parcel
     * instead of taking the -1 default.
     */
    private static final class Creator implements Parcelable.Creator<ChatMedia> {
        @Override
        public final ChatMedia createFromParcel(Parcel parcel) {
            Long vmId;
            // Matches the presence flag from writeToParcel: 0 means no long follows and vmId stays
            // null.
            if (parcel.readInt() == 0) {
                vmId = null;
            } else {
                vmId = parcel.readLong();
            }

            // Java evaluates arguments left to right, which is what makes these inline reads
            // consume the parcel in write order; reordering them shifts every later value.
            return new ChatMedia(vmId, (Uri) parcel.readParcelable(ChatMedia.class.getClassLoader()), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt(), (Uri) parcel.readParcelable(ChatMedia.class.getClassLoader()), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0, parcel.readString(), parcel.readString(), (Bitmap) parcel.readParcelable(ChatMedia.class.getClassLoader()), parcel.readString(), parcel.readInt() != 0, parcel.readLong(), parcel.readInt());
        }

        @Override
        public final ChatMedia[] newArray(int size) {
            return new ChatMedia[size];
        }
    }
}
