/*
 * Checks the previous-events list started with latitude and longitude extras. The single queued
 * reply must produce one adapter item, and the request must hit the nearby events path carrying
 * the latitude. A click on the laid-out card's container must then start PlaceInfoActivity with
 * the event's place id and event id. One server serves the class, and replies are handed out in
 * the order they were queued.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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

/** The events list around a point: the events near it are listed, and a card opens its place. */
@RunWith(RobolectricTestRunner.class)
public class AllPreviousEventsListActivityTest {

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

    @Before
    public void setUp() {
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    /**
     * Up to 300 rounds, each a 10 ms real sleep for the HTTP reply and then a run of the main
     * looper's due tasks. The test watches the adapter count rather than child views, since the
     * list is only laid out later.
     */
    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void listsTheEventsNearThePointAndACardOpensItsPlace() throws Exception {
        // One event, e1 at place pl-1 titled Jazz night; these ids come back in the extras checked
        // at the end.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"noMoreData\":true,\"nextPage\":2,\"events\":[{"
                + "\"id\":\"e1\",\"place\":{\"id\":\"pl-1\",\"name\":\"Blue Bar\"},\"validFrom\":\"20240105\","
                + "\"validTo\":\"20240105\",\"startTime\":\"20:00:00\",\"endTime\":\"23:00:00\",\"title\":\"Jazz night\","
                + "\"description\":\"\",\"privacyType\":\"PUBLIC\",\"frequencyType\":\"ONCE\",\"categories\":[],"
                + "\"ticketType\":\"FREE\",\"usersCount\":3}]}}"));
        Intent intent = new Intent().putExtra("latitude", 40.5).putExtra("longitude", -3.7);
        AllPreviousEventsListActivity activity =
                Robolectric.buildActivity(AllPreviousEventsListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/api/v1/places/events/nearby/events?"));
        assertTrue(request.getPath(), request.getPath().contains("latitude=40.5"));
        assertEquals(1, list.getAdapter().getItemCount());

        // The adapter can hold the item while the list still has no child views. Measuring and
        // laying out at a fixed 1080 by 1920 binds the first card, so getChildAt(0) returns it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.getChildAt(0);
        // Confirms the card was bound from e1's title before it is clicked.
        assertEquals("Jazz night", ((TextView) card.findViewById(R.id.txt_vw_event_title)).getText().toString());
        card.findViewById(R.id.lyt_container).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceInfoActivity.class.getName(), started.getComponent().getClassName());
        // pl-1 and e1 are taken straight from the reply's place id and event id.
        assertEquals("pl-1", started.getStringExtra("place_id"));
        assertEquals("e1", started.getStringExtra("eventId"));
    }
}
