/*
 * Lists the item categories passed in by the caller and returns the ones still selected when the
 * user leaves. Categories from the "selected_item_categories" extra are shown as they are, with no
 * loading step. Back or up sends the adapter's selection back under the same key with RESULT_OK.
 */
package com.garvenex.v2.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.databinding.ActivityEventTypesBinding
import unnamed.BaseBindingActivity
import unnamed.EventTypeAdapter
import unnamed.ItemCategoryVM

class EventTypesActivity : BaseBindingActivity<ActivityEventTypesBinding>() {
    fun getViewBinding() = binding

    /**
     * A missing extra yields an empty list, and the screen then opens with nothing in it.
     */
    private val selectedItemCategories by lazy {
        intent?.getParcelableArrayListExtra<ItemCategoryVM>("selected_item_categories").orEmpty()
    }

    override val binding by lazy {
        ActivityEventTypesBinding.inflate(layoutInflater)
    }

    private val adapter by lazy {
        EventTypeAdapter()
    }

    private fun setupViews() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.eventTypesList.layoutManager = LinearLayoutManager(context)
        binding.eventTypesList.adapter = adapter

        adapter.submitList(selectedItemCategories)
    }

    /**
     * Back is overridden so that leaving always delivers a result, even when the selection is
     * unchanged.
     */
    override fun onBackPressed() {
        val items = adapter.getSelectedItems()

        Intent().apply {
            putParcelableArrayListExtra("selected_item_categories", ArrayList(items))
        }.also {
            setResult(Activity.RESULT_OK, it)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    /**
     * Up navigation reuses the back path, so it returns the selection too.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()

        return true
    }
}
