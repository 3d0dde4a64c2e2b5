package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * List helpers of the home feed's carousels.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Calls onReachedEnd while the list is scrolled to within {@code threshold} items of
     * {@code lastIndex} (its last item's position), as PromosAtPlacesHolder asks for more
     * promotions.
     */
    public static void setOnReachedEnd(RecyclerView recyclerView, final int threshold, final int lastIndex,
                                       final Function0<Unit> onReachedEnd) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView list, int dx, int dy) {
                RecyclerView.LayoutManager manager = list.getLayoutManager();
                if (manager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= lastIndex - threshold) {
                    onReachedEnd.invoke();
                }
            }
        });
    }
}
