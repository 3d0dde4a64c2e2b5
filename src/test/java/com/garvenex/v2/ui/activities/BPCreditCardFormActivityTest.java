/*
 * Fills in the card form's name and card number fields and presses done. The test expects the card
 * number field to show the invalid card number message as its error. A local server answers
 * whatever requests the activity sends while it starts.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;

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
import unnamed.BusinessProfile;

/** The profile's card form opens with Stripe's card field and marks a card number that fails its check. */
@RunWith(RobolectricTestRunner.class)
public class BPCreditCardFormActivityTest {

    /**
     * A new server is created for each test, with fresh replies queued in setUp.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        // Five identical empty-entity replies are queued, so up to five requests can be answered
        // in order.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse().setBody("{\"entity\":{}}"));
        }
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aWrongCardNumberIsMarked() {
        BusinessProfile bp = new BusinessProfile();
        bp.setId("bp-7");
        ActivityController<BPCreditCardFormActivity> controller = Robolectric.buildActivity(BPCreditCardFormActivity.class,
                new Intent().putExtra("bpdto", bp)).setup();
        BPCreditCardFormActivity form = controller.get();
        ((EditText) form.findViewById(R.id.etxt_toUser)).setText("Ana Lopez");
        EditText card = form.findViewById(R.id.etxt_card_no);
        // Sixteen digits that fail the card number's Luhn check digit, so the form should reject
        // the number before it submits anything.
        card.setText("4242424242424241");
        form.findViewById(R.id.btn_done_cred_card).performClick();
        // String.valueOf turns a missing error into the text "null", so a field with no error
        // fails the comparison rather than throwing.
        assertEquals(form.getString(R.string.lbl_invalid_card_number), String.valueOf(card.getError()));
        controller.destroy();
    }
}
