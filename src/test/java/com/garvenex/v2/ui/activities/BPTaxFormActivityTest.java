/*
 * Loads a tax in the form screen, edits its name and saves it, with a MockWebServer dispatcher
 * that answers by path and method rather than by queue order. A GET for tax-1 returns the tax and
 * a permissions entry with update satisfied on bp_taxes for bp-7. A PUT has its body recorded in
 * saved. The test waits for the loaded name, changes it and presses done. It then waits for the
 * activity to finish and checks the result code and the single saved body.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

import java.util.ArrayList;
import java.util.List;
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

/** The tax form loads a business profile's tax and saves it edited. */
@RunWith(RobolectricTestRunner.class)
public class BPTaxFormActivityTest {

    private MockWebServer server;
    /**
     * Filled on the server's thread by PUT requests and read by the test only after the form has
     * finished.
     */
    private final List<String> saved = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // A dispatcher inspects each request, so the test need not know how many calls the
        // activity makes or in what order; unmatched requests get 404.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // The GET path also contains the prefix tested next, so the method check is what
                // separates loading from saving.
                if (path.contains("/taxes/bp/bp-7/tax/tax-1") && "GET".equals(request.getMethod())) {
                    return new MockResponse().setBody("{\"entity\":{\"id\":\"tax-1\",\"name\":\"VAT\",\"description\":\"Sales\","
                            + "\"value\":16.0,\"qtySelectedBranches\":1,\"qtyTotalBranches\":2},"
                            + "\"permissions\":[{\"resourceId\":\"bp-7\",\"privileges\":[{\"privilegeType\":\"bp_taxes\","
                            + "\"actions\":[{\"actionType\":\"update\",\"satisfied\":true}]}]}]}");
                }
                if (path.contains("/taxes/bp/bp-7/tax") && "PUT".equals(request.getMethod())) {
                    // readUtf8 consumes the body buffer, so the body is read once here and kept.
                    saved.add(request.getBody().readUtf8());
                    return new MockResponse().setBody("{\"entity\":{\"id\":\"tax-1\",\"name\":\"VAT reduced\"}}");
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

    private static BusinessProfile profile() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        return bp;
    }

    /**
     * Polls for up to 5 seconds, sleeping 20 ms and then idling the main looper each pass. It
     * returns silently on timeout, so callers assert the condition again afterwards.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anEditedTaxIsSavedAndTheFormAnswersOk() throws Exception {
        ActivityController<BPTaxFormActivity> controller = Robolectric.buildActivity(BPTaxFormActivity.class,
                new Intent().putExtra("bpdto", profile()).putExtra("taxId", "tax-1")).setup();
        BPTaxFormActivity form = controller.get();
        EditText name = form.findViewById(R.id.ed_txt_tax_title);
        // Waits until the loaded name is shown, so that the edit below applies to the loaded tax.
        await(() -> "VAT".equals(name.getText().toString()));
        assertEquals("VAT", name.getText().toString());

        name.setText("VAT reduced");
        form.findViewById(R.id.btn_done_bp_tax).performClick();
        await(form::isFinishing);

        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        assertEquals(1, saved.size());
        // The body must keep the loaded id and value (16.0 in, 16.0 out) while carrying the new
        // name. The body text itself serves as the failure message.
        assertTrue(saved.get(0), saved.get(0).contains("\"id\":\"tax-1\"") && saved.get(0).contains("\"name\":\"VAT reduced\"")
                && saved.get(0).contains("\"value\":16.0"));
        controller.destroy();
    }
}
