/*
 * Binds the seven views that the media sources activity declares into its fields. It attaches
 * debouncing click listeners to the clear, cancel and done buttons, which have no field of their
 * own, and each listener forwards to the activity's onClick. Every lookup is required, so a layout
 * without one of these ids throws while binding. unbind sets each field to null and removes each
 * listener, and a second call throws.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoAlbumMediaSourcesActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind so a repeat call can be detected.
     */
    public PhotoAlbumMediaSourcesActivity target;
    /**
     * The three button views are held only so unbind can remove their listeners.
     */
    public View clearButtonView;
    public View cancelButtonView;
    public View doneButtonView;

    public PhotoAlbumMediaSourcesActivity_ViewBinding(PhotoAlbumMediaSourcesActivity target,
                                                      View source) {
        this.target = target;
        target.noConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'noConnectionLabel'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_home_places, "field 'mRecyclerView'",
                RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_media_sources, "field 'mRefreshLayout'",
                SwipeRefreshLayout.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
        target.rootView = Utils.findRequiredViewAsType(source, R.id.activity_photo_album_media_sources, "field 'rootView'",
                RelativeLayout.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_album_media_sources, "field 'mToolbar'",
                Toolbar.class);
        target.mEmptyWiFiestero = Utils.findRequiredView(source, R.id.wifiestero_widget_empty_list_media_source, "field 'mEmptyWiFiestero'");
        // The description names only the method because this view has no field; it appears in the
        // exception when the id is missing.
        View btnClear = Utils.findRequiredView(source, R.id.clear, "method 'onClick'");
        clearButtonView = btnClear;
        // Debounced so rapid repeated taps reach onClick only once.
        clearButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btnCancel = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelButtonView = btnCancel;
        // Cancel's onClick routes to onBackPressed.
        cancelButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View btnDone = Utils.findRequiredView(source, R.id.done, "method 'onClick'");
        doneButtonView = btnDone;
        // Done's onClick hands all adapter items to the presenter.
        doneButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        PhotoAlbumMediaSourcesActivity unwrapTarget = target;
        if (unwrapTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any further call to unbind throws at the guard.
        target = null;

        // Clearing the fields drops the activity's references to its views.
        unwrapTarget.noConnectionLabel = null;
        unwrapTarget.mRecyclerView = null;
        unwrapTarget.mRefreshLayout = null;
        unwrapTarget.mLoading = null;
        unwrapTarget.rootView = null;
        unwrapTarget.mToolbar = null;
        unwrapTarget.mEmptyWiFiestero = null;

        // Removing the listeners stops the buttons from reaching the activity through their click
        // callbacks.
        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
        doneButtonView.setOnClickListener(null);
        doneButtonView = null;
    }
}
