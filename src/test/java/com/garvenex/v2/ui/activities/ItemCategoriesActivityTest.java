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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;
import unnamed.ItemCategoryVM;

/** The item categories screen lists the profile's categories and hands back the ones picked. */
@RunWith(RobolectricTestRunner.class)
public class ItemCategoriesActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"entity\":{\"categories\":["
                + "{\"id\":\"c1\",\"name\":\"Drinks\"},{\"id\":\"c2\",\"name\":\"Food\"}]}}"));
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void theProfilesCategoriesAreListedAndThePickedOnesReturned() throws Exception {
        ArrayList<ItemCategoryVM> picked = new ArrayList<>();
        picked.add(new ItemCategoryVM("c2", "Food", true));
        ActivityController<ItemCategoriesActivity> controller = Robolectric.buildActivity(ItemCategoriesActivity.class,
                new Intent().putExtra("bpId", "bp-7").putParcelableArrayListExtra("selected_item_categories", picked))
                .setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_item_categories);
        long end = System.currentTimeMillis() + 5000;
        while ((list.getAdapter() == null || list.getAdapter().getItemCount() < 2) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("/v1/places/productitems/bp/bp-7/categories"));

        controller.get().onBackPressed();
        ShadowActivity shadow = shadowOf(controller.get());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<ItemCategoryVM> returned = shadow.getResultIntent().getParcelableArrayListExtra("selected_item_categories");
        assertEquals(1, returned.size());
        assertEquals("c2", returned.get(0).getId());
        controller.destroy();
    }
}
