package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.BaseBindingActivity
import unnamed.LinkedInBinding
import unnamed.LinkedInUrls

/**
 * LinkedIn's sign-in page in a web view: the authorization code LinkedIn sends back to the app's
 * return address is handed to the caller as "auth_token"; a refusal ends the screen cancelled.
 */
class LinkedInActivity : BaseBindingActivity<LinkedInBinding>() {

    override val binding by bindings<LinkedInBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.linkedInWebView.settings.javaScriptEnabled = true
        binding.linkedInWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                return handleUri(request.url)
            }
        }
        binding.linkedInWebView.loadUrl(LinkedInUrls.authorizationUrl())
    }

    private fun handleUri(uri: Uri): Boolean {
        if (!uri.toString().startsWith(LinkedInUrls.RETURN_URL)) {
            return false
        }
        val code = uri.getQueryParameter("code")
        if (code == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra("auth_token", code))
        }
        finish()
        return true
    }
}
