/*
 * Starts PollPopupActivity with two questions, a place id and QueryParams set to page 2, while the
 * active network reports Wi-Fi. It checks that there is one pager page per question, that a POST
 * records q1 as seen, and that a live-questions GET asks for page 2 with the Place header. It then
 * waits until the first page's fragment holds the answer id returned by the POST. A dispatcher
 * chooses each response by HTTP method, so the test does not depend on the order of requests.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.fragments.PollPopupFragment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.Poll2;
import unnamed.PollAnswer2;
import unnamed.QueryParams;

/** The poll pop-up shows one page per question and records the shown question as seen. */
@RunWith(RobolectricTestRunner.class)
public class PollPopupActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Any POST gets 201 with answer id a1 for q1; any other request gets an empty
        // live-questions list, so loading more questions adds no pages.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("POST".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(201).setBody("{\"id\":\"a1\",\"questionId\":\"q1\"}");
                }
                return new MockResponse().setBody("{\"entity\":{\"questions\":[]}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Marks the active network as having Wi-Fi transport before the activity is built, so code
        // that reads the active network's capabilities sees Wi-Fi.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each test question has two answers tagged a and b and 30000 as its time to respond.
     */
    private static Poll2 question(String id) {
        Poll2 poll = new Poll2();
        poll.setId(id);
        poll.setQuestion("Question " + id);
        poll.setTimeToRespond(30000L);
        ArrayList<PollAnswer2> answers = new ArrayList<>();
        for (String tag : new String[]{"a", "b"}) {
            PollAnswer2 answer = new PollAnswer2();
            answer.setAnswer("Answer " + tag);
            answer.setTag(tag);
            answers.add(answer);
        }
        poll.setAnswers(answers);
        return poll;
    }

    @Test
    public void theQuestionsArePagesAndTheShownOneIsRecordedSeen() throws Exception {
        ArrayList<Poll2> questions = new ArrayList<>();
        questions.add(question("q1"));
        questions.add(question("q2"));
        QueryParams params = new QueryParams();
        // This page number is expected to appear as page=2 in the live-questions request.
        params.setPage(2);
        ActivityController<PollPopupActivity> controller = Robolectric.buildActivity(PollPopupActivity.class,
                new Intent().putParcelableArrayListExtra("poll_questions_list", questions)
                        .putExtra("placeId", "p1").putExtra("PARAMS", params)).setup();
        PollPopupActivity activity = controller.get();
        // Checked before the looper runs: the adapter already has one page for each question
        // passed in.
        assertEquals(2, activity.pagerAdapter.getCount());
        shadowOf(Looper.getMainLooper()).idle();

        // The first page is also the one before the last: the next page of live questions is asked too.
        RecordedRequest seen = null;
        RecordedRequest more = null;
        // At most four requests are taken, and the loop stops once both kinds have been seen or a
        // take times out; if either is still null, the assertions below fail with a
        // NullPointerException.
        for (int i = 0; i < 4 && (seen == null || more == null); i++) {
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            if (request == null) break;
            // endsWith keeps this match to the answers endpoint itself, while the live-questions
            // match uses contains because its path carries a query string.
            if (request.getPath().endsWith("v1/places/poll/answers")) seen = request;
            if (request.getPath().contains("v1/places/poll/questions/live")) more = request;
        }
        assertEquals("POST", seen.getMethod());
        assertTrue(seen.getBody().readUtf8().contains("q1"));
        assertTrue(more.getPath().contains("page=2"));
        assertEquals("p1", more.getHeader("Place"));

        // The fragment for page 0, the one the activity showed first.
        PollPopupFragment first = (PollPopupFragment) activity.pagerAdapter.getFragment(0);
        long end = System.currentTimeMillis() + 5000;
        // The fragment sets pollId from the POST reply once it is delivered on the main thread, so
        // the loop idles for up to 5 seconds until the value is a1.
        while (first.pollId == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a1", first.pollId);
        controller.destroy();
    }
}
