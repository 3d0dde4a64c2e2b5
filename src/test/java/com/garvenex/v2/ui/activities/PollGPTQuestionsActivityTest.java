/*
 * Two Robolectric tests of PollGPTQuestionsActivity that share one MockWebServer, started once for
 * the class. Each test first writes PollGPTQuestion rows through PollQuestionSubmitSingle, builds
 * the activity with a placeid extra, and idles the main looper until the adapter holds those rows.
 * The first test queues a server reply that maps server ids to the local row ids, taps Publish,
 * and checks the multipart body, the emptied table and the OK result. The second test clears the
 * table, removes one answer from a card, and checks that the correct-answer letter follows the
 * moved answer; it clears the table again at the end.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.DatabaseHolder;
import unnamed.PollQuestion;
import unnamed.PollQuestionSubmitSingle;

/**
 * The generated poll questions editor: the kept questions are listed as cards, and Publish sends
 * them all for the place; the questions the server took leave the device and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PollGPTQuestionsActivityTest {

    private static MockWebServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Each round sleeps 50 ms so background work can finish, then runs whatever it posted to the
     * main looper; for example, idle(5) waits at least 250 ms over five passes.
     */
    private static void idle(int rounds) throws Exception {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void keptQuestionsAreListedAndPublishSendsThemAndCloses() throws Exception {
        AndroidKeyStoreStandIn.install();
        // The app's crash reporter ends the JVM on a stray background exception; the default prints it.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Set before the activity is built, because the publish request takes its host from this
        // base URL.
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // blockingGet waits for the insert to finish, so the min(id) query below already sees both
        // rows.
        new PollQuestionSubmitSingle(Arrays.asList(
                new PollQuestion(0L, null, "Capital of France?", "Paris,Rome", "A", 2L, 30L),
                new PollQuestion(0L, null, "2 + 2?", "3,4", "B", 1L, 15L))).blockingGet();
        long first;
        // The smallest id is taken as the first question's row and first + 1 as the second's; the
        // server reply and the body assertions rely on that pairing.
        try (Cursor rows = new DatabaseHolder().getDatabase().getOpenHelper().getReadableDatabase().query("SELECT min(id) FROM PollGPTQuestion")) {
            rows.moveToFirst();
            first = rows.getLong(0);
        }
        // Each mobileLocalId matches one local row id, so the activity can tie both server ids s1
        // and s2 to its rows; the empty-table check below depends on both ids matching.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"questions\":["
                + "{\"id\":\"s1\",\"mobileLocalId\":\"" + first + "\"},{\"id\":\"s2\",\"mobileLocalId\":\"" + (first + 1) + "\"}]}}"));

        Intent start = new Intent().putExtra("placeid", "place-7");
        PollGPTQuestionsActivity screen = Robolectric.buildActivity(PollGPTQuestionsActivity.class, start).setup().get();
        // At most 100 rounds, about 5 seconds, waiting for the two stored questions to load.
        for (int i = 0; i < 100 && screen.getAdapter().getItemCount() != 2; i++) {
            idle(1);
        }
        assertEquals(2, screen.getAdapter().getItemCount());
        RecyclerView list = screen.findViewById(R.id.rec_poll_questions);
        // A RecyclerView only creates view holders after measure and layout; without these calls
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder card = list.findViewHolderForAdapterPosition(0);
        assertEquals("Capital of France?", ((TextView) card.itemView.findViewById(R.id.txt_vw_gpt_question)).getText().toString());

        screen.findViewById(R.id.btn_publish).performClick();
        // Taken before the wait loop, so the test has the request even if finishing comes first.
        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // Closing happens after the reply is handled in the background, hence the polling for up
        // to 100 rounds.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            idle(1);
        }

        // The path keeps the /api/ prefix of the base URL, followed by the endpoint.
        assertEquals("/api/v1/places/poll/questions/multi", request.getPath());
        String body = request.getBody().readUtf8();
        // The questions travel as a multipart part with this name; each assertion passes the body
        // as its message, so a failure prints what was sent.
        assertTrue(body, body.contains("name=\"multiPollQuestionRequestView\""));
        assertTrue(body, body.contains("\"placeId\":\"place-7\""));
        assertTrue(body, body.contains("\"questionText\":\"Capital of France?\""));
        assertTrue(body, body.contains("\"toPublish\":true"));
        assertTrue(body, body.contains("\"responseTime\":120000"));
        // In the body the local id appears as a bare number, even though the server reply quoted
        // it as a string.
        assertTrue(body, body.contains("\"mobileLocalId\":" + first));
        // Both rows are gone, which shows that every question the server confirmed was deleted
        // locally.
        try (Cursor rows = new DatabaseHolder().getDatabase().getOpenHelper().getReadableDatabase().query("SELECT id FROM PollGPTQuestion")) {
            assertEquals(0, rows.getCount());
        }
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void removingAnAnswerAboveTheCorrectOneKeepsThatAnswerCorrect() throws Exception {
        AndroidKeyStoreStandIn.install();
        Thread.setDefaultUncaughtExceptionHandler(null);
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Clears rows left by other tests, so the wait below can expect exactly one question.
        new DatabaseHolder().getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM PollGPTQuestion");
        // Three answers, with C (Berlin) marked correct.
        new PollQuestionSubmitSingle(Collections.singletonList(
                new PollQuestion(0L, null, "Capital of Germany?", "Paris,Rome,Berlin", "C", 2L, 30L))).blockingGet();

        PollGPTQuestionsActivity screen = Robolectric.buildActivity(PollGPTQuestionsActivity.class,
                new Intent().putExtra("placeid", "place-7")).setup().get();
        for (int i = 0; i < 100 && screen.getAdapter().getItemCount() != 1; i++) {
            idle(1);
        }
        RecyclerView list = screen.findViewById(R.id.rec_poll_questions);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The first answer, "Paris", is removed; "Berlin", the correct one, moves up to B.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_vw_gpt_remove_answer).performClick();
        // Gives the removal and the list update that follows it time to settle before the adapter
        // is read.
        idle(5);

        assertEquals("B", screen.getAdapter().getCurrentList().get(0).getCorrectAnswer());
        // Leaves the table empty for whichever test runs next.
        new DatabaseHolder().getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM PollGPTQuestion");
    }
}
