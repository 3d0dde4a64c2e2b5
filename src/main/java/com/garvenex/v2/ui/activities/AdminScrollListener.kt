package com.garvenex.v2.ui.activities

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.GarveNexUtils

/**
 * Pages the administrators list: scrolling down to its end asks the screen's presenter for the
 * next page (the presenter skips it while a page loads or when no more are left).
 */
class AdminScrollListener(
    private val manager: LinearLayoutManager,
    private val screen: BPAdministratorsActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (GarveNexUtils.isListAtEnd(dy, manager)) {
            screen.presenter?.loadNextPage()
        }
    }
}
