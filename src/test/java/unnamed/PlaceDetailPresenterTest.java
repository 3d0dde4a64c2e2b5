/*
 * Runs PlaceDetailPresenter against a shared mock web server, with a view that logs only message,
 * error, report and photo-list events as strings. setUp drains older requests and builds a fresh
 * presenter for place pl1, calling start2() on it. tearDown destroys that presenter. Each test
 * queues replies, calls the presenter, waits until the log reaches a given size, then compares the
 * requests and the event log.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The place detail screen's presenter: the photos (the first page of fifteen is shown, scrolling to
 * the end asks for the next page, a shorter page ends the paging), sharing (more than three people
 * and chats only shows the limit) and a review's report (sent with its reason).
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceDetailPresenterTest {

    private static MockWebServer server;
    /**
     * Logged view events in order: a message's text, error, reported, or shown/appended followed
     * by the photo count.
     */
    private final List<String> events = new ArrayList<>();
    private PlaceDetailPresenter presenter;

    /**
     * Only the calls the tests check add to the log; the rest do nothing.
     */
    private final PlaceDetailView view = new PlaceDetailView() {
        @Override public void showMessage(String message) { events.add(message); }
        @Override public void onError(String message) { events.add("error"); }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
        @Override public void openCamera() { }
        @Override public void requestPermissions(PermissionRequest request) { }
        @Override public void setShowMoreVisible(boolean visible) { }
        @Override public void onPlaceShareUpdated() { }
        @Override public void onPlaceChanged() { }
        @Override public void onRemoved() { }
        @Override public void onReviewReported() { events.add("reported"); }
        @Override public void openMenuImage(String path) { }
        @Override public void showProfilePicture(ImageRequest image) { }
        @Override public void showDefaultProfilePicture() { }
        @Override public void showPhotos(List<ProfilePicture> photos) { events.add("shown " + photos.size()); }
        @Override public void appendPhotos(List<ProfilePicture> photos) { events.add("appended " + photos.size()); }
        @Override public void showReviews(List<PlaceReview> reviews) { }
        @Override public void showReview(PlaceReview review) { }
        @Override public void showOwnReview(String review, String time) { }
    };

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
    public void setUp() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Drops requests left by earlier tests, so each test's takeRequest gets its own request.
        while (server.takeRequest(10, TimeUnit.MILLISECONDS) != null) {
        }
        Place3 place = new Place3();
        place.setId("pl1");
        presenter = new PlaceDetailPresenter(view, place, new ScreenDTO(1080, 1920));
        // Each fresh presenter gets start2() before a test uses it.
        presenter.start2();
    }

    @After
    public void tearDown() {
        // Ends the presenter built for this test; setUp builds a new one for the next.
        presenter.onDestroy();
    }

    /**
     * Builds a photo page of count entries, each with only a url; page(3) gives urls ending 0.jpg,
     * 1.jpg and 2.jpg.
     */
    private static String page(int count) {
        StringBuilder body = new StringBuilder("{\"entity\":[");
        for (int i = 0; i < count; i++) {
            body.append(i == 0 ? "" : ",").append("{\"url\":\"https://img.example/").append(i).append(".jpg\"}");
        }
        return body.append("]}").toString();
    }

    private void awaitEvents(int count) throws InterruptedException {
        // Up to 250 rounds, 20 ms apart (about 5 s), running main-looper tasks each round. On
        // timeout it returns and leaves the asserts to fail.
        for (int i = 0; i < 250 && events.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void photosArePagedUntilAShortPage() throws Exception {
        // 15 entries fill a page with limit 15, so paging goes on; 4 entries make a short page and
        // end it.
        server.enqueue(new MockResponse().setBody(page(15)));
        server.enqueue(new MockResponse().setBody(page(4)));

        presenter.startLoading(presenter.place);
        RecordedRequest first = server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvents(1);
        // Called only after the first page is shown, so the second request asks for page 2.
        presenter.loadMore();
        RecordedRequest second = server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvents(2);
        presenter.loadMore();

        assertEquals("/api/v1/places/pictures?limit=15&page=1", first.getPath());
        assertEquals("pl1", first.getHeader("Place"));
        assertEquals("/api/v1/places/pictures?limit=15&page=2", second.getPath());
        assertEquals("[shown 15, appended 4]", events.toString());
        // The short page sets the current page to -1. The third loadMore then sends nothing, as
        // the 300 ms wait for a request shows.
        assertEquals(-1, presenter.getCurrentPage());
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aFailedNextPageDoesNotStopThePaging() throws Exception {
        server.enqueue(new MockResponse().setBody(page(15)));
        // The second page fails, yet the third loadMore still sends a request and gets the 4-entry
        // page.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
        server.enqueue(new MockResponse().setBody(page(4)));

        presenter.startLoading(presenter.place);
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvents(1);
        presenter.loadMore();
        server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvents(2);
        presenter.loadMore();
        awaitEvents(3);

        assertEquals("[shown 15, error, appended 4]", events.toString());
    }

    @Test
    public void sharingWithMoreThanThreeTargetsOnlyShowsTheLimit() throws Exception {
        ArrayList<Person> people = new ArrayList<>();
        for (String id : new String[]{"a", "b"}) {
            Person person = new Person();
            person.setId(id);
            people.add(person);
        }
        ArrayList<ChatItem> chats = new ArrayList<>();
        chats.add(new ChatItem());
        // Two people plus two chats make four targets, one over the limit of three.
        chats.add(new ChatItem());
        Intent result = new Intent();
        result.putParcelableArrayListExtra("users_selected", people);
        result.putParcelableArrayListExtra("chats_selected", chats);

        presenter.onShareResult(result, presenter.place);

        assertEquals("[" + GarveNexApplication.getInstance().getString(R.string.msg_error_share_max_users) + "]",
                events.toString());
        // Over the limit nothing is sent; a 300 ms wait finds no request.
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aReportedReviewGoesToTheServerWithItsReason() throws Exception {
        // 204 is a success with no body.
        server.enqueue(new MockResponse().setResponseCode(204));
        PlaceReview review = new PlaceReview();
        review.setId("r1");

        presenter.reportReview(review, ChatMessage.SPAM);
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        awaitEvents(1);

        assertEquals("POST", request.getMethod());
        // The review id goes in the path and the reason goes in as a query parameter.
        assertEquals("/api/v1/places/reviews/report/r1?reason=SPAM", request.getPath());
        assertEquals("[reported]", events.toString());
    }
}
