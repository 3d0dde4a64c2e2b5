/*
 * Serves one list of two industries, IT Software and ED Education, from a MockWebServer the test
 * creates, then opens IndustriesActivity and waits up to 10 s for both rows. It taps the row at
 * position 1, taps Done, and checks that the industries result extra holds only the IT entry.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;
import unnamed.OwnerInfo;

/** J06: the industries picker lists the server's industries; a tapped row is ticked and Done returns it. */
@RunWith(RobolectricTestRunner.class)
public class IndustriesActivityTest {

    @Test
    public void aTappedIndustryIsReturnedOnDone() throws Exception {
        MockWebServer server = new MockWebServer();
        // enqueue answers one request only; a further request would wait on the empty queue.
        server.enqueue(new MockResponse().setBody("{\"entity\":[{\"code\":\"IT\",\"description\":\"Software\"},"
                + "{\"code\":\"ED\",\"description\":\"Education\"}]}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        IndustriesActivity screen = Robolectric.buildActivity(IndustriesActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rec_vw_industries);
        for (long end = System.currentTimeMillis() + 10_000;
                list.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Measuring and laying out creates the row holders that findViewHolderForAdapterPosition
        // needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);

        // Position 1 holds the Software industry, the one the result is expected to name.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        screen.findViewById(R.id.btn_done_industries).performClick();

        ArrayList<OwnerInfo> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("industries");
        // Compared through OwnerInfo's string form; group is null because the server sent none.
        assertEquals("[OwnerInfo(code=IT, description=Software, group=null)]", String.valueOf(picked));
        server.shutdown();
    }
}
