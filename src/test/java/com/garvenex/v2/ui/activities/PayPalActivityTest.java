package com.garvenex.v2.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.garvenex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J33 payouts: connecting PayPal opens PayPal's sign-in and hands the code PayPal returns back to the caller. */
@RunWith(RobolectricTestRunner.class)
public class PayPalActivityTest {

    @Test
    public void opensPayPalAndReturnsTheCodeFromTheReturnAddress() {
        PayPalActivity activity = Robolectric.buildActivity(PayPalActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.web_vw_paypal);

        // The redirect_uri query parameter comes back decoded by Uri, so it is compared with the
        // plain address.
        Uri opened = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("www.paypal.com", opened.getHost());
        assertEquals("https://www.app-host.example/", opened.getQueryParameter("redirect_uri"));

        // A URL other than the redirect address is loaded into the view, so it becomes the last
        // loaded URL.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.paypal.com/signin");
        assertEquals("https://www.paypal.com/signin", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://www.app-host.example/?code=C0DE");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("C0DE", shadowOf(activity).getResultIntent().getStringExtra("code"));
        assertTrue(activity.isFinishing());
    }
}
