/*
 * Builds a MediaPagerAdapter on a ViewPager inside a Robolectric activity and instantiates its
 * pages directly to see which layout each item gets. The type value on each ContentViewModel
 * selects the page: a photo view, a player view, or a "more media" root whose click reports its
 * item to the listener. The tests read getParent on the video item as set once its page exists and
 * as null after removeItem.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The full-screen media pager: photo, video and "more media" pages, each from its own delegate. */
@RunWith(RobolectricTestRunner.class)
public class MediaPagerAdapterTest {

    /**
     * Every item the listener reports through onItemSelected, in order.
     */
    private final List<ContentViewModel> selected = new ArrayList<>();

    /**
     * Builds the model around a ContentItem with a fixed 1.5 aspect ratio; the type argument
     * decides the page kind.
     */
    private static ContentViewModel item(String id, String url, String contentType, int type) {
        ContentItem content = new ContentItem();
        content.setId(id);
        content.setUrl(url);
        content.setContentType(contentType);
        content.setAspectRatio(1.5f);
        ContentViewModel model = new ContentViewModel();
        model.setItem(content);
        model.setType(type);
        return model;
    }

    /**
     * getViewPager hands back the pager under test; apart from onItemSelected, the other callbacks
     * do nothing.
     */
    private MediaPagerAdapter.Listener listener(ViewPager pager) {
        return new MediaPagerAdapter.Listener() {
            @Override public void onItemClicked(ContentViewModel item) { }
            @Override public int getCurrentPosition() { return 0; }
            @Override public void onItemSelected(ContentViewModel currentItem) { selected.add(currentItem); }
            @Override public void onVideoEnded() { }
            @Override public void onPlayRequested() { }
            @Override public void onPauseRequested() { }
            @Override public ViewPager getViewPager() { return pager; }
            @Override public void onProgressChanged(float progress) { }
        };
    }

    @Test
    public void eachItemGetsItsPageAndTheMorePageReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The same construction is repeated in both tests.
        MediaPagerAdapter adapter = new MediaPagerAdapter(new ScreenDTO(1080, 1920),
                ImageView.ScaleType.FIT_CENTER, R.color.black, listener(pager));
        ContentViewModel photo = item("c1", "https://example.invalid/photo.jpg", "img", 1023);
        ContentViewModel video = item("c2", "file:///sdcard/clip.mp4", "video", 1028);
        ContentViewModel more = item("c3", null, "img", 1098);
        List<ContentViewModel> items = new ArrayList<>();
        items.add(photo);
        items.add(video);
        items.add(more);
        adapter.setItems(items);

        // Each instantiateItem call adds its page to the pager and returns it, which is why the
        // pager ends with three children.
        View photoPage = (View) adapter.instantiateItem(pager, 0);
        View videoPage = (View) adapter.instantiateItem(pager, 1);
        View morePage = (View) adapter.instantiateItem(pager, 2);

        assertNotNull(photoPage.findViewById(R.id.img_vw_fullscreen_album_photo));
        assertNotNull(videoPage.findViewById(R.id.playerView));
        // Only the video page sets a parent on its item; the photo item stays without one.
        assertNotNull(video.getParent());
        assertNull(photo.getParent());
        // Clicking the more page's root reports that page's own item, exactly once.
        morePage.findViewById(R.id.vw_root_view_more_media).performClick();
        assertEquals(1, selected.size());
        assertSame(more, selected.get(0));
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void removingAVideoFreesItsPlayerAndDropsThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        MediaPagerAdapter adapter = new MediaPagerAdapter(new ScreenDTO(1080, 1920),
                ImageView.ScaleType.FIT_CENTER, R.color.black, listener(pager));
        ContentViewModel video = item("c2", "file:///sdcard/clip.mp4", "video", 1028);
        List<ContentViewModel> items = new ArrayList<>();
        items.add(video);
        adapter.setItems(items);
        // Builds the video page first, so there is a player attached for removeItem to free.
        adapter.instantiateItem(pager, 0);

        // After removal the item's parent is cleared and the adapter holds no items.
        adapter.removeItem(video);

        assertNull(video.getParent());
        assertEquals(0, adapter.getCount());
    }
}
