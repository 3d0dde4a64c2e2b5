package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import android.view.View;

/**
 * One media row of a full-screen pager or grid (ContentItem3, ContentViewModel): the content it
 * shows, the image request that draws it, the player of a video, its selection, its order stamp
 * and the view it is bound to.
 */
public interface LineItemContract {
    void setSource(ImageRequest source);

    ImageRequest getSource();

    ContentItem getToken();

    void setDetail(ExoPlayer detail);

    void setSelected(boolean selected);

    boolean isSelected();

    void setTimestamp(Long timestamp);

    Long getTimestamp();

    void setItemView(View view);

    void setPaused(boolean paused);

    boolean isPaused();
}
