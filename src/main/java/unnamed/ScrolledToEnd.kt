package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [action] each time the list stops scrolling at its end (it can't scroll further down), as
 * the events lists ask for their next page.
 */
fun RecyclerView.onScrolledToEnd(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                action()
            }
        }
    })
}
