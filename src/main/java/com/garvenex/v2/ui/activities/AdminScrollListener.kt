package com.garvenex.v2.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.GarveNexUtils

/**
 * Requests the next page of admins when the list is scrolled to its end.
 */
class AdminScrollListener(
    val manager: LinearLayoutManager,
    private val activity: BPAdministratorsActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Fires on every qualifying scroll event, so repeated requests for the same page are left
        // to the presenter.
        if (GarveNexUtils.isListAtEnd(dy, manager)) activity.presenter?.loadNextPage()
    }
}
