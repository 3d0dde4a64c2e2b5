/*
 * Binds PhotoAlbumDetailActivity's fields to views in a layout with ButterKnife, and routes clicks
 * on six of those views to the activity's onClick. The constructor looks up each view by id
 * through the required-view helpers, which throw when an id is missing or the view has the wrong
 * type. Each clickable view is also kept in its own field so unbind can detach its listener.
 * unbind nulls every bound field on the target and removes the listeners. A second call throws
 * IllegalStateException, because the first call clears target.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PhotoAlbumDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value means the bindings are already
     * gone.
     */
    public PhotoAlbumDetailActivity target;

    /**
     * Kept apart from the target's typed fields because unbind nulls those first and still needs
     * these views to remove their listeners.
     */
    public View viewAddProfile;
    public View viewShare;
    public View viewExplode;
    public View viewPrivacy;
    public View viewDelete;
    public View viewPlaceName;

    public PhotoAlbumDetailActivity_ViewBinding(final PhotoAlbumDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found once, cast into the target field,
        // stored here, and then given a listener.
        View view;
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.loading = Utils.findRequiredView(source, R.id.loading_photo_album_detail, "field 'loading'");
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        target.noConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'noConnectionLabel'");
        target.relLayGridOptions = Utils.findRequiredViewAsType(source, R.id.rel_lay_grid_options, "field 'relLayGridOptions'", RelativeLayout.class);
        // The description names both the field and the onClick method, so an error for a missing
        // id says which binding failed.
        view = Utils.findRequiredView(source, R.id.img_btn_grid_add_profile, "field 'imgBtnGridAddProfile' and method 'onClick'");
        target.imgBtnGridAddProfile = Utils.castView(view, R.id.img_btn_grid_add_profile, "field 'imgBtnGridAddProfile'", ImageButton.class);
        viewAddProfile = view;
        // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                // All six clickable views share target.onClick, which has to tell them apart by
                // the view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_grid_share, "field 'imgBtnGridShare' and method 'onClick'");
        target.imgBtnGridShare = Utils.castView(view, R.id.img_btn_grid_share, "field 'imgBtnGridShare'", ImageButton.class);
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_grid_explode, "field 'imgBtnGridExplode' and method 'onClick'");
        target.imgBtnGridExplode = Utils.castView(view, R.id.img_btn_grid_explode, "field 'imgBtnGridExplode'", ImageButton.class);
        viewExplode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_grid_privacy, "field 'imgBtnGridPrivacy' and method 'onClick'");
        target.imgBtnGridPrivacy = Utils.castView(view, R.id.img_btn_grid_privacy, "field 'imgBtnGridPrivacy'", ImageButton.class);
        viewPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_btn_grid_delete, "field 'imgBtnGridDelete' and method 'onClick'");
        target.imgBtnGridDelete = Utils.castView(view, R.id.img_btn_grid_delete, "field 'imgBtnGridDelete'", ImageButton.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        // placeName is a TextView, yet it is clickable and wired the same way as the image
        // buttons.
        view = Utils.findRequiredView(source, R.id.placeName, "field 'placeName' and method 'onClick'");
        target.placeName = Utils.castView(view, R.id.placeName, "field 'placeName'", TextView.class);
        viewPlaceName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View v) {
                target.onClick(v);
            }
        });
        // The remaining views are bound without listeners, so unbind only needs to null their
        // fields.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.distanceToPlace = Utils.findRequiredViewAsType(source, R.id.distanceToPlace, "field 'distanceToPlace'", TextView.class);
        target.fiestaName = Utils.findRequiredViewAsType(source, R.id.fiestaName, "field 'fiestaName'", TextView.class);
        target.imgBtnMoreOptions = Utils.findRequiredViewAsType(source, R.id.img_btn_more_options, "field 'imgBtnMoreOptions'", ImageButton.class);
        target.placeHolder = Utils.findRequiredView(source, R.id.place_holder, "field 'placeHolder'");
        // The view behind this id must be a WifiesteroWidget, or the typed lookup throws.
        target.wifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_empty_chats, "field 'wifiesteroWidget'", WifiesteroWidget.class);
        target.progressVwLoadMoreAlbumDetails = Utils.findRequiredView(source, R.id.progress_vw_load_album_details, "field 'progressVwLoadMoreAlbumDetails'");
        target.mTutorialVw = Utils.findRequiredViewAsType(source, R.id.img_vw_tutorial, "field 'mTutorialVw'", ImageView.class);
        target.mTutorialContainer = Utils.findRequiredView(source, R.id.rel_tutorial_container, "field 'mTutorialContainer'");
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_inner, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PhotoAlbumDetailActivity target = this.target;
        // Guards against a second unbind: target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeat call fail at the guard before it touches a view.
        this.target = null;

        // Nulling these fields drops the activity's references to the views, so the view tree is
        // not held after unbinding.
        target.recycler = null;
        target.refreshLayout = null;
        target.loading = null;
        target.rootView = null;
        target.noConnectionLabel = null;
        target.relLayGridOptions = null;
        target.imgBtnGridAddProfile = null;
        target.imgBtnGridShare = null;
        target.imgBtnGridExplode = null;
        target.imgBtnGridPrivacy = null;
        target.imgBtnGridDelete = null;
        target.placeName = null;
        target.ratingBar = null;
        target.distanceToPlace = null;
        target.fiestaName = null;
        target.imgBtnMoreOptions = null;
        target.placeHolder = null;
        target.wifiesteroWidget = null;
        target.progressVwLoadMoreAlbumDetails = null;
        target.mTutorialVw = null;
        target.mTutorialContainer = null;
        target.mToolbar = null;

        // Removing each listener stops the views from keeping the anonymous listener, which
        // captures the target activity.
        viewAddProfile.setOnClickListener(null);
        viewAddProfile = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewExplode.setOnClickListener(null);
        viewExplode = null;
        viewPrivacy.setOnClickListener(null);
        viewPrivacy = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewPlaceName.setOnClickListener(null);
        viewPlaceName = null;
    }
}
