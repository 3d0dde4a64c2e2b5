/*
 * Hosts a web payment page in a WebView and closes with RESULT_OK once navigation reaches the
 * return URL prefix. start passes the page URL under "url" and opens the screen for result with
 * request code 145. Every link the page follows goes through handleUri, which either finishes the
 * activity or loads the URL itself. Back also finishes with RESULT_OK, so the caller sees the same
 * result either way.
 */
package com.garvenex.v2.ui.activities

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garvenex.android.databinding.ActivityStripeBinding
import unnamed.BaseBindingActivity

class StripeActivity : BaseBindingActivity<ActivityStripeBinding>() {

	companion object {
		fun start(context: Activity, stripeUrl: String) {
			val intent = Intent(context, com.garvenex.v2.ui.activities.StripeActivity::class.java).apply {
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
				putExtra("url", stripeUrl)
			}
			// Callers must match request code 145 in onActivityResult.
			context.startActivityForResult(intent, 145)
		}
	}

	private val url: String by lazy {
		// An absent extra yields an empty string, which is then passed to loadUrl.
		intent?.getStringExtra("url") ?: ""
	}

	// The binding is created reflectively through the generated class's static factory method
	override val binding: ActivityStripeBinding by lazy {
		ActivityStripeBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
			.invoke(null, layoutInflater) as ActivityStripeBinding
	}

	// Reaching the return URL closes the screen; any other URL keeps loading in the web view
	private fun handleUri(uri: Uri?): Boolean {
		// A prefix match, so any path or query under the return address also ends the screen.
		if (uri.toString().startsWith("https://www.payments-return.example/")) {
			finishWithResult()
		} else {
			binding.webview.loadUrl(uri.toString())
		}
		// Returning true tells the WebView the host handled the navigation; non-return URLs load
		// through the explicit loadUrl call.
		return true
	}

	private fun finishWithResult() {
		val results = Intent()
		// The result intent carries no data; only the result code reaches the caller.
		setResult(Activity.RESULT_OK, results)
		finish()
	}

	private fun setupWebView() {

		WebView.setWebContentsDebuggingEnabled(true)

		binding.webview.settings.javaScriptEnabled = true
		binding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
		binding.webview.webViewClient = object : WebViewClient() {
			// The string overload covers older platforms and the request overload covers API 24
			// and up; both route to handleUri.
			override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
				return handleUri(Uri.parse(url))
			}

			@TargetApi(Build.VERSION_CODES.N)
			override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
				return handleUri(request.url)
			}
		}

		// A direct loadUrl call does not go through shouldOverrideUrlLoading, so the start URL is
		// not checked against the return prefix.
		binding.webview.loadUrl(url)
	}

	override fun onBackPressed() {
		// Back never steps through web history and skips the default handling, always closing with
		// RESULT_OK.
		finishWithResult()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupWebView()
	}

}
