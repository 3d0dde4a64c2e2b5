/*
 * Looks up each view the photo album activity declares and stores it in the activity's fields.
 * Clicks on the camera and filter buttons are sent through debouncing listeners to the activity's
 * onClick. A required view that is missing or has the wrong type throws while binding. unbind
 * clears every field and listener exactly once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoAlbumFolderActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, so a second unbind fails its guard.
     */
    public PhotoAlbumFolderActivity target;
    public View cameraButtonView;
    /**
     * The button views are kept only so unbind can remove their listeners.
     */
    public View filterButtonView;

    public PhotoAlbumFolderActivity_ViewBinding(PhotoAlbumFolderActivity target, View source) {
        this.target = target;
        target.rootView = Utils.findRequiredView(source, R.id.rel_ly_photo_album, "field 'rootView'");
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vw_pager_photo_album, "field 'mViewPager'",
                GarvenexViewPager.class);
        // The description string goes into the exception message when the id is missing from the
        // layout.
        View btnNew = Utils.findRequiredView(source, R.id.btn_camera, "field 'cameraButton' and method 'onClick'");
        target.cameraButton = btnNew;
        this.cameraButtonView = btnNew;
        // The debouncing listener collapses rapid repeated clicks into one call.
        btnNew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.photo_album_home_toolbar, "field 'mToolbar'",
                Toolbar.class);
        target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_lay_album_tabs, "field 'mTabs'",
                TabLayout.class);
        View btnFilter = Utils.findRequiredView(source, R.id.btn_filter, "field 'mFilterItem' and method 'onClick'");
        // Throws if the view with this id is not an AppCompatImageButton.
        target.mFilterItem = Utils.castView(btnFilter, R.id.btn_filter, "field 'mFilterItem'",
                AppCompatImageButton.class);
        this.filterButtonView = btnFilter;
        btnFilter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoAlbumFolderActivity unwrapTarget = target;
        if (unwrapTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any further call to unbind throws at the guard.
        target = null;

        unwrapTarget.rootView = null;
        unwrapTarget.mViewPager = null;
        unwrapTarget.cameraButton = null;
        unwrapTarget.mToolbar = null;
        unwrapTarget.mTabs = null;
        unwrapTarget.mFilterItem = null;

        // Removing the listeners stops the views from holding the activity through their click
        // callbacks.
        cameraButtonView.setOnClickListener(null);
        cameraButtonView = null;
        filterButtonView.setOnClickListener(null);
        filterButtonView = null;
    }
}
