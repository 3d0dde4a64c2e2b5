/*
 * Binds PhotoAlbumFragment's six view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Every lookup is a required one, so the constructor throws if an id
 * is missing or a view has the wrong type. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;

public class PhotoAlbumFragment_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and set to null by unbind, which uses it to detect a second call.
   */
  public PhotoAlbumFragment target;

  public PhotoAlbumFragment_ViewBinding(PhotoAlbumFragment target, View source) {
    this.target = target;

    // The ids match the fragment's @BindView annotations. findRequiredViewAsType also checks the
    // view's class, while findRequiredView only checks that the view exists.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_home_places, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_home_places, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRootView = Utils.findRequiredView(source, R.id.rel_ly_photo_album_home, "field 'mRootView'");
    target.mVwPhotoAlbumLoading = Utils.findRequiredView(source, R.id.photo_album_loading, "field 'mVwPhotoAlbumLoading'");
    target.mEmptyListWifiesteroWidget = Utils.findRequiredViewAsType(source, R.id.wifiestero_widget_empty_album, "field 'mEmptyListWifiesteroWidget'", WifiesteroWidget.class);
    target.mProgressVwLoadingMore = Utils.findRequiredView(source, R.id.progress_vw_load_more_photo_album, "field 'mProgressVwLoadingMore'");
  }

  @Override
  public void unbind() {
    PhotoAlbumFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;

      target.mRecyclerView = null;
      target.mRefreshLayout = null;
      target.mRootView = null;
      target.mVwPhotoAlbumLoading = null;
      target.mEmptyListWifiesteroWidget = null;
      target.mProgressVwLoadingMore = null;
    }
  }
}
