/*
 * Two tests of PollQuestionsActivity against one MockWebServer that lives for the whole class. The
 * first test loads two questions for place-7, checks the request's place header and the first
 * row's title, then taps that pending row and checks the editor Intent that was started. The
 * second test opens the editor, recreates the activity, and passes the edited question back
 * through onActivityResult, then checks the list still holds one item. Each test queues exactly
 * the responses it needs and sets the base URL before building the activity.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.Poll;

/**
 * The place's poll questions screen: the place's questions are listed, and tapping a pending one
 * opens the editor to edit it.
 */
@RunWith(RobolectricTestRunner.class)
public class PollQuestionsActivityTest {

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

    @Test
    public void thePlacesQuestionsAreListedAndAPendingOneOpensInTheEditor() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // q1 has status pen and is the row tapped below; q2 has status com.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"entity\":{\"questions\":["
                + "{\"id\":\"q1\",\"questionText\":\"Best coffee?\",\"status\":\"pen\"},"
                + "{\"id\":\"q2\",\"questionText\":\"Best tea?\",\"status\":\"com\"}]}}"));
        Intent start = new Intent().putExtra("placeId", "place-7").putExtra("place", "Cafe");
        PollQuestionsActivity screen = Robolectric.buildActivity(PollQuestionsActivity.class, start).setup().get();
        // Polls for up to 100 rounds of 50 ms until both rows have arrived on the main thread.
        for (int i = 0; i < 100 && screen.adapter.getItemCount() != 2; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        // OkHttp header lookup ignores case, so this finds the header whichever case the app used.
        assertEquals("place-7", request.getHeader("place"));
        assertEquals(2, screen.adapter.getItemCount());
        RecyclerView list = screen.mQuestionsRecyclerView;
        // Measure and layout make the RecyclerView create view holders, which
        // findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Best coffee?", ((TextView) row.itemView.findViewById(R.id.txt_vw_question_title)).getText().toString());

        row.itemView.findViewById(R.id.vw_question_root_vw).performClick();
        // Robolectric records the Intent instead of launching the editor, so its extras can be
        // checked here.
        Intent editor = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.garvenex.v2.ui.activities.PollQuestionEditActivity", editor.getComponent().getClassName());
        assertEquals("edit_poll", editor.getStringExtra("create_config"));
        assertEquals("place-7", editor.getStringExtra("placeId"));
        assertTrue(editor.hasExtra("poll_question_key"));
    }

    @Test
    public void anEditedQuestionComingBackAfterARotationIsTakenWithoutACrash() throws Exception {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        String questions = "{\"entity\":{\"questions\":[{\"id\":\"q1\",\"questionText\":\"Best coffee?\",\"status\":\"pen\"}]}}";
        // Two responses: one for the first load and one for the reload after recreate.
        server.enqueue(new MockResponse().setResponseCode(200).setBody(questions));
        server.enqueue(new MockResponse().setResponseCode(200).setBody(questions));
        Intent start = new Intent().putExtra("placeId", "place-7").putExtra("place", "Cafe");
        ActivityController<PollQuestionsActivity> controller = Robolectric.buildActivity(PollQuestionsActivity.class, start).setup();
        PollQuestionsActivity screen = controller.get();
        for (int i = 0; i < 100 && screen.adapter.getItemCount() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = screen.mQuestionsRecyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.vw_question_root_vw).performClick();
        // The question the editor was given; it is handed back unchanged as the edit result.
        Poll opened = shadowOf(screen).getNextStartedActivity().getParcelableExtra("poll_question_key");

        // The device turns while the editor is open; the editor then hands the edited question back.
        controller.recreate();
        // After recreate, get() returns the new activity instance; screen refers to the destroyed
        // one.
        PollQuestionsActivity recreated = controller.get();
        for (int i = 0; i < 100 && recreated.adapter.getItemCount() != 1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // onActivityResult is called directly with request code 2 and an edit_poll result, as the
        // editor would send it.
        recreated.onActivityResult(2, Activity.RESULT_OK,
                new Intent().putExtra("operation", "edit_poll").putExtra("poll_question_key", opened));

        assertEquals(1, recreated.adapter.getItemCount());
        // Drains both recorded requests so they stay off the shared server's queue, where the
        // other test's takeRequest would otherwise pick them up.
        server.takeRequest(10, TimeUnit.SECONDS);
        server.takeRequest(10, TimeUnit.SECONDS);
    }
}
