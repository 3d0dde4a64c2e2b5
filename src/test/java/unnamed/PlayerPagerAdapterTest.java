/*
 * Checks how PlayerPagerAdapter builds and tears down pager pages, using Robolectric views and a
 * PagerHost whose callbacks do nothing and whose current position is 0. The first two tests call
 * instantiateItem and destroyItem directly. The last test attaches the adapter to a laid-out
 * ViewPager and removes an item, to check that the pager refreshes its children.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The full-screen album pager: video pages play in their own player, photos get the zoomable page. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPagerAdapterTest {

    /**
     * Every wrapper gets an aspect ratio of 1.5; only the URL, content type and wrapper type vary
     * between tests.
     */
    private static ContentWrapper wrapper(String url, String contentType, int type) {
        Content content = new Content();
        content.setUrl(url);
        content.setContentType(contentType);
        content.setAspectRatio(1.5f);
        ContentWrapper wrapper = new ContentWrapper();
        wrapper.setContent(content);
        wrapper.setType(type);
        return wrapper;
    }

    /**
     * getViewPager returns the pager under test, the one that instantiateItem adds pages to.
     */
    private static PlayerPagerAdapter.PagerHost host(ViewPager pager) {
        return new PlayerPagerAdapter.PagerHost() {
            @Override public ViewPager getViewPager() { return pager; }
            @Override public void onItemClick(ContentWrapper item) { }
            @Override public void onItemPlay(ContentWrapper item) { }
            @Override public void onPlaybackEnded() { }
            @Override public void onPageLoaded() { }
            @Override public int getCurrentPosition() { return 0; }
        };
    }

    @Test
    public void videoAndPhotoPagesAreBuiltByTheirOwnDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        PlayerPagerAdapter adapter = new PlayerPagerAdapter(host(pager), new ScreenDTO(1080, 1920));
        ContentWrapper video = wrapper("file:///sdcard/clip.mp4", "video", 1028);
        ContentWrapper photo = wrapper("https://example.invalid/photo.jpg", "img", 1023);
        List<ContentWrapper> items = new ArrayList<>();
        items.add(video);
        items.add(photo);
        adapter.addItems(items);

        // instantiateItem adds each page to the pager, which is why the pager has two children
        // afterwards.
        View videoPage = (View) adapter.instantiateItem(pager, 0);
        View photoPage = (View) adapter.instantiateItem(pager, 1);

        assertNotNull(videoPage.findViewById(R.id.playerView));
        // A video page attaches a player to its wrapper; a photo page leaves the player null.
        assertNotNull(video.getPlayer());
        assertNotNull(photoPage.findViewById(R.id.img_vw_fullscreen_album_photo));
        assertNull(photo.getPlayer());
        assertEquals(2, pager.getChildCount());
    }

    @Test
    public void destroyingAVideoPageKeepsItsPositionAndFreesThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        PlayerPagerAdapter adapter = new PlayerPagerAdapter(host(pager), new ScreenDTO(1080, 1920));
        ContentWrapper video = wrapper("file:///sdcard/clip.mp4", "video", 1028);
        // The playback position of 4000, set before the page exists, must survive the page being
        // destroyed.
        video.setPosition(4000);
        List<ContentWrapper> items = new ArrayList<>();
        items.add(video);
        adapter.addItems(items);

        Object page = adapter.instantiateItem(pager, 0);
        // Destroying the page must clear the wrapper's player and remove the page from the pager,
        // while the position stays as it was.
        adapter.destroyItem(pager, 0, page);

        assertNull(video.getPlayer());
        assertEquals(4000, video.getPosition());
        assertEquals(0, pager.getChildCount());
    }

    @Test
    public void removingTheLastItemRefreshesThePagerWithoutACrash() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        PlayerPagerAdapter adapter = new PlayerPagerAdapter(host(pager), new ScreenDTO(1080, 1920));
        ContentWrapper first = wrapper("https://example.invalid/first.jpg", "img", 1023);
        ContentWrapper last = wrapper("https://example.invalid/last.jpg", "img", 1023);
        List<ContentWrapper> items = new ArrayList<>();
        items.add(first);
        items.add(last);
        adapter.addItems(items);
        // setAdapter, then an exact 1080 by 1920 measure and layout, so the pager creates a page
        // for each of the two items.
        pager.setAdapter(adapter);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        assertEquals(2, pager.getChildCount());

        List<ContentWrapper> deleted = new ArrayList<>();
        deleted.add(last);
        // Removing the second item must refresh the pager down to one child without an exception
        // during the update.
        adapter.removeItems(deleted);

        assertEquals(1, pager.getChildCount());
    }
}
