/*
 * Opens SPPayoutActivity against a MockWebServer that returns one JSON body for every request,
 * marking Stripe action as required with one requirement. Once the warning icon turns visible it
 * is tapped, and the activity is recreated. The dialog is then found again by its tag, checked for
 * the requirement text, and confirmed. The refresh-Stripe flag, cleared before the screen starts,
 * must be set by that confirm.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.AndroidKeyStoreStandIn;
import com.garvenex.v2.ui.activities.SPPayoutActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The Stripe warning on the sales profile's payouts screen (SPPayoutActivity): it lists what Stripe
 * still asks for, and its confirm button sends the user on to the Stripe console.
 */
@RunWith(RobolectricTestRunner.class)
public class StripeWarningDialogFragmentTest {

    @Test
    public void theShownWarningComesBackWhenTheScreenIsRecreatedAndItsConfirmReachesTheScreen() throws Exception {
        MockWebServer server = new MockWebServer();
        // A dispatcher rather than queued responses, so however many requests the screen makes,
        // each gets the same answer.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody("{\"entity\":{\"missingFields\":[],\"stripe\":{\"connectedAccountId\":"
                        + "\"acct1\",\"actionRequired\":true,\"requirements\":[\"id document\"]}}}");
            }
        });
        server.start();
        AndroidKeyStoreStandIn.install();
        AppPreferences.INSTANCE.setBaseUrl(server.url("/api/").toString());
        // Cleared first so the final assertion can pass only if the dialog's confirm sets the
        // flag.
        AppPreferences.INSTANCE.setRefreshStripe(false);
        BusinessProfile sp = new BusinessProfile();
        sp.setId("sp1");
        sp.setSalesProfile(true);
        ActivityController<SPPayoutActivity> controller = Robolectric.buildActivity(SPPayoutActivity.class,
                new Intent().putExtra("bpdto", sp).putExtra("isShowStripeButton", true)).setup();
        View warning = controller.get().findViewById(R.id.img_vw_stripe_warning);
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about 5 seconds, until
        // the server's reply makes the warning visible.
        for (int i = 0; i < 500 && warning.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Idling after the tap lets the dialog be committed before the activity is torn down.
        warning.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity; the fragment manager restores the dialog
        // under its tag, which the cast below depends on.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        StripeWarningDialogFragment dialog = (StripeWarningDialogFragment) controller.get()
                .getSupportFragmentManager().findFragmentByTag("StripeWarningDialog");
        assertTrue(dialog.getBinding().tvMessage.getText().toString().contains("id document"));
        dialog.getBinding().btnConfirm.performClick();

        assertTrue(AppPreferences.INSTANCE.isRefreshStripe());
        server.shutdown();
    }
}
