/*
 * Binds the business locations page: a heading and list for missing features, the main locations
 * list under a pull-to-refresh, an empty state with illustration and description, and an
 * add-location button. inflate builds fragment_bp_locations with no parent and looks each view up
 * by id. It passes them with the root to the constructor, nine arguments in all, in the same order
 * as the fields. getRoot returns the FrameLayout root.
 */
package com.garvenex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding for fragment_bp_locations: the locations list under its pull-to-refresh, the
 * missing features heading and chips, the empty state and the add-location button.
 */
public final class FragmentBpLocationsBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final TextView tvMissingFeatureHeading;
    public final RecyclerView recBpLocationsMissingFeatures;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recBpLocations;
    /**
     * Container of the empty state; emptyIllustration and emptyDescription are looked up by their
     * own ids, not through this container.
     */
    public final LinearLayout emptyContainer;
    public final ImageView emptyIllustration;
    public final TextView emptyDescription;
    public final Button btnAddLocation;

    public FragmentBpLocationsBinding(FrameLayout rootLayout, TextView tvMissingFeatureHeading,
            RecyclerView recBpLocationsMissingFeatures, SwipeRefreshLayout swipeRefresh, RecyclerView recBpLocations,
            LinearLayout emptyContainer, ImageView emptyIllustration, TextView emptyDescription, Button btnAddLocation) {
        this.rootLayout = rootLayout;
        this.tvMissingFeatureHeading = tvMissingFeatureHeading;
        this.recBpLocationsMissingFeatures = recBpLocationsMissingFeatures;
        this.swipeRefresh = swipeRefresh;
        this.recBpLocations = recBpLocations;
        this.emptyContainer = emptyContainer;
        this.emptyIllustration = emptyIllustration;
        this.emptyDescription = emptyDescription;
        this.btnAddLocation = btnAddLocation;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static FragmentBpLocationsBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_bp_locations, null, false);
        // The arguments are positional, so adding or reordering a view means changing this call
        // and the constructor together. Several ids carry a _bp_locations suffix that the field
        // names drop, such as swipe_refresh_bp_locations for swipeRefresh. The cast needs a
        // FrameLayout root.
        return new FragmentBpLocationsBinding((FrameLayout) root, root.findViewById(R.id.tv_missing_feature_heading),
                root.findViewById(R.id.rec_bp_locations_missing_features), root.findViewById(R.id.swipe_refresh_bp_locations),
                root.findViewById(R.id.rec_bp_locations), root.findViewById(R.id.empty_container_bp_locations),
                root.findViewById(R.id.empty_illustration_bp_locations), root.findViewById(R.id.empty_description_bp_locations),
                root.findViewById(R.id.btn_add_location));
    }
}
