/*
 * Binds one video post, built from the carousel test's JSON, to PhotoAtPlaceVideoViewHolder and
 * then hands the holder a real ExoPlayer. Checks that the player is attached to the view with the
 * post's content URL at volume 0, and that a like tap reaches the recording listener. Also checks
 * that stopping playback detaches the player and shows the thumbnail again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A video at a place in the home feed: it takes the feed's player, muted, at the video's address, hands
 * it back when its playback stops, and a like tap reaches the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoAtPlaceVideoViewHolderTest {

    @Test
    public void playsTheVideoOnTheFeedPlayerAndGivesItBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotosAtPlacesDTO dto = new Gson().fromJson(PhotosAtPlacesCarouselViewHolderTest.content(1, "video"), PhotosAtPlacesDTO.class);
        List<String> told = new ArrayList<>();
        PhotoAtPlaceVideoViewHolder holder = new PhotoAtPlaceVideoViewHolder(new FrameLayout(activity),
                new PhotosAtPlacesCarouselViewHolderTest.Recorder(told));
        holder.bind(new PlacePhotoItem(PhotoAtPlaceVM.Companion.fromPhotoAtPlace(dto, 0, 1), true, 0L));
        ExoPlayer player = new ExoPlayer.Builder(activity).build();

        // onPlayerReady attaches the player to the view, loads the video's address and mutes it.
        holder.onPlayerReady(player);
        assertSame(player, holder.getBinding().vwPlayer.getPlayer());
        assertEquals("http://img/c1.mp4", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(0f, player.getVolume(), 0f);

        holder.getBinding().footerBar.btnLike.performClick();
        assertEquals("[like c1]", told.toString());

        // Stopping playback takes the player off the view and shows the still thumbnail.
        holder.onPlaybackStopped();
        assertNull(holder.getBinding().vwPlayer.getPlayer());
        assertEquals(View.VISIBLE, holder.getBinding().vwThumbVideo.getVisibility());
        // The test created the player, so it releases it.
        player.release();
    }
}
