package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.Objects;

/**
 * One item of a photo album, a fiesta's detail list or the full-screen pager: its content and the
 * state of its row or page (view type, selection, sharing, a like in progress, the video player and
 * where it stopped). Two wrappers are equal when they hold the same content (or, without content,
 * the same id), so an item handed back from another screen is found again in a list.
 */
public class ContentWrapper implements Parcelable {

    public static final Creator<ContentWrapper> CREATOR = new Creator<ContentWrapper>() {
        @Override
        public ContentWrapper createFromParcel(Parcel in) {
            return new ContentWrapper(in);
        }

        @Override
        public ContentWrapper[] newArray(int size) {
            return new ContentWrapper[size];
        }
    };

    public String id;
    public int type;
    public Content content;
    public boolean selected;
    public boolean likeInProgress;
    public boolean shareable = true;
    public float shareAlpha = 1.0f;
    public boolean clickable = true;
    public long position;
    public boolean paused;
    // The page's player and tap surface live only while the page is shown; they are not parcelled.
    public ExoPlayer player;
    public View view;

    public ContentWrapper() {
    }

    public ContentWrapper(Parcel in) {
        id = in.readString();
        type = in.readInt();
        content = in.readParcelable(Content.class.getClassLoader());
        selected = in.readInt() != 0;
        shareable = in.readInt() != 0;
        shareAlpha = in.readFloat();
        clickable = in.readInt() != 0;
        position = in.readLong();
        paused = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeParcelable(content, flags);
        dest.writeInt(selected ? 1 : 0);
        dest.writeInt(shareable ? 1 : 0);
        dest.writeFloat(shareAlpha);
        dest.writeInt(clickable ? 1 : 0);
        dest.writeLong(position);
        dest.writeInt(paused ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getUrl() {
        return content != null ? content.getUrl() : null;
    }

    public String getLocalPath() {
        return content != null ? content.getLocalPath() : null;
    }

    public String getThumbnailUrl() {
        return content != null ? content.getThumbnailUrl() : null;
    }

    public String getContentType() {
        return content != null ? content.getContentType() : null;
    }

    public float getAspectRatio() {
        return content != null ? content.getAspectRatio() : 0f;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isLikeInProgress() {
        return likeInProgress;
    }

    public void setLikeInProgress(boolean likeInProgress) {
        this.likeInProgress = likeInProgress;
    }

    public boolean isShareable() {
        return shareable;
    }

    public void setShareable(boolean shareable) {
        this.shareable = shareable;
    }

    public float getShareAlpha() {
        return shareAlpha;
    }

    public void setShareAlpha(float shareAlpha) {
        this.shareAlpha = shareAlpha;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setView(View view) {
        this.view = view;
    }

    /**
     * The content's details as the album detail screens load them (a content's detail request):
     * its like count and whether the user likes it.
     */
    public Content getDetails() {
        return content;
    }

    /**
     * Takes the like count and like state of loaded details into this wrapper's content (as the
     * full-screen album screen does with a detail answer) and ends a pending like.
     */
    public void setDetails(Content details) {
        if (details == null || content == null) {
            return;
        }
        content.setLikes(details.getLikes());
        content.setAlreadyLiked(details.isAlreadyLiked());
        likeInProgress = false;
    }

    private String key() {
        return content != null ? content.getId() : id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ContentWrapper)) return false;
        String key = key();
        return key != null && key.equals(((ContentWrapper) o).key());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key());
    }
}
