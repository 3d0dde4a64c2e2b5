/*
 * Shows a searchable list of time zones and returns the chosen one to the caller. The activity
 * passes itself as the TimezoneView, and passes the same ArrayList to both TimezonePresenter and
 * TimezoneAdapter. `showTimezones` refreshes the adapter from that list. Each search-text change
 * goes to `presenter.filter`, and a pick comes back through `finishWithSelection`. `presenter` is
 * assigned in `onCreate`, which runs before `onCreateOptionsMenu` installs the search listener
 * that uses it.
 */
package com.garvenex.v2.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.garvenex.android.R
import unnamed.ActivityTimeZonePickerBinding
import unnamed.BaseBindingActivity
import unnamed.TimezoneAdapter
import unnamed.TimezoneContract
import unnamed.Timezone
import unnamed.TimezonePresenter
import unnamed.TimezoneView

class TimeZonePickerActivity : BaseBindingActivity<ActivityTimeZonePickerBinding>(), TimezoneView, TimezoneAdapter.Listener {

	override val binding: ActivityTimeZonePickerBinding by lazy {
		ActivityTimeZonePickerBinding.inflate(layoutInflater)
	}

	override fun showTimezones(list: List<Timezone>) {
		// `runOnUiThread` lets this be called from any thread, because the adapter may only be
		// touched on the main thread.
		runOnUiThread { updateList(list) }
	}
	private fun updateList(list: List<Timezone>) {
		adapter.updateItems(list)
		// A full `notifyDataSetChanged` is used because a filter can change any number of rows.
		adapter.notifyDataSetChanged()
	}

	override fun finishWithSelection(vm: Timezone) {
		Intent().apply {
			// The caller reads the chosen zone's `timezoneId` from the "items" extra together with
			// RESULT_OK.
			putExtra("items", vm.timezoneId)
			setResult(RESULT_OK,this)
			finish()
		}
	}

	private lateinit var adapter: TimezoneAdapter
	private lateinit var presenter: TimezoneContract.Presenter
	private var searchView: SearchView? = null

	private fun setupSearchView() {
		searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
			override fun onQueryTextSubmit(search: String) = false
			// Every edit goes to the presenter, including clearing the field to an empty string;
			// submitting returns false and is left to the SearchView.
			override fun onQueryTextChange(search: String): Boolean {
				presenter.filter(search)
				return true
			}
		})
	}

	private fun setupView() = binding.run {
		// The adapter and the presenter share the same backing list
		val items = ArrayList<Timezone>()
		adapter = TimezoneAdapter(items,this@TimeZonePickerActivity)

		recyclerView.layoutManager = LinearLayoutManager(this@TimeZonePickerActivity)
		recyclerView.adapter = adapter

		setSupportActionBar(toolbar)
		supportActionBar?.run {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
		}
		applyToolbarStyle(toolbar)

		presenter = TimezonePresenter(this@TimeZonePickerActivity, items)
		presenter.loadTimezones()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupView()
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.searchview_toolbar, menu)
		searchView = menu.findItem(R.id.action_search).actionView as SearchView
		// Without this cap lift, the expanded search field would not stretch across the toolbar.
		searchView?.maxWidth = Int.MAX_VALUE
		setupSearchView()
		return true
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	override fun onDestroy() {
		// The presenter is released before the activity itself tears down.
		presenter.onDestroy()
		super.onDestroy()
	}

}
