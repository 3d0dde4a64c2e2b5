/*
 * Shows the list of languages the caller passes in and returns the one the user taps. onCreate
 * sets up the toolbar and recycler, then builds a LanguagesPresenter from the languages extra and
 * starts it. The presenter answers through the LanguagesView callbacks showLanguages and
 * onLanguageSelected. A tap in the adapter goes to the presenter, and the chosen LanguageVm comes
 * back in the language extra with RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import unnamed.ActivityLanguagesBinding
import unnamed.BaseBindingActivity
import unnamed.LanguageVm
import unnamed.LanguagesAdapter
import unnamed.LanguagesPresenter
import unnamed.LanguagesView

class LanguagesActivity : BaseBindingActivity<ActivityLanguagesBinding>(), LanguagesView {
    lateinit var presenter: LanguagesPresenter
    // The binding is inflated reflectively through its static inflate method
    override val binding by lazy {
        ActivityLanguagesBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityLanguagesBinding
    }
    private var adapter: LanguagesAdapter? = null

    override fun showLanguages(langVms: List<LanguageVm>) {
        adapter?.setItems(langVms)
        adapter?.notifyDataSetChanged()
    }

    override fun onLanguageSelected(languageVM: LanguageVm) {
        val intent = Intent()
        intent.putExtra("language", languageVM)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is added, so this call comes before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        super.onCreate(savedInstanceState)

        setupToolbar()
        // The adapter is created before loadLanguages starts the presenter. showLanguages calls
        // the adapter null-safely, so any items delivered while it was still null would be
        // dropped.
        setupRecycler()
        loadLanguages()
    }

    private fun loadLanguages() {
        // If the extra is missing, the list is null and is passed to the presenter as it is.
        val languagesStringList = intent.getStringArrayListExtra("languages")
        val languagesList = languagesStringList?.toList()

        presenter = LanguagesPresenter(languagesList, this)
        presenter.start()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarLanguages)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
        applyToolbarStyle(binding.toolbarLanguages)
    }

    private fun setupRecycler() {
        adapter = LanguagesAdapter {
            presenter.onLanguageClicked(it)
        }
        val manager = LinearLayoutManager(this)
        binding.recyclerLanguages.layoutManager = manager
        binding.recyclerLanguages.adapter = adapter
    }


    companion object
}
