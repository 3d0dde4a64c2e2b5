/*
 * Opens the onboarding activity with a url extra and drives its WebViewClient by hand through the
 * WebView shadow. The first load must be the extra's url. An ordinary later url must load in the
 * same WebView, while the return address must set RESULT_OK and finish the activity. Because
 * shouldOverrideUrlLoading is called directly, no page is fetched.
 */
package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J33 payouts: the Stripe onboarding page is opened and reaching the return address closes it with RESULT_OK. */
@RunWith(RobolectricTestRunner.class)
public class StripeActivityTest {

    @Test
    public void opensTheOnboardingPageAndFinishesOnTheReturnAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StripeActivity.class)
                .putExtra("url", "https://connect.stripe.example/onboarding/acct_1");
        StripeActivity activity = Robolectric.buildActivity(StripeActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        // getLastLoadedUrl reports the latest loadUrl seen by the shadow, which here is the url
        // passed in the extra.
        assertEquals("https://connect.stripe.example/onboarding/acct_1", shadowOf(webView).getLastLoadedUrl());

        // A url that is not the return address must be loaded in place, which moves
        // getLastLoadedUrl on to it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://connect.stripe.example/step2");
        assertEquals("https://connect.stripe.example/step2", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.payments-return.example/done");
        // The result code is read from the activity shadow, which records setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
