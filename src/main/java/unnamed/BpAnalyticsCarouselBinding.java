/*
 * Binds a layout whose root view is itself the carousel's RecyclerView, so no child lookup is
 * needed.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for R.layout.recycler_item_bp_analytics_carousel: the row is the carousel's
 * RecyclerView itself.
 */
public final class BpAnalyticsCarouselBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private BpAnalyticsCarouselBinding(@NonNull RecyclerView rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static BpAnalyticsCarouselBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given root is not a RecyclerView; otherwise
        // both fields name that same view.
        return new BpAnalyticsCarouselBinding((RecyclerView) rootView);
    }
}
