/*
 * Runs an authorization flow inside a web view and returns the resulting code to the caller.
 * setupWebView enables JavaScript, installs a client that sends both overloads of
 * shouldOverrideUrlLoading to handleUri, and loads the authorization URL from PayPalUrls.
 * handleUri finishes the activity with RESULT_OK and the code extra once a redirect reaches the
 * return address.
 */
package com.garvenex.v2.ui.activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.ActivityPayPalBinding
import unnamed.BaseBindingActivity
import unnamed.PayPalUrls

class PayPalActivity : BaseBindingActivity<ActivityPayPalBinding>() {

    override val binding by bindings<ActivityPayPalBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWebView()
    }

    private fun setupWebView() {
        // Remote debugging of the web contents is on only when the app is built as debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        binding.webVwPaypal.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
        }

        binding.webVwPaypal.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = Uri.parse(url)
                return handleUri(uri)
            }

            // API 24 and later call this request form; older platforms call the string form above,
            // and both end up in handleUri.
            @TargetApi(VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUri(request.url)
            }
        }

        binding.webVwPaypal.loadUrl(PayPalUrls.authorizationUrl())
    }

    private fun handleUri(uri: Uri?): Boolean {
        // A redirect to the return URL carries the "code" result back to the caller;
        // any other URL keeps loading inside the web view.
        return if (uri.toString().startsWith("https://www.app-host.example/")) {
            // A redirect without a code parameter still returns RESULT_OK, with a null code extra.
            val code = uri?.getQueryParameter("code")
            val intent = Intent().apply {
                putExtra("code", code)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
            true
        } else {
            // Other URLs are loaded explicitly and true is returned, so the web view does not also
            // load them on its own.
            binding.webVwPaypal.loadUrl(uri.toString())
            true
        }
    }
}
