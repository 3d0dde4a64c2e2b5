/*
 * Holds one media entry of a list. Its identity is a ProfilePicture key or a ContentItem token,
 * and it also keeps an image source, a thumbnail, a player and per-item UI state such as selection
 * and pause. Equality and ordering use the key when both sides have one and fall back to the
 * token. Only key, source, thumbnail and token survive parceling. Player, view, timestamp,
 * selected and paused keep their field defaults in a copy rebuilt from a Parcel.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class ContentItem3 extends ContentItem2 implements Comparable<ContentItem3>, Parcelable, LineItemContract {

    public ProfilePicture key;
    public ContentItem token;
    public ImageRequest source2;
    public Bitmap thumbnail;
    public ExoPlayer detail;
    public Long timestamp = 0L;
    public boolean selected = false;
    /** The user paused this item's video (the full-screen video page); a paused page does not autoplay. */
    public boolean paused;
    public View itemView;

    public ContentItem3() {
    }

    @Override
    public void setSource(ImageRequest source) {
        this.source2 = source;
    }

    @Override
    public ContentItem getToken() {
        return token;
    }

    @Override
    public void setDetail(ExoPlayer detail) {
        this.detail = detail;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return this.selected;
    }
    @Override
    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public int compareTo(ContentItem3 contentItem) {
        // Keys are compared by server id. If either key is null, the tokens are compared instead,
        // and if either token is also null the items rank equal with 0.
        if (contentItem.getKey() != null && getKey() != null) {
            return getKey().getServerId().compareTo(contentItem.getKey().getServerId());
        } else if (contentItem.getToken() != null && getToken() != null) {
            return getToken().compareTo(contentItem.getToken());
        }
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ContentItem3) {
            ContentItem3 item = (ContentItem3) obj;
            // A key missing on either side falls through to the token comparison, so two items
            // with neither key nor token are not equal.
            if (key != null && item.getKey() != null) {
                return key != null && item.getKey() != null && key.equals(item.getKey());
            } else {
                return (token != null && item.getToken() != null && token.equals(item.getToken()));
            }
        }
        return false;
    }

    @Override
    public void setItemView(View view) {
        this.itemView = view;
    }

    public ExoPlayer getDetail() {
        return detail;
    }

    public ProfilePicture getKey() {
        return key;
    }

    public View getItemView() {
        return this.itemView;
    }

    @Override
    public ImageRequest getSource() {
        return this.source2;
    }

    public void setToken(ContentItem token) {
        this.token = token;
    }

    public void setKey(ProfilePicture key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order: key, source, thumbnail, token.
        dest.writeParcelable(this.key, flags);
        dest.writeParcelable(this.source2, flags);
        dest.writeParcelable(this.thumbnail, flags);
        dest.writeParcelable(this.token, flags);
    }

    public ContentItem3(Parcel in) {
        this.key = (ProfilePicture) in.readParcelable(ProfilePicture.class.getClassLoader());
        this.source2 = in.readParcelable(ImageRequest.class.getClassLoader());
        this.thumbnail = in.readParcelable(Bitmap.class.getClassLoader());
        this.token = in.readParcelable(ContentItem.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild items from a Parcel through the Parcel constructor, and to
     * allocate typed arrays.
     */
    public static final Creator<ContentItem3> CREATOR = new Creator<ContentItem3>() {
        @Override
        public ContentItem3 createFromParcel(Parcel source) {
            return new ContentItem3(source);
        }

        @Override
        public ContentItem3[] newArray(int size) {
            return new ContentItem3[size];
        }
    };
}
