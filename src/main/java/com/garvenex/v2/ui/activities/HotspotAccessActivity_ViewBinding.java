/*
 * Binds HotspotAccessActivity's nine view fields by resource ID from a root view and wires the add
 * and refresh buttons to the activity's no-argument click methods. The two clickable views are
 * also kept here so unbind can detach their listeners after nulling the activity's fields; unbind
 * works once and throws on a second call.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class HotspotAccessActivity_ViewBinding implements Unbinder {
   public HotspotAccessActivity target;

   /**
    * Kept so unbind can clear this button's listener; non-null from construction until unbind.
    */
   public View viewHotspotRefresh;

   public View viewAddNewHotspot;

   /**
    * A missing ID or wrong view type makes a lookup throw, so construction either binds every
    * field or stops part way with earlier fields already set.
    */
   public HotspotAccessActivity_ViewBinding( HotspotAccessActivity target, View source) {
      this.target = target;

      View view;
      target.mWifToolbarHotspot = Utils.findRequiredViewAsType( source, R.id.wif_toolbar_hotspot, "field 'mWifToolbarHotspot'", Toolbar.class);
      // Untyped lookup: the field is a plain View, so there is no cast check.
      target.mViewNoInternetConnection = Utils.findRequiredView( source, R.id.no_connection_label_hotspot, "field 'mViewNoInternetConnection'");
      target.mRecyclerVwHotspot = Utils.findRequiredViewAsType( source, R.id.recycler_vw_hotspot, "field 'mRecyclerVwHotspot'", RecyclerView.class);
      target.mLayHotspotRootView = Utils.findRequiredViewAsType( source, R.id.lay_hotspot_main_view, "field 'mLayHotspotRootView'", ViewGroup.class);
      view = Utils.findRequiredView( source, R.id.btn_add_new_hotspot, "field 'mBtnAddNewHotspot' and method 'onAddClicked'");
      target.mBtnAddNewHotspot = Utils.castView( view, R.id.btn_add_new_hotspot, "field 'mBtnAddNewHotspot'", FloatingActionButton.class);
      viewAddNewHotspot = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            // The listener calls the constructor's target, so clicks would still reach the
            // activity after this.target is cleared; unbind removes the listeners for that reason.
            target.onAddClicked();
         }
      });

      target.mVwLoading = Utils.findRequiredView( source, R.id.loading_hotspot, "field 'mVwLoading'");
      target.mWifiesteroWidget = Utils.findRequiredViewAsType( source, R.id.wif_widget_hotspots, "field 'mWifiesteroWidget'", WifiesteroWidget.class);
      view = Utils.findRequiredView( source, R.id.btn_hotspot_refresh, "field 'mBtnHotspotRefresh' and method 'onRefreshHotspots'");
      // Cast as ViewGroup to match the activity field, which the activity enables and disables
      // around a refresh.
      target.mBtnHotspotRefresh = Utils.castView( view, R.id.btn_hotspot_refresh, "field 'mBtnHotspotRefresh'", ViewGroup.class);
      viewHotspotRefresh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onRefreshHotspots();
         }
      });

      target.mImgVwRefreshIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_refresh_icon_hotspots, "field 'mImgVwRefreshIcon'", ImageView.class);
   }

   @Override
   public void unbind() {
      HotspotAccessActivity target = this.target;
      // Reading, checking and clearing target first makes a second unbind throw
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.mWifToolbarHotspot = null;
      target.mViewNoInternetConnection = null;
      target.mRecyclerVwHotspot = null;
      target.mLayHotspotRootView = null;
      target.mBtnAddNewHotspot = null;
      target.mVwLoading = null;
      target.mWifiesteroWidget = null;
      target.mBtnHotspotRefresh = null;
      target.mImgVwRefreshIcon = null;

      viewAddNewHotspot.setOnClickListener(null);
      viewAddNewHotspot = null;
      viewHotspotRefresh.setOnClickListener(null);
      viewHotspotRefresh = null;
   }
}
