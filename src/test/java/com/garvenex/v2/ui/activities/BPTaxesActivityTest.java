/*
 * Opens a business profile's taxes screen and checks that its list ends up with the two taxes a
 * MockWebServer dispatcher returns for the profile's all-taxes path. Any other request gets 404.
 * Because the dispatcher matches by path instead of by a queue, other requests the activity makes
 * cannot take this reply. The count is read through the adapter, so no rows need to be laid out.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.function.BooleanSupplier;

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
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;
import unnamed.BusinessProfile;

/** A business profile's taxes screen lists the profile's taxes. */
@RunWith(RobolectricTestRunner.class)
public class BPTaxesActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // contains still matches when query parameters follow the path. noMoreData true
                // makes this single page the whole list.
                if (path.contains("/taxes/bp/bp-7/all")) {
                    return new MockResponse().setBody("{\"entity\":{\"nextPage\":2,\"noMoreData\":true,\"taxes\":["
                            + "{\"id\":\"tax-1\",\"name\":\"VAT\",\"value\":16.0,\"qtySelectedBranches\":1,\"qtyTotalBranches\":2},"
                            + "{\"id\":\"tax-2\",\"name\":\"City tax\",\"value\":2.5,\"qtySelectedBranches\":2,\"qtyTotalBranches\":2}]}}");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only the id is set, and it supplies the bp-7 in the matched path.
     */
    private static BusinessProfile profile() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return bp;
    }

    /**
     * Up to 5 seconds of 20 ms sleeps, each followed by a main-looper idle. On timeout it returns
     * and the next assertion fails.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theProfilesTaxesAreListed() throws Exception {
        ActivityController<BPTaxesActivity> controller = Robolectric.buildActivity(BPTaxesActivity.class,
                new Intent().putExtra("bpdto", profile())).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_bp_taxes);
        // The null check lets the wait begin before an adapter is attached without throwing. The
        // target of two is one item per tax in the reply.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        controller.destroy();
    }
}
