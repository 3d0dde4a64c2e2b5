/*
 * Binds a layout whose root is itself a RecyclerView, so the single field and getRoot return the
 * same view.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of list_item_recycler_qp_filters: the queue screen's row of filter chips. */
public final class RecyclerQpFiltersBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerQpFiltersBinding(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView getRoot() {
        return recyclerView;
    }

    @NonNull
    public static RecyclerQpFiltersBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException for any other root type; no child lookups are done.
        return new RecyclerQpFiltersBinding((RecyclerView) rootView);
    }
}
