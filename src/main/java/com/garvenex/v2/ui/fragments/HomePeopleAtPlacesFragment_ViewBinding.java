/*
 * Connects the fragment's view fields and click handlers to the inflated layout by writing each
 * field directly on the fragment. It keeps the clickable views so unbind can detach their
 * listeners. The constructor runs the parent binding first and then looks up every view through
 * the required-view helpers, which fail when an id is missing. unbind undoes this once and throws
 * if called again.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.widget.GarveNexSwitchIconCompat;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Extends the parent binding: unbind here clears this fragment's own fields and listeners and then
 * delegates to the parent.
 */
public class HomePeopleAtPlacesFragment_ViewBinding extends HomeFragment_ViewBinding {
    public HomePeopleAtPlacesFragment target;
    /**
     * These three views are kept only so that unbind can remove their click listeners.
     */
    public View filterButtonView;
    public View filterContainerView;
    public View settingsButtonView;

    public HomePeopleAtPlacesFragment_ViewBinding(HomePeopleAtPlacesFragment homePeopleAtPlacesFragment, View view) {
        super(homePeopleAtPlacesFragment, view);
        this.target = homePeopleAtPlacesFragment;
        homePeopleAtPlacesFragment.mLayLocationFailed = Utils.findRequiredView(view, R.id.location_failed, "field 'mLayLocationFailed'");
        homePeopleAtPlacesFragment.mRootView = Utils.findRequiredView(view, R.id.rel_ly_people_at_places_root, "field 'mRootView'");
        homePeopleAtPlacesFragment.mSwitchDistance = Utils.findRequiredViewAsType(view, R.id.switch_distance_people_at_places, "field 'mSwitchDistance'", GarveNexSwitchIconCompat.class);
        homePeopleAtPlacesFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.rec_vw_people_at_places, "field 'mRecyclerView'", RecyclerView.class);
        homePeopleAtPlacesFragment.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_people_at_places, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        homePeopleAtPlacesFragment.mVwLoadMore = Utils.findRequiredView(view, R.id.progress_vw_load_people_at_places, "field 'mVwLoadMore'");
        // Looked up once and used both as mImgBtnFilter, after castView checks it is an
        // ImageButton, and as a click source.
        View onViewClicked = Utils.findRequiredView(view, R.id.btn_filter_people_at_places, "field 'mImgBtnFilter' and method 'onViewClicked'");
        homePeopleAtPlacesFragment.mImgBtnFilter = Utils.castView(onViewClicked, R.id.btn_filter_people_at_places, "field 'mImgBtnFilter'", ImageButton.class);
        this.filterButtonView = onViewClicked;
        // DebouncingOnClickListener ignores further clicks until its reset runs on the main
        // thread, so a rapid double tap calls onViewClicked once.
        onViewClicked.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                homePeopleAtPlacesFragment.onViewClicked(view);
            }
        });
        homePeopleAtPlacesFragment.txtLocationError = Utils.findRequiredViewAsType(view, R.id.txt_location_error, "field 'txtLocationError'", TextView.class);
        homePeopleAtPlacesFragment.layoutLocationPermission = Utils.findRequiredView(view, R.id.layout_location_permission, "field 'layoutLocationPermission'");
        // The container has no field; it only forwards clicks to onViewClicked, which accepts its
        // id.
        final View filterContainer = Utils.findRequiredView(view, R.id.lay_filter_container_home, "method 'onViewClicked'");
        this.filterContainerView = filterContainer;
        filterContainer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                homePeopleAtPlacesFragment.onViewClicked(view);
            }
        });
        // go_to_settings has no field and is wired only to gotToGPSSettings.
        final View settingsButton = Utils.findRequiredView(view, R.id.go_to_settings, "method 'gotToGPSSettings'");
        this.settingsButtonView = settingsButton;
        settingsButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                homePeopleAtPlacesFragment.gotToGPSSettings();
            }
        });
    }
    
    @Override
    public void unbind() {
        // target is cleared before anything else, so a second unbind falls through to the
        // IllegalStateException.
        final HomePeopleAtPlacesFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mLayLocationFailed = null;
            target.mRootView = null;
            target.mSwitchDistance = null;
            target.mRecyclerView = null;
            target.mSwipeRefreshLayout = null;
            target.mVwLoadMore = null;
            target.mImgBtnFilter = null;
            target.txtLocationError = null;
            target.layoutLocationPermission = null;
            this.filterButtonView.setOnClickListener(null);
            this.filterButtonView = null;
            this.filterContainerView.setOnClickListener(null);
            this.filterContainerView = null;
            this.settingsButtonView.setOnClickListener(null);
            this.settingsButtonView = null;
            // The parent unbind runs last, after this class's own fields and listeners are
            // released.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
