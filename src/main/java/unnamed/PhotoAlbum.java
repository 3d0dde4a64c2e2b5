package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.v2.GarveNexApplication;

import java.util.List;

/**
 * One photo album row: a fiesta album (its FiestaDto, the pictures of its collage, its contents)
 * or a chat album (the chat and the chat's name), or a file being uploaded into one (type 793: its
 * local path, content type and failed flag). Ordering and equality use the id alone.
 */
public class PhotoAlbum extends BaseModel implements Comparable<PhotoAlbum>, Parcelable {
    public static final Parcelable.Creator<PhotoAlbum> CREATOR = new Parcelable.Creator<PhotoAlbum>() {
        @Override
        public PhotoAlbum createFromParcel(Parcel parcel) {
            return new PhotoAlbum(parcel);
        }

        @Override
        public PhotoAlbum[] newArray(int size) {
            return new PhotoAlbum[size];
        }
    };
    public Long id;
    public FiestaDto fiesta;
    public ChatItem chat;
    public String chatName;
    public FriendRelation friendRelation;
    public CameraContent cameraContent;
    public List<ImageRequest> pictures;
    public List<ContentViewModel> contents;
    public String placeLabel;
    public int type;
    public boolean failed;
    public String contentType;
    public String localPath;

    @Override
    public int describeContents() {
        return 0;
    }

    public PhotoAlbum() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public FiestaDto getFiesta() {
        return this.fiesta;
    }

    public void setFiesta(FiestaDto fiesta) {
        this.fiesta = fiesta;
    }

    public ChatItem getChat() {
        return this.chat;
    }

    public void setChat(ChatItem chat) {
        this.chat = chat;
    }

    /** The chat's (or chat partner's) display name of a chat album. */
    public String getChatName() {
        return this.chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public FriendRelation getFriendRelation() {
        return this.friendRelation;
    }

    public void setFriendRelation(FriendRelation friendRelation) {
        this.friendRelation = friendRelation;
    }

    public CameraContent getCameraContent() {
        return this.cameraContent;
    }

    public void setCameraContent(CameraContent cameraContent) {
        this.cameraContent = cameraContent;
    }

    /** The images of the album's collage. */
    public List<ImageRequest> getPictures() {
        return this.pictures;
    }

    public void setPictures(List<ImageRequest> pictures) {
        this.pictures = pictures;
    }

    public void setContents(List<ContentViewModel> contents) {
        this.contents = contents;
    }

    /** The place (or country) label the album row computed. */
    public void setPlaceLabel(String placeLabel) {
        this.placeLabel = placeLabel;
    }

    /** The row type; 793 marks a file being uploaded. */
    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isFailed() {
        return this.failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public int compareTo(PhotoAlbum o) {
        // Throws NullPointerException if either item has a null id, unlike equals.
        return this.id.compareTo(o.getId());
    }

    @Override
    public boolean equals(Object obj) {
        // An item with a null id is never equal to anything, itself included.
        return (obj instanceof PhotoAlbum) && this.id != null && ((PhotoAlbum) obj).getId() != null && this.id.equals(((PhotoAlbum) obj).getId());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Long l = this.id;
        // writeLong cannot hold null, so a missing id is written as
        // GarveNexApplication.unsetValue; the read side uses readNullableLong.
        if (l == null) {
            l = Long.valueOf(GarveNexApplication.unsetValue);
        }
        out.writeLong(l.longValue());
        out.writeParcelable(this.fiesta, flags);
        out.writeParcelable(this.chat, flags);
        out.writeString(this.chatName);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    public PhotoAlbum(Parcel in) {
        this.id = GarveNexUtils.readNullableLong(in);
        this.fiesta = (FiestaDto) in.readParcelable(FiestaDto.class.getClassLoader());
        this.chat = (ChatItem) in.readParcelable(ChatItem.class.getClassLoader());
        this.chatName = in.readString();
    }
}
