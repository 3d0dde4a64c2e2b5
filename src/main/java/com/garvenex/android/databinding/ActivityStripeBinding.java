/*
 * Binds the screen holding the web view for the Stripe onboarding pages: inflate builds
 * activity_stripe and keeps its root, of any View type, with the view found as webview.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for activity_stripe: the web view that shows the Stripe onboarding pages.
 */
public final class ActivityStripeBinding implements ViewBinding {
    public final View rootView;
    public final WebView webview;

    public ActivityStripeBinding(View rootView, WebView webview) {
        this.rootView = rootView;
        this.webview = webview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityStripeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_stripe, null, false);
        // No cast is applied to the root, so any top-level view type works here.
        return new ActivityStripeBinding(root, root.findViewById(R.id.webview));
    }
}
