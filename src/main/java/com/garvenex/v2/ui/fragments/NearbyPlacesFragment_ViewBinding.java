/*
 * Binds the nearby-places screen's views and click handlers onto a NearbyPlacesFragment, then
 * releases them again in unbind. It extends HomeFragment_ViewBinding, so the parent binds the
 * shared home views first and clears them last. Each lookup goes through ButterKnife's Utils with
 * a description naming the field or method. If a required view is missing from the layout, that
 * description appears in the thrown error. Three clickable views are also stored in fields of this
 * binding, so unbind can remove their listeners.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvenex.android.R;
import com.garvenex.v2.widget.NearbyFilterWidget;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class NearbyPlacesFragment_ViewBinding extends HomeFragment_ViewBinding {
  public NearbyPlacesFragment target;

  /**
   * Holds the add-new-place button so unbind can detach its click listener even after
   * target.mBtnNewPlace has been nulled.
   */
  public View addNewPlaceView;

  /**
   * The GPS settings button has no fragment field, so this is the only reference unbind has to it.
   */
  public View goToSettingsView;

  public View goToLocationSettingsView;

  /**
   * Calls super first so the inherited home views are bound before the nearby-specific ones,
   * matching the reverse order used in unbind.
   */
  public NearbyPlacesFragment_ViewBinding(final NearbyPlacesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mLayLoadingLocation = Utils.findRequiredViewAsType(source, R.id.lin_lay_loading_location, "field 'mLayLoadingLocation'", LinearLayout.class);
    target.mVwLoading = Utils.findRequiredView(source, R.id.loading_nearby_places, "field 'mVwLoading'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_home_places, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_home_places, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayLocationFailed = Utils.findRequiredView(source, R.id.location_failed, "field 'mLayLocationFailed'");
    target.mVwFullLoading = Utils.findRequiredView(source, R.id.full_loading, "field 'mVwFullLoading'");
    // One lookup feeds both the mBtnNewPlace field and the initAddNewPlaceButton handler, which is
    // why the description names both.
    View view = Utils.findRequiredView(source, R.id.btn_add_new_place, "field 'mBtnNewPlace' and method 'initAddNewPlaceButton'");
    target.mBtnNewPlace = view;
    addNewPlaceView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a double tap does not start two add-place flows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.initAddNewPlaceButton();
      }
    });
    target.mProgressVwLoadingMore = Utils.findRequiredView(source, R.id.progress_vw_load_more_nearby, "field 'mProgressVwLoadingMore'");
    target.mRootView = Utils.findRequiredView(source, R.id.vw_nearby_root, "field 'mRootView'");
    target.mCreatePlaceTooltip = Utils.findRequiredView(source, R.id.rl_lay_createplace_tooltip, "field 'mCreatePlaceTooltip'");
    target.mVwFilter = Utils.findRequiredView(source, R.id.vw_nearby_filter, "field 'mVwFilter'");
    target.mVwShadow = Utils.findRequiredView(source, R.id.vw_nearby_shadow, "field 'mVwShadow'");
    target.mWidgetNearbyFilter = Utils.findRequiredViewAsType(source, R.id.widget_nearby_filter, "field 'mWidgetNearbyFilter'", NearbyFilterWidget.class);
    target.relLayHeader = Utils.findRequiredViewAsType(source, R.id.rel_lay_header, "field 'relLayHeader'", RelativeLayout.class);
    target.txtLocationError = Utils.findRequiredViewAsType(source, R.id.txt_location_error, "field 'txtLocationError'", TextView.class);
    target.layoutLocationPermission = Utils.findRequiredView(source, R.id.layout_location_permission, "field 'layoutLocationPermission'");
    target.locationSettingsFailed = Utils.findRequiredView(source, R.id.location_settings_failed, "field 'locationSettingsFailed'");
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.relLayFooter = Utils.findRequiredViewAsType(source, R.id.lay_footer, "field 'relLayFooter'", LinearLayout.class);
    target.btnPostWithoutCheckIn = Utils.findRequiredViewAsType(source, R.id.btn_post_without_check_in, "field 'btnPostWithoutCheckIn'", Button.class);
    // Only the click handler is bound here; the fragment keeps no field for this button.
    view = Utils.findRequiredView(source, R.id.go_to_settings, "method 'gotToGPSSettings'");
    goToSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotToGPSSettings();
      }
    });
    // The location-settings button gets its own handler, separate from the GPS settings button
    // above.
    view = Utils.findRequiredView(source, R.id.go_to_location_settings, "method 'goToLocationSettings'");
    goToLocationSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToLocationSettings();
      }
    });
  }

  @Override
  public void unbind() {
    NearbyPlacesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind hits the IllegalStateException above rather
    // than touching released views.
    this.target = null;
    target.mLayLoadingLocation = null;
    target.mVwLoading = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mLayLocationFailed = null;
    target.mVwFullLoading = null;
    target.mBtnNewPlace = null;
    target.mProgressVwLoadingMore = null;
    target.mRootView = null;
    target.mCreatePlaceTooltip = null;
    target.mVwFilter = null;
    target.mVwShadow = null;
    target.mWidgetNearbyFilter = null;
    target.relLayHeader = null;
    target.txtLocationError = null;
    target.layoutLocationPermission = null;
    target.locationSettingsFailed = null;
    target.separator = null;
    target.relLayFooter = null;
    target.btnPostWithoutCheckIn = null;
    // The listeners are removed through this binding's own fields because the fragment has no
    // field for two of these views.
    this.addNewPlaceView.setOnClickListener(null);
    this.addNewPlaceView = null;
    this.goToSettingsView.setOnClickListener(null);
    this.goToSettingsView = null;
    this.goToLocationSettingsView.setOnClickListener(null);
    this.goToLocationSettingsView = null;
    // The parent binding clears the shared home views last, after all subclass state is released.
    super.unbind();
  }
}
