package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Readies the app's shared player (GarveNexApplication.getAppComponent) for one video of the home
 * photos at places carousel (PlaceVideoFragment, PhotoAtPlaceVideoViewHolder).
 */
public final class ScreenSize {

    private ScreenSize() {
    }

    /**
     * Loads the video at url (nothing is loaded without one), muted (volume 0) or at full volume,
     * and starts it at position ms.
     */
    public static void preparePlayer(Player player, String url, boolean muted, long position) {
        if (url != null) {
            player.setMediaItem(MediaItem.fromUri(url));
        }
        player.setVolume(muted ? 0F : 1F);
        player.seekTo(position);
        player.prepare();
    }
}
