/*
 * Builds a DelegatingPagerAdapter over one photo and one video ChatMedia, instantiates both pages
 * in a ViewPager and checks which inner adapter and holder serve each position. It also checks the
 * video page's tag and that the video media gets a video view. Finally it checks that the caption
 * EditText both shows and writes back the media's caption.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenCameraImageViewHolder;
import com.garvenex.v2.ui.viewholders.viewpagers.FullScreenCameraVideoViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The camera preview pager: a photo page and a video page, and the caption typed on a page goes to its media. */
@RunWith(RobolectricTestRunner.class)
public class DelegatingPagerAdapterTest {

    /**
     * Sets the id, uri and type; the assertions below tie type 102 to the image holder and -1 to
     * the video holder.
     */
    private static ChatMedia media(long id, String uri, int type) {
        ChatMedia media = new ChatMedia();
        media.setVmId(id);
        media.setUri(Uri.parse(uri));
        media.setType(type);
        return media;
    }

    @Test
    public void photoAndVideoGetTheirPagesAndTheCaptionGoesToTheMedia() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A callback whose position is fixed at 0 and which ignores taps.
        DelegatingPagerAdapter adapter = new DelegatingPagerAdapter(new DelegatingPagerAdapter.PageCallback() {
            @Override public int getCurrentPosition() { return 0; }
            @Override public void onMediaTapped() { }
        });
        ChatMedia photo = media(7L, "file:///sdcard/DCIM/photo.jpg", 102);
        photo.setCaption("first");
        ChatMedia video = media(8L, "file:///sdcard/DCIM/clip.mp4", -1);
        List<ChatMedia> items = new ArrayList<>();
        items.add(photo);
        items.add(video);
        adapter.setItems(items);

        View photoPage = (View) adapter.instantiateItem(pager, 0);
        View videoPage = (View) adapter.instantiateItem(pager, 1);

        // Position 0 is the special item and is served by primaryAdapter; position 1 is served by
        // secondaryAdapter.
        assertTrue(adapter.isSpecialItemAt(0));
        assertTrue(adapter.primaryAdapter.getViewHolder(0) instanceof FullScreenCameraImageViewHolder);
        assertTrue(adapter.secondaryAdapter.getViewHolder(1) instanceof FullScreenCameraVideoViewHolder);
        // The video page is tagged with its media's vm id, 8.
        assertEquals(Long.valueOf(8L), videoPage.getTag());
        assertNotNull(video.getVideoView());
        EditText caption = photoPage.findViewById(R.id.ed_txt_caption);
        assertEquals("first", caption.getText().toString());
        // Typing in the field updates the media's caption directly, with no separate save step.
        caption.setText("at the beach");
        assertEquals("at the beach", photo.getCaption());
    }
}
