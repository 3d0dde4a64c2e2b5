/*
 * Robolectric tests of QueueParticipantsActivity against one MockWebServer whose dispatcher
 * answers by path rather than by order. It returns a counter session, an applicants carousel with
 * two waiting applicants of line l1, a 204 for a call, and an empty page for anything else. Every
 * request is also recorded in a list that is safe across threads, so a test can look for a request
 * the activity sends in the background. One test follows the filter chip's round trip through
 * startActivityForResult and receiveResult; the other waits for the applicants to show and calls
 * the first one.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;
import unnamed.LineApplicantsFilterDTO;
import unnamed.QueueParticipantsHeaderViewHolder;
import unnamed.QueuesCarouselVM;
import unnamed.StatusType;

/**
 * The serving screen's filter chip opens the participants' filter form with the screen's filter,
 * and the filter the form returns is the one the screen hands on the next time; a location's line
 * lists its waiting applicants, and one can be called.
 */
@RunWith(RobolectricTestRunner.class)
public class QueueParticipantsActivityTest {

    /** One server for the class: the app's Retrofit keeps its base url. */
    private static MockWebServer server;
    /**
     * Filled on the server's dispatcher thread and read on the test thread, hence a copy-on-write
     * list. It is never cleared, so it collects the requests of every test in the class.
     */
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** A waiting applicant of line l1 at location b1, as the carousel of lines sends it. */
    private static String applicant(String id) {
        // Only the application id varies, and the applicant id is built from it: applicant("a1")
        // has applicationId a1 and applicantId u-a1.
        return "{\"line\":{\"id\":\"l1\",\"partySizeSettings\":{\"min\":1}},\"applicationId\":\"" + id + "\","
                + "\"applicantId\":\"u-" + id + "\",\"applicantType\":\"usr\",\"firstName\":\"ann\",\"ticketNumber\":\"A1\","
                + "\"location\":{\"nickname\":\"Main st\",\"id\":\"b1\"},\"status\":\"waiting\",\"partySize\":1,\"priority\":\"REGULAR\"}";
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        // A dispatcher, rather than queued responses, makes each answer independent of how many
        // requests the activity sends and in what order.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getPath();
                // The checks run in turn and the first matching path fragment wins. Anything not
                // matched here falls through to the empty page at the end.
                if (path.contains("/countersession")) {
                    return new MockResponse().setBody("{\"entity\":{\"bpId\":\"bp1\",\"branchId\":\"b1\",\"userId\":\"u-1\","
                            + "\"counter\":4,\"notApplicable\":false,\"dontAskMeAgain\":false}}");
                }
                if (path.contains("/applicants/carousel/all")) {
                    return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"carousels\":[{"
                            + "\"noMoreData\":true,\"nextPage\":2,\"location\":{\"nickname\":\"Main st\",\"id\":\"b1\"},"
                            + "\"line\":{\"id\":\"l1\",\"title\":\"Lunch\",\"priority\":\"REGULAR\"},\"totalCount\":2,"
                            + "\"applicants\":[" + applicant("a1") + "," + applicant("a2") + "]}]}}");
                }
                if (path.contains("/applicant/call")) {
                    return new MockResponse().setResponseCode(204);
                }
                // the queues carousel and the serving list: empty
                return new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"totalCount\":0,"
                        + "\"applicants\":[],\"lines\":[]}}");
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
        // Runs before each test; the url is the same for every test in the class because the
        // server is shared.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @Test
    public void theFilterChipOpensTheFilterFormAndKeepsWhatItReturns() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QueueParticipantsActivity.class)
                .putExtra("bpdto", bp);
        QueueParticipantsActivity activity = Robolectric.buildActivity(QueueParticipantsActivity.class, start).setup().get();
        QueuesCarouselVM filterChip = new QueuesCarouselVM("0", "Filter", 0, "", 0);

        activity.onFilterItemClicked(filterChip);

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(QueueParticipantsFilterActivity.class.getName(), opened.intent.getComponent().getClassName());
        // 200 is the request code the screen uses when it opens the filter form.
        assertEquals(200, opened.requestCode);
        LineApplicantsFilterDTO handed = opened.intent.getParcelableExtra("filters");
        // With no filter chosen yet, the screen hands on a filter for waiting participants.
        assertEquals(StatusType.WAITING.getStatus(), handed.getStatus());

        // copy takes twelve arguments. This call keeps the line ids, sets the status to served and
        // the applicant name to Ana, and passes null for the rest.
        LineApplicantsFilterDTO edited = handed.copy(null, StatusType.SERVED.getStatus(), null, null, null, null,
                handed.getLineIds(), null, null, "Ana", null, null);
        // Delivers the form's result to the screen as if the form had finished. The second chip
        // click then shows whether the screen kept that result.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, new Intent().putExtra("filters", edited));
        activity.onFilterItemClicked(filterChip);

        LineApplicantsFilterDTO again = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("filters");
        assertEquals(StatusType.SERVED.getStatus(), again.getStatus());
        assertEquals("Ana", again.getApplicantName());
    }

    @Test
    public void aLinesWaitingApplicantsAreListedAndOneIsCalled() throws Exception {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp1");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), QueueParticipantsActivity.class)
                .putExtra("bpdto", bp).putExtra("branchid", "b1");
        QueueParticipantsActivity activity = Robolectric.buildActivity(QueueParticipantsActivity.class, start).setup().get();

        RecyclerView applicants = null;
        // Tries up to 200 times, about 50 ms each, until the row at adapter position 3 of the
        // parent list is a header holder whose nested list shows both applicants.
        for (int i = 0; i < 200 && (applicants == null || applicants.getChildCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
            // findViewHolderForAdapterPosition returns null until that row is bound; the
            // instanceof check also covers that case.
            RecyclerView.ViewHolder line = activity.getBinding().rcQueueParticipantsParent.findViewHolderForAdapterPosition(3);
            if (line instanceof QueueParticipantsHeaderViewHolder) {
                applicants = ((QueueParticipantsHeaderViewHolder) line).getBinding().rcQueueParticipants;
            }
        }
        assertEquals(2, applicants.getChildCount());

        // Clicks the call card of the first applicant, a1.
        applicants.getChildAt(0).findViewById(R.id.card_call_queue_participant).performClick();
        RecordedRequest call = null;
        // The call goes out in the background, so each round scans the recorded requests for one
        // whose path ends in /applicant/call.
        for (int i = 0; i < 200 && call == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            for (RecordedRequest request : requests) {
                if (request.getPath().endsWith("/applicant/call")) {
                    call = request;
                }
            }
        }
        assertEquals("/v1/places/lines/branch/b1/line/l1/applicant/call", call.getPath());
        // The body of the call carries a1, the application of the first row.
        assertTrue(call.getBody().readUtf8().contains("a1"));
    }
}
