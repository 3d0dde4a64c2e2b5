/*
 * Binds the include_loading layout by finding its progress bar under the given root and wrapping
 * the two together.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for R.layout.include_loading: a progress indicator that a screen includes and
 * shows while it loads.
 */
public final class IncludeLoadingBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar loading;

    public IncludeLoadingBinding(FrameLayout rootView, ProgressBar loading) {
        this.rootView = rootView;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static IncludeLoadingBinding bind(View rootView) {
        int id = R.id.loading;
        ProgressBar loading = rootView.findViewById(id);
        // The progress bar is required, so a layout without it fails at bind time with the id's
        // resource name instead of leaving a null field.
        if (loading == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast expects the root passed in to be the layout's FrameLayout, and any other view
        // type throws ClassCastException.
        return new IncludeLoadingBinding((FrameLayout) rootView, loading);
    }
}
