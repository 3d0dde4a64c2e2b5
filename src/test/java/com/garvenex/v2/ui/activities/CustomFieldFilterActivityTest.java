/*
 * Checks that the custom-field filter loads a line's user-input values from the server and shows
 * the user input's name as its title. It also checks that values chosen earlier stay chosen. A tap
 * on another value adds it, and back returns both as RESULT_OK. Each test gets its own mock
 * server, which answers queued responses in request order.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.UserInputValue;

/**
 * The custom-field filter lists the values a line's guests gave for its user input, keeps the
 * values chosen before, and hands the chosen ones back when left.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomFieldFilterActivityTest {

    /**
     * A new server is created per test and shut down after it, so queued responses never leak
     * between tests.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aTappedValueJoinsTheEarlierChoiceInTheResult() throws Exception {
        // Only the first request gets this body. The "entity.userInputValues" list supplies the
        // three rows.
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"userInputValues\":[\"Table 4\",\"Patio\",\"Bar\"]}}"));
        ArrayList<UserInputValue> chosen = new ArrayList<>();
        // This value is already chosen when the screen opens, so the later tap should add to it
        // rather than replace it.
        chosen.add(new UserInputValue("Patio"));
        Intent intent = new Intent().putExtra("bpId", "bp-1").putExtra("lineId", "l-2").putExtra("userInput", "Seating")
                .putParcelableArrayListExtra("selectedUserInputValues", chosen);
        ActivityController<CustomFieldFilterActivity> controller =
                Robolectric.buildActivity(CustomFieldFilterActivity.class, intent).setup();
        CustomFieldFilterActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.custom_field_filter_list);

        long end = System.currentTimeMillis() + 5000;
        // The load is asynchronous. The loop idles the main looper every 20 ms for up to 5
        // seconds, until the adapter holds all three values.
        while (System.currentTimeMillis() < end && list.getAdapter().getItemCount() < 3) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // takeRequest waits up to 10 seconds and returns null if no request arrived. The path is
        // built from the bpId and lineId extras.
        assertEquals("/v1/places/lines/bp/bp-1/line/l-2/applicants/userinputvalue",
                server.takeRequest(10, TimeUnit.SECONDS).getPath());
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Seating", activity.getSupportActionBar().getTitle());

        // A RecyclerView under test has no size until it is measured and laid out. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 0 is "Table 4", the first value in the server's list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_main_item).performClick();

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<UserInputValue> result = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("selectedUserInputValues");
        // The result follows list order, not tap order. "Table 4" at position 0 comes before
        // "Patio" at position 1, even though "Patio" was chosen first.
        assertEquals(2, result.size());
        assertEquals("Table 4", result.get(0).getValue());
        assertEquals("Patio", result.get(1).getValue());
        controller.destroy();
    }
}
