/*
 * Shows a help screen with a toolbar that has an Up button, a list of six link rows and a line
 * with the app's version. Each row opens WebViewActivity on a fixed web page, passing the address
 * and a wide-view-port flag as intent extras. onCreate builds the list first, then the action bar,
 * then the version text.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.ActivityHelpBinding
import unnamed.BaseBindingActivity
import unnamed.SettingsAdapter
import unnamed.SettingsAdapter.SettingsItem

class HelpActivity : BaseBindingActivity<ActivityHelpBinding>() {
    // Created through the binding's static factory method, looked up reflectively by name
    override val binding: ActivityHelpBinding by lazy {
        ActivityHelpBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityHelpBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        setupActionBar()
        showAppVersion()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        // Returning true tells the framework that Up navigation was handled; the Up button behaves
        // the same as Back.
        return true
    }

    private fun setupRecyclerView() {
        val adapter = SettingsAdapter()
        populateLinks(adapter)
        binding.linksRecycler.layoutManager = LinearLayoutManager(this)
        binding.linksRecycler.adapter = adapter
    }

    private fun populateLinks(adapter: SettingsAdapter) {
        val items = mutableListOf<SettingsItem>()
        // Every row passes 0 as its first argument and takes its label from string resources; the
        // rows appear in the order they are added.
        items.add(SettingsItem(0, getString(R.string.lbl_faq_users)) { openFaqUsers() })
        items.add(SettingsItem(0, getString(R.string.lbl_faq_partners)) { openFaqPartners() })
        items.add(SettingsItem(0, getString(R.string.lbl_privacy_policy)) { openPrivacyPolicy() })
        items.add(SettingsItem(0, getString(R.string.lbl_term_of_use)) { openTermsOfUse() })
        items.add(SettingsItem(0, getString(R.string.lbl_about_us)) { openAboutUs() })
        items.add(SettingsItem(0, getString(R.string.lbl_contacts)) { openContacts() })
        adapter.setItems(items)
    }

    private fun setupActionBar() {
        // supportActionBar is non-null only after setSupportActionBar, so both display flags must
        // be set after this call.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun openWebView(url: String) {
        // The page address goes under the extra key "url" and a true value under "wide_view_port".
        startActivity(
            Intent(this, WebViewActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("url", url)
                .putExtra("wide_view_port", true)
        )
    }

    /**
     * Each handler opens a different fixed page; changing a link means editing its string here.
     */
    private fun openFaqUsers() = openWebView("https://www.hotspot-app.example/faq-users")
    private fun openFaqPartners() = openWebView("https://www.hotspot-app.example/faq-partners")
    private fun openPrivacyPolicy() = openWebView("https://www.hotspot-app.example/privacy-policy")
    private fun openTermsOfUse() = openWebView("https://www.hotspot-app.example/terms-of-use")
    private fun openAboutUs() = openWebView("https://www.hotspot-app.example/about-us")
    private fun openContacts() = openWebView("https://www.hotspot-app.example/contacts")

    private fun showAppVersion() {
        try {
            // If versionName is null, the string concatenation below inserts the text "null".
            val version = packageManager.getPackageInfo(packageName, 0).versionName
            val versionText = GarveNexApplication.getInstance().getString(R.string.garvenex_app_name) + " Version: " + version
            binding.appVersionText.text = versionText
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
}
