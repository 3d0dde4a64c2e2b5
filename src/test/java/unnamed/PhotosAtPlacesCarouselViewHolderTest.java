/*
 * Fetches one page of photos-at-places posts from a mock web server through LocationWizardSingle
 * and binds the first post to PhotosAtPlacesCarouselViewHolder inside a real activity. It checks
 * the header, the counter and the page fragments. A swipe to the second page must update the
 * counter and move the like tap to the second content. A Recorder logs what the holder tells
 * HomeAdapter.HomePhotosAtPlacesListener; both the Recorder and content() are reused by the video
 * holder test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home photos-at-places carousel: the posts are fetched from the server, one post shows its owner,
 * place and counts over a pager of its photo and video, a swipe rebinds the counter, and taps reach the
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotosAtPlacesCarouselViewHolderTest {

    static String content(int n, String type) {
        return "{\"id\":\"c" + n + "\",\"owner\":{\"id\":\"u1\",\"firstName\":\"ana\",\"profilePicture\":{\"url\":\"http://img/a.jpg\"}},"
                + "\"contentUrl\":\"http://img/c" + n + ".mp4\",\"tookAt\":1700000000000,\"width\":100,\"height\":100,\"aspectRatio\":1.0,"
                + "\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"},\"thumbUrl\":\"http://img/t" + n + ".jpg\",\"contentType\":\"" + type + "\","
                + "\"text\":\"Night out\",\"socialInteraction\":{\"comments\":3,\"likes\":7,\"alreadyLiked\":false,\"contentShareable\":true},"
                + "\"fiestaSession\":{}}";
    }

    /**
     * A fresh server for each test, with its single reply queued before start.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // One folder holding two contents, an image c1 and a video c2, with noMoreData true.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"contents\":[{\"contentQty\":2,\"contents\":["
                + content(1, "img") + "," + content(2, "video") + "]}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void showsAPostFromTheServerAndReportsSwipesAndTaps() throws Exception {
        PeopleAtPlacesQueryParams params = new PeopleAtPlacesQueryParams(LocationScope.GLOBAL, 18, 1, "GLOBAL", 0L, null, null, false);
        // blockingGet runs the request and waits on the test thread, so the posts are ready before
        // the holder is built.
        List<PhotoAtPlaceVM> posts = PhotoAtPlaceVM.Companion.fromContentFolders(new LocationWizardSingle(params).blockingGet().getElements());
        assertTrue(server.takeRequest().getPath().startsWith("/api/v2/places/contentsatplaces?"));

        List<String> told = new ArrayList<>();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The holder is given this fragment, added to the activity first, to host the pager's page
        // fragments.
        Fragment host = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // The list's context carries the app theme, so layouts inflated from it use that theme.
        FrameLayout list = new FrameLayout(new ContextThemeWrapper(activity, R.style.AppTheme));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(list);
        PhotosAtPlacesCarouselViewHolder holder = new PhotosAtPlacesCarouselViewHolder(list, new Recorder(told), host);
        list.addView(holder.itemView);
        holder.bind(new PlacePhotoItem(posts.get(0), true, 0L));
        // Runs the posted pager work, so pages and texts are set before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        HomePhotosCarouselBinding binding = holder.getBinding();
        assertEquals(2, binding.viewPager.getAdapter().getItemCount());
        assertTrue(holder.adapter.getFragmentAt(0) instanceof PlacePhotoFragment);
        assertNull(holder.getCurrentFragment());
        // The first name ana is shown capitalised.
        assertEquals("Ana", binding.txtVwUserName.getText().toString());
        assertEquals("Blue Bar", binding.txtVwPlaceName.getText().toString());
        // The counter is the page number over the page count: 1/2 on the first page.
        assertEquals("1/2", binding.txtContentCount.getText().toString());
        assertEquals(ResourceUtils.getString(R.string.btn_comments_count, 3), binding.layoutActions.btnComments.getText().toString());

        // Jumps straight to page 1 without smooth scrolling; idling then lets the page callback
        // rebind the counter to 2/2.
        binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/2", binding.txtContentCount.getText().toString());
        // The like now concerns c2, the content on the visible page.
        binding.layoutActions.btnLike.performClick();
        // The pager reports its first page when it is first laid out, then the swipe.
        assertEquals("[range -1 0, range -1 1, like c2]", told.toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes down what the carousel tells its listener. */
    static final class Recorder implements HomeAdapter.HomePhotosAtPlacesListener {
        /**
         * The list belongs to the test, which compares its text after the taps.
         */
        final List<String> told;

        Recorder(List<String> told) {
            this.told = told;
        }

        @Override public void onPhotoRangeChanged(int adapterPosition, int page) { told.add("range " + adapterPosition + " " + page); }
        @Override public void onSeeAllClicked() { told.add("mute"); }
        @Override public void onPhotoSelected(PhotoAtPlaceVM photoAtPlaceVM) { told.add("photo " + photoAtPlaceVM.getId()); }
        @Override public void onShareClicked(ContentItem c, int comments, int likes, boolean liked) { told.add("comments " + c.getId()); }
        @Override public void onCommentClicked(ContentItem c, int comments, int likes, boolean liked) { told.add("likes " + c.getId()); }
        @Override public void onLikeClicked(ContentItem c, int comments, int likes, boolean liked) { told.add("comment row " + c.getId()); }
        @Override public void onContentClicked(ContentItem c) { told.add("like " + c.getId()); }
        @Override public void onContentSaved(ContentItem c) { told.add("place " + c.getId()); }
        @Override public void onContentDetailsClicked(ContentItem c) { told.add("share " + c.getId()); }
        @Override public void onLinkClicked(String userId) { told.add("user " + userId); }
    }
}
