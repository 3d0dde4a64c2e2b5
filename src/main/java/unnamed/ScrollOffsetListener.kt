package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls [onOffset] with the list's vertical scroll offset (0 at the top) after every scroll, as the
 * contacts screen needs to allow pull-to-refresh only at the top.
 */
fun RecyclerView.onScrollOffsetChanged(onOffset: (Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onOffset(recyclerView.computeVerticalScrollOffset())
        }
    })
}
