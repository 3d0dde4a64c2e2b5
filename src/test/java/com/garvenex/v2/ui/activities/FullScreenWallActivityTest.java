/*
 * Checks the full-screen wall. Opened with a list of wall posts, it shows the current post's
 * caption, owner and like count. A tap on the heart posts a like, after which the post's token
 * records the returned like id and the count rises. A second test checks that tapping the owner of
 * a post with no owner set starts no activity. One server is shared by the class, and its
 * dispatcher answers by path.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.ContentItem;
import unnamed.EventItem;
import unnamed.Person;
import unnamed.Post;
import unnamed.PostActions;

/** The full-screen wall: opened with a wall post, it shows the post, and the heart likes it on the server. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenWallActivityTest {

    /**
     * Shared across both tests. Its dispatcher answers by path, not by queue order.
     */
    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Any like call gets 201 with a like id of "like-1", which the screen should
                // store.
                if (request.getPath().contains("contents/likes")) {
                    return new MockResponse().setResponseCode(201).setBody("{\"entity\":{\"id\":\"like-1\"}}");
                }
                // Everything else gets 404, including the image URLs that point at this server.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Polls up to 300 times at about 10 ms each, idling the main looper. On timeout it returns
     * quietly.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void showsTheWallPostAndTheHeartLikesIt() throws Exception {
        ContentItem content = new ContentItem();
        content.setId("c1");
        content.setContentType("img");
        // The image URL is on the mock server, so the screen's image load also arrives there as a
        // request ending in ".jpg".
        content.setUrl(server.url("/sunset.jpg").toString());
        content.setText("Sunset");
        // Starts at 2, so a successful like should show "3 likes".
        content.setLikes(2);
        Person owner = new Person();
        owner.setId("u2");
        owner.setName("Ana");
        Post post = new Post();
        post.setId("p1");
        post.setUserDTO(owner);
        post.setContentDTO(content);
        EventItem wallPost = new EventItem();
        wallPost.setPost(post);
        // The permission flags handed to the post, passed through as the constructor takes them.
        wallPost.setPermissions(new PostActions(false, false, true, true, true, true, true, true));
        ArrayList<EventItem> posts = new ArrayList<>();
        posts.add(wallPost);
        Intent intent = new Intent().putExtra("place_id", "pl-1").putParcelableArrayListExtra("wall_post", posts);

        FullScreenWallActivity activity = Robolectric.buildActivity(FullScreenWallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getPageCount());
        assertEquals("Sunset", ((TextView) activity.findViewById(R.id.txt_vw_fullscreen_caption)).getText().toString());
        assertEquals("Ana", ((TextView) activity.findViewById(R.id.txt_vw_owner)).getText().toString());
        TextView likes = activity.findViewById(R.id.button_likes);
        assertEquals("2 likes", likes.getText().toString());

        activity.findViewById(R.id.img_btn_perform_like).performClick();
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Image fetches may reach the server before the like call, so requests ending in ".jpg"
        // are skipped.
        while (request != null && request.getPath().endsWith(".jpg")) {
            request = server.takeRequest(10, TimeUnit.SECONDS);
        }
        assertEquals("/api/v1/places/contents/likes", request.getPath());
        // The liked content's id travels in the "Content" header, not in the path.
        assertEquals("c1", request.getHeader("Content"));
        // The token is updated only after the asynchronous like response arrives.
        waitFor(() -> activity.getCurrentContent().getToken().isAlreadyLiked());
        assertTrue(activity.getCurrentContent().getToken().isAlreadyLiked());
        assertEquals("like-1", activity.getCurrentContent().getToken().getLikeId());
        assertEquals("3 likes", likes.getText().toString());
    }

    @Test
    public void theOwnerOfAPostWithNoOwnerIdOpensNoProfile() {
        ArrayList<EventItem> posts = new ArrayList<>();
        for (String id : new String[]{"c1", "c2"}) {
            ContentItem content = new ContentItem();
            content.setId(id);
            content.setContentType("img");
            content.setUrl(server.url("/" + id + ".jpg").toString());
            Post post = new Post();
            post.setId("p-" + id);
            post.setContentDTO(content);
            EventItem wallPost = new EventItem();
            wallPost.setPost(post);
            posts.add(wallPost);
        }
        Person owner = new Person();
        owner.setId("u2");
        owner.setName("Ana");
        // Only the first post gets an owner, so the second one has no owner at all.
        posts.get(0).getPost().setUserDTO(owner);
        Intent intent = new Intent().putExtra("place_id", "pl-1").putParcelableArrayListExtra("wall_post", posts);

        FullScreenWallActivity activity = Robolectric.buildActivity(FullScreenWallActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Moves to the second, ownerless post without animation, then idles so the page change
        // settles.
        activity.getViewPager().setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Empties the queue of already started activities, so the check below sees only what the
        // owner tap starts.
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        activity.findViewById(R.id.txt_vw_owner).performClick();
        // A null next activity means the tap on the ownerless post started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
