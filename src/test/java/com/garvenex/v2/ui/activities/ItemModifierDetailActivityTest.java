/*
 * Runs the modifier detail activity against a fresh MockWebServer for each test, torn down in
 * @After. Its dispatcher gives every request the same modifier reply, so the order of requests
 * does not matter. open builds the activity for profile bp-7 with the given modifier, where null
 * means a new one. One test edits a modifier and checks the PUT and the parcel handed back; the
 * other adds an option with no price and checks that nothing is sent.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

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
import unnamed.CurrencyDTO;
import unnamed.ItemModifierVM;
import unnamed.ItemSubModifier;

/** A business item's modifier screen: an edited modifier is saved with an update and handed back; an option without a price is not sent. */
@RunWith(RobolectricTestRunner.class)
public class ItemModifierDetailActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // The dispatcher takes the place of the queue: each request gets mod-1 named Dips, with
        // one Ketchup option priced 150.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"entity\":{\"id\":\"mod-1\",\"name\":\"Dips\",\"subModifiers\":["
                        + "{\"id\":\"sub-1\",\"name\":\"Ketchup\",\"price\":150,\"currency\":{\"code\":\"usd\",\"zeroDecimals\":false}}]}}");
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
     * Builds and sets up the activity with profile bp-7 and the modifier extra; with a null
     * modifier the screen opens as a new modifier.
     */
    private static ActivityController<ItemModifierDetailActivity> open(ItemModifierVM selected) {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        Intent intent = new Intent().putExtra("bpdto", bp).putExtra("selected_item_modifier", selected);
        return Robolectric.buildActivity(ItemModifierDetailActivity.class, intent).setup();
    }

    @Test
    public void anEditedModifierIsUpdatedOnTheServerAndHandedBack() throws Exception {
        ArrayList<ItemSubModifier> options = new ArrayList<>();
        // The option carries the price "1.50" in a currency that is not zero-decimal, and the body
        // below is expected to send it as 150.
        options.add(new ItemSubModifier(0, "Ketchup", "sub-1", true, new CurrencyDTO("usd", false, "$"), "1.50"));
        ActivityController<ItemModifierDetailActivity> controller =
                open(new ItemModifierVM("Sauces", "mod-1", true, options, "Sauces"));
        ItemModifierDetailActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.et_modifier_set_name)).setText("Dips");
        // Done sends the update, and takeRequest waits up to 10 s for it.
        activity.findViewById(R.id.btn_done_modifier_detail).performClick();

        RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
        assertNotNull(request);
        // An existing modifier id leads to a PUT on the modifier path, not a create.
        assertEquals("PUT", request.getMethod());
        assertEquals("/v1/places/productitems/bp/bp-7/modifier", request.getPath());
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("\"id\":\"mod-1\"") && body.contains("\"name\":\"Dips\"") && body.contains("\"price\":150"));

        // Polls up to 5 s for the reply to be handled and the activity to finish.
        long end = System.currentTimeMillis() + 5000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The result carries the refresh flag and the saved modifier, with the edited name and the
        // original id and checked state.
        assertTrue(result.getBooleanExtra("refresh_list_flag", false));
        ItemModifierVM saved = result.getParcelableExtra("selected_item_modifier");
        assertEquals("Dips", saved.getName());
        assertEquals("mod-1", saved.getIdModifier());
        assertEquals(Boolean.TRUE, saved.isChecked());
        controller.destroy();
    }

    @Test
    public void aNewOptionWithoutAPriceKeepsTheModifierOnTheScreen() throws Exception {
        ActivityController<ItemModifierDetailActivity> controller = open(null);
        ItemModifierDetailActivity activity = controller.get();
        // A new modifier has no delete button shown.
        assertFalse(activity.findViewById(R.id.btn_delete_modifier_detail).isShown());

        ((EditText) activity.findViewById(R.id.et_modifier_set_name)).setText("Extras");
        // onAddItem adds a blank option to the adapter; the test reads it at index 0 and gives it
        // a name but leaves its price unset.
        activity.onAddItem();
        ItemSubModifier added = ((unnamed.SubModifierAdapter) ((androidx.recyclerview.widget.RecyclerView)
                activity.findViewById(R.id.rv_item_sub_modifiers)).getAdapter()).getItems().get(0);
        added.setName("Cheese");
        activity.findViewById(R.id.btn_done_modifier_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Zero requests, an open activity and an adapter still holding only the added option show
        // the save was stopped on the client.
        assertEquals(0, server.getRequestCount());
        assertFalse(activity.isFinishing());
        assertEquals(Collections.singletonList(added), ((unnamed.SubModifierAdapter) ((androidx.recyclerview.widget.RecyclerView)
                activity.findViewById(R.id.rv_item_sub_modifiers)).getAdapter()).getItems());
        controller.destroy();
    }
}
