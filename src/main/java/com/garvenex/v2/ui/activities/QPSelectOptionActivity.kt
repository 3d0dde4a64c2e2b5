/*
 * Shows a searchable list of options passed in by the caller and returns the one the user picks as
 * an activity result. The options are read from the intent once and shown by OptionsAdapter, and
 * the toolbar's search view narrows the adapter to the names that contain the typed text. Picking
 * an item through the adapter's listener sets RESULT_OK with that option and finishes.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvenex.android.R
import unnamed.BaseActivity
import unnamed.OptionsVM
import unnamed.OptionsAdapter
import unnamed.ResourceUtils

class QPSelectOptionActivity :
    BaseActivity(), OptionsAdapter.Listener {

    /**
     * Read lazily from the options extra; a missing extra yields an empty list, and every search
     * filters this same full list.
     */
    private val options by lazy { intent?.getParcelableArrayListExtra<OptionsVM>("options") ?: emptyList() }
    private val adapter by lazy { OptionsAdapter(this) }

    companion object Launcher {
        /**
         * Both launchers use request code 112 and set FLAG_ACTIVITY_CLEAR_TOP; the cast requires
         * the passed list to be an ArrayList at runtime.
         */
        fun start(context: Activity, options: List<OptionsVM>) {
            Intent(context, QPSelectOptionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putParcelableArrayListExtra("options", options as ArrayList<OptionsVM>)
                context.startActivityForResult(this, 112)
            }
        }

        /**
         * Starting from the fragment itself makes the result arrive in that fragment's
         * onActivityResult.
         */
        fun startFromFragment(fromFragment: Fragment, options: List<OptionsVM>) {
            Intent(fromFragment.requireContext(), QPSelectOptionActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                putParcelableArrayListExtra("options", options as ArrayList<OptionsVM>)
                fromFragment.startActivityForResult(this, 112)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qp_select_option)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = adapter
        // The full list is shown before any search text is entered.
        adapter.setItems(options)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.searchview_toolbar, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView.queryHint = ResourceUtils.getString(R.string.search_option)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting adds nothing because the list is already filtered as the text
                // changes.
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                newText?.let {
                    // Matching is a case-insensitive substring test on the name, so typing "ban"
                    // keeps names containing "Ban" or "BAN". An empty query restores the full
                    // list, and a null one leaves the adapter as it is.
                    if (it.isNotEmpty()) {
                        val filteredModelList = mutableListOf<OptionsVM>()
                        for (item in options) {
                            if (item.name.contains(it, true))
                                filteredModelList.add(item)
                        }
                        adapter.setItems(filteredModelList)
                    } else
                        adapter.setItems(options)
                }
                return true
            }
        })

        return super.onCreateOptionsMenu(menu)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation behaves like the back button, leaving without setting a result here.
        onBackPressed()
        return true
    }

    override fun onOptionSelected(option: OptionsVM) {
        setResult(Activity.RESULT_OK, Intent().apply {
            // The caller reads the picked option under selected_item_option.
            putExtra("selected_item_option", option)
        })
        finish()
    }
}
