/*
 * Drives CommentViewModel against a MockWebServer that both tests share. Each test queues the
 * server's JSON replies in the order the view model will request them, observes the view model's
 * LiveData forever into lists, and pumps the Robolectric main looper until a wanted state arrives.
 * The first test checks the page-load request, the order of the loaded list and the POST body of a
 * reply. The second checks that, after two like toggles, the first request recorded after the page
 * load is the DELETE for the comment that carries a reaction id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A comment's replies page (CommentViewModel over the sync repository): the page opens with the
 * comment answered first, then its replies; a reply is sent with the comment it answers by id
 * alone, and the reply the server stored comes back as a reply.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentViewModelTest {

    /**
     * Started once for the class and shared by both tests; MockWebServer serves queued responses
     * and hands back recorded requests in first-in, first-out order.
     */
    private static MockWebServer server;

    /**
     * Author JSON embedded in every comment that comment() builds.
     */
    private static final String USER = "{\"id\":\"u1\",\"firstName\":\"Ann\",\"lastName\":\"Lee\"}";

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void setUp() {
        // Runs before each view model is built; the base URL points the client at this server's
        // /api/ path, which is why every asserted path starts with /api/.
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Builds one comment's JSON with the text inserted unescaped into both the comment and body
     * fields, so the text must hold no quotes; every comment is attached to entity c0 of type
     * COMMENT.
     */
    private static String comment(String id, String text) {
        return "{\"id\":\"" + id + "\",\"comment\":\"" + text + "\",\"user\":" + USER + ",\"timestamp\":1000,"
                + "\"body\":{\"text\":\"" + text + "\",\"mentions\":[]},\"socialInteractionInfo\":{},"
                + "\"commentedEntityType\":\"COMMENT\",\"commentedEntityId\":\"c0\"}";
    }

    /**
     * Alternates idling the main looper, where LiveData delivers, with 10 ms sleeps so background
     * network work can finish; after 500 rounds it gives up without failing, leaving the following
     * assertions to report the miss.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void aReplyIsSentWithItsParentByIdAndShownAsAReply() throws Exception {
        // Answers the page load: one reply r1, the parent comment c0, and noMoreData true.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"comments\":[" + comment("r1", "first") + "],"
                + "\"parentComment\":" + comment("c0", "question") + ",\"total\":1,\"contentOwnerId\":\"u1\","
                + "\"hasMutedNoti\":false,\"noMoreData\":true,\"nextPage\":2}}"));
        // Answers the reply POST with the stored reply r2.
        server.enqueue(new MockResponse().setBody("{\"entity\":" + comment("r2", "answer") + "}"));
        List<Resource<List<WfComment>>> pages = new ArrayList<>();
        List<Resource<WfComment>> replies = new ArrayList<>();

        // c0 is the comment whose replies are shown; it matches the parentComment in the queued
        // page.
        CommentViewModel viewModel = new CommentViewModel(null, "c0");
        viewModel.getCommentsLive().observeForever(pages::add);
        // Waits for the first Success; states emitted before it are recorded in pages as well.
        idleUntil(() -> pages.stream().anyMatch(p -> p instanceof Resource.Success));

        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/api/v1/places/comments/"));
        List<WfComment> shown = null;
        // Keeps the last Success seen, so a later emission would win over the first load.
        for (Resource<List<WfComment>> page : pages) {
            if (page instanceof Resource.Success) {
                shown = ((Resource.Success<List<WfComment>>) page).getElement();
            }
        }
        // The answered comment heads the list at index 0 and replies follow, so r1 sits at index
        // 1.
        assertEquals("c0", shown.get(0).getId());
        assertEquals("r1", shown.get(1).getId());

        viewModel.getReplyLive().observeForever(replies::add);
        // Sent with no mentions; the body checks below expect c0 both as the parent and as the
        // commented entity.
        viewModel.postComment("answer", Collections.<MentionableItem>emptyList(), true);
        // Either Success or Failure ends the wait early; a Failure leaves reply null, so the id
        // check below fails.
        idleUntil(() -> replies.stream().anyMatch(r -> r instanceof Resource.Success || r instanceof Resource.Failure));

        // The page load was already taken, so the next recorded request is the post.
        RecordedRequest post = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        assertEquals("/api/v1/places/comments", post.getPath());
        String body = post.getBody().readUtf8();
        // The parent goes out as an object holding only its id.
        assertTrue(body, body.contains("\"parentComment\":{\"id\":\"c0\"}"));
        assertTrue(body, body.contains("\"commentedEntityId\":\"c0\""));
        WfComment reply = null;
        for (Resource<WfComment> state : replies) {
            if (state instanceof Resource.Success) {
                reply = ((Resource.Success<WfComment>) state).getElement();
            }
        }
        assertEquals("r2", reply.getId());
        // isReply is read from the object built from the server's answer, not from anything the
        // test set.
        assertTrue(reply.isReply());
    }

    @Test
    public void unlikingACommentWithoutAReactionIdLeavesTheNextUnlikeWorking() throws Exception {
        // replace swaps in like info: r1 is liked but has no likeId, while r2 below carries k2.
        String likedWithoutId = comment("r1", "first").replace("\"socialInteractionInfo\":{}",
                "\"socialInteractionInfo\":{\"alreadyLiked\":true,\"likes\":1}");
        String likedWithId = comment("r2", "second").replace("\"socialInteractionInfo\":{}",
                "\"socialInteractionInfo\":{\"alreadyLiked\":true,\"likes\":1,\"likeId\":\"k2\"}");
        // After loading, the list is c0 at index 0, r1 at 1 and r2 at 2; the toggles below rely on
        // these positions.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"comments\":[" + likedWithoutId + "," + likedWithId + "],"
                + "\"parentComment\":" + comment("c0", "question") + ",\"total\":2,\"contentOwnerId\":\"u1\","
                + "\"hasMutedNoti\":false,\"noMoreData\":true,\"nextPage\":2}}"));
        // Only one response follows the load, for the single request expected from the two
        // toggles.
        server.enqueue(new MockResponse().setBody("{}"));
        List<Resource<List<WfComment>>> pages = new ArrayList<>();
        List<Resource<WfComment>> actions = new ArrayList<>();

        CommentViewModel viewModel = new CommentViewModel(null, "c0");
        viewModel.getCommentsLive().observeForever(pages::add);
        idleUntil(() -> pages.stream().anyMatch(p -> p instanceof Resource.Success));
        server.takeRequest(10, TimeUnit.SECONDS);
        List<WfComment> shown = null;
        for (Resource<List<WfComment>> page : pages) {
            if (page instanceof Resource.Success) {
                shown = ((Resource.Success<List<WfComment>>) page).getElement();
            }
        }

        viewModel.getActionLive().observeForever(actions::add);
        // r1 is unliked first, and it has no reaction id to delete.
        viewModel.toggleLike(shown.get(1));
        viewModel.toggleLike(shown.get(2));
        // Any action state ends the wait; the takeRequest below then waits up to 5 seconds on its
        // own.
        idleUntil(() -> actions.stream().anyMatch(a -> a instanceof Resource.Success || a instanceof Resource.Failure));

        RecordedRequest unlike = server.takeRequest(5, TimeUnit.SECONDS);
        // takeRequest returns null when nothing arrived within 5 seconds.
        assertTrue(unlike != null);
        assertEquals("DELETE", unlike.getMethod());
        // The first request after the load is the delete for k2, so the unlike without an id sent
        // nothing ahead of it and did not stop the next unlike.
        assertEquals("/api/v1/places/reactions/k2", unlike.getPath());
    }
}
