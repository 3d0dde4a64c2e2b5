package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

/**
 * The fullscreen album pager's presenter: the album's calls plus the pager's players and the
 * caption of the page in view.
 */
public interface MediaActionListener extends AlbumContract {

    /** The pager's first list: each item typed as a video or a photo page, then shown. */
    void onMediaListLoaded(List<ContentWrapper> items);

    void pausePlayer(ExoPlayer player);

    void startPlayer(ExoPlayer player);

    /** The page at position plays; its neighbours pause. */
    void updatePlayback(List<ContentWrapper> items, int position);

    void releasePlayers(List<ContentWrapper> items);

    /** The caption, date, owner, place, counters and privacy of the page in view. */
    void bindPhotoItem(ContentWrapper contentWrapper);
}
