/*
 * Looks up the views of fragment_lines_at_place and holds them in final fields. The layout's root
 * must be a ConstraintLayout, because bind casts it. inflate always inflates unattached, adds the
 * root to the parent itself only when asked, and then hands the root to bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * The views of fragment_lines_at_place (LinesAtPlaceFragment): the back button and the place's
 * lines in a pull-to-refresh list. bind throws when one is missing.
 */
public final class FragmentLinesAtPlaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private, so instances come only from bind, after all three views were found.
     */
    private FragmentLinesAtPlaceBinding(@NonNull ConstraintLayout container, @NonNull ImageView btnBack,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView recyclerView) {
        this.container = container;
        this.btnBack = btnBack;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return container;
    }

    @NonNull
    public static FragmentLinesAtPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLinesAtPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lines_at_place, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLinesAtPlaceBinding bind(@NonNull View rootView) {
        ImageView btnBack = rootView.findViewById(R.id.btn_back);
        SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // All three lookups are checked together, so the message does not say which of the ids was
        // missing.
        if (btnBack == null || swipeRefreshLayout == null || recyclerView == null) {
            throw new NullPointerException("Missing required view in fragment_lines_at_place");
        }
        // If the root view is not a ConstraintLayout, this cast throws a ClassCastException.
        return new FragmentLinesAtPlaceBinding((ConstraintLayout) rootView, btnBack, swipeRefreshLayout, recyclerView);
    }
}
