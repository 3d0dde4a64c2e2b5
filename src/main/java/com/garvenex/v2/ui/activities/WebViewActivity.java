/*
 * Displays the page named in an intent extra in a WebView with JavaScript on, under a toolbar with
 * an up arrow. Back walks the WebView's history before leaving the screen, while the up arrow
 * closes it at once.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.garvenex.android.R;

import unnamed.BaseActivity2;

/**
 * Shows the web page whose address comes in the "url" extra (help pages, terms, onboarding
 * links). "wide_view_port" lays the page out at its own width, zoomed out to fit.
 */
public class WebViewActivity extends BaseActivity2 {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Toolbar toolbar = findViewById(R.id.toolbar_web_view);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        webView = findViewById(R.id.web_view);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // An absent extra means false, so pages are laid out at the screen width by default.
        boolean wideViewPort = getIntent().getBooleanExtra("wide_view_port", false);
        webView.getSettings().setUseWideViewPort(wideViewPort);
        // Overview mode follows the same flag, so a page is zoomed out to fit only when the wide
        // viewport is on.
        webView.getSettings().setLoadWithOverviewMode(wideViewPort);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
