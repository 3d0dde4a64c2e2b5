/*
 * Hosts CommentsFragment2 for event e1 in a Robolectric activity and feeds it canned JSON from a
 * class-wide MockWebServer, taking each request the fragment makes before waiting for the UI to
 * catch up. The list checks read the adapter and the RecyclerView bound by the fragment, while the
 * row checks lay the list out at a fixed size so that rows exist as child views. Sending goes
 * through the edit text's IME done action, and the mention test attaches a MentionSpan by hand to
 * see how the body text is rewritten.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.linkedin.android.spyglass.mentions.MentionSpan;

import java.util.concurrent.TimeUnit;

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

/**
 * The comments page of an event: opened in its host screen, it loads the event's first page of
 * comments and lists them (the empty-page label stays hidden); a typed comment is sent and added,
 * and a row's hearts like the comment and its author.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsFragment2Test {

    /**
     * Shared by all three tests; each test takes exactly the requests it triggers, in order.
     */
    private static MockWebServer server;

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
        AndroidKeyStoreStandIn.install();
        // Set before the fragment is created, so its first page load goes to this server.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Comment JSON tied to entity e1 of type EVENT; the text is inserted unescaped, so it must
     * hold no quotes.
     */
    private static String comment(String id, String text) {
        return "{\"id\":\"" + id + "\",\"comment\":\"" + text + "\",\"user\":" + USER + ",\"timestamp\":1000,"
                + "\"body\":{\"text\":\"" + text + "\",\"mentions\":[]},\"socialInteractionInfo\":{},"
                + "\"commentedEntityType\":\"EVENT\",\"commentedEntityId\":\"e1\"}";
    }

    /**
     * Up to 1000 rounds of main-looper idling and 10 ms sleeps, about ten seconds; runs out
     * silently and leaves the failure to the next assertion.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theEventsCommentsAreListed() throws Exception {
        // A page of two comments, matching the adapter count the test waits for.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"comments\":[" + comment("c1", "nice")
                + "," + comment("c2", "see you") + "],\"total\":2,\"contentOwnerId\":\"u1\","
                + "\"hasMutedNoti\":false,\"noMoreData\":true,\"nextPage\":2}}"));

        CommentsFragment2 fragment = CommentsFragment2.newInstance("e1");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow runs the fragment's setup at once, and that setup starts the page load taken
        // on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();

        RecordedRequest load = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(load.getPath(), load.getPath().startsWith("/api/v1/places/comments"));
        // The request can arrive before its response is applied, so the test waits on the adapter
        // count.
        idleUntil(() -> fragment.getCommentsAdapter().getItemCount() == 2);

        assertEquals(2, fragment.getCommentsAdapter().getItemCount());
        assertEquals(fragment.getBinding().commentsRecycler.getAdapter(), fragment.getCommentsAdapter());
        assertEquals(View.VISIBLE, fragment.getBinding().commentsRecycler.getVisibility());
        // With comments present, the list is VISIBLE and the empty label is GONE.
        assertEquals(View.GONE, fragment.getBinding().emptyCommentsText.getVisibility());
    }

    /** The rows a list shows once laid out on a phone-sized screen. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 1920 specs force a measure and layout; RecyclerView creates child views
        // for its items only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aTypedCommentIsSentAndARowsHeartsLikeTheCommentAndItsAuthor() throws Exception {
        // The current person and user id are held in app-wide singletons set before the fragment
        // opens.
        Person me = new Person();
        me.setId("me");
        me.setName("Max");
        ProfileRepository.INSTANCE.setCurrentPerson(me);
        AppPreferences.INSTANCE.setUserId("me");
        // This page lacks contentOwnerId and hasMutedNoti, and both rows are still expected to
        // show.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"comments\":[" + comment("c1", "nice")
                + "," + comment("c2", "see you") + "],\"total\":2,\"noMoreData\":true,\"nextPage\":2}}"));
        CommentsFragment2 fragment = CommentsFragment2.newInstance("e1");
        // BasePermissionsActivity hosts the fragment here, not the plain AppCompatActivity of the
        // first test.
        BasePermissionsActivity activity = Robolectric.buildActivity(BasePermissionsActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView comments = fragment.getBinding().commentsRecycler;
        server.takeRequest(10, TimeUnit.SECONDS);
        // laidOut runs on every check, so items added since the last pass become child views.
        idleUntil(() -> laidOut(comments).getChildCount() == 2);
        assertEquals(2, comments.getChildCount());

        // Queued before the send so that the POST is answered with the stored comment c3.
        server.enqueue(new MockResponse().setBody("{\"entity\":" + comment("c3", "great") + "}"));
        fragment.getBinding().commentEditText.setText("great");
        // The IME done action on the edit text is what sends the comment.
        fragment.getBinding().commentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecordedRequest sent = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /api/v1/places/comments", sent.getMethod() + " " + sent.getPath());
        // Three child rows show that the server's answer was added to the list.
        idleUntil(() -> laidOut(comments).getChildCount() == 3);
        assertEquals(3, comments.getChildCount());

        // The reaction answer carries only an id.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"id\":\"r1\"}}"));
        // Child 1 is the second row on screen; it has separate clickable areas, one for the
        // comment like and one for the author like.
        comments.getChildAt(1).findViewById(R.id.vw_comment_like_clickable_area).performClick();
        RecordedRequest like = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST /api/v1/places/reactions", like.getMethod() + " " + like.getPath());
        // An empty 200 response answers the person like.
        server.enqueue(new MockResponse());
        comments.getChildAt(1).findViewById(R.id.vw_user_like_clickable_area).performClick();
        RecordedRequest likePerson = server.takeRequest(10, TimeUnit.SECONDS);
        // The person like is a PUT under users, not a POST under reactions as for the comment.
        assertEquals("PUT /api/v1/users/likepeople/like", likePerson.getMethod() + " " + likePerson.getPath());
    }

    @Test
    public void aMentionIsSentAsTheUsersIdAndTheSameNameTypedAsTextStays() throws Exception {
        // Only the user id is set by this test.
        AppPreferences.INSTANCE.setUserId("me");
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"comments\":[" + comment("c1", "nice")
                + "],\"total\":1,\"noMoreData\":true,\"nextPage\":2}}"));
        CommentsFragment2 fragment = CommentsFragment2.newInstance("e1");
        BasePermissionsActivity activity = Robolectric.buildActivity(BasePermissionsActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        server.takeRequest(10, TimeUnit.SECONDS);

        server.enqueue(new MockResponse().setBody("{\"entity\":" + comment("c2", "hi") + "}"));
        // The same name is typed twice; only the first occurrence gets the span set next.
        fragment.getBinding().commentEditText.setText("Ana Ruiz and Ana Ruiz here");
        // The span runs from index 0 to 9, covering the first name and the space after it; the
        // second occurrence is left without a span.
        fragment.getBinding().commentEditText.getText().setSpan(new MentionSpan(new MentionedUserVM("u9", "Ana Ruiz", "Ana", "Ruiz")),
                0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        fragment.getBinding().commentEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);

        // The first request after the page load is the comment POST, so its body holds the
        // rewritten text.
        String body = server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8();
        // Only the spanned occurrence becomes the id u9; the later identical name stays as typed.
        assertTrue(body, body.contains("u9 and Ana Ruiz here"));
    }
}
