/*
 * Fills the user-places screen's tabs, pager, main layout, connection label and toolbar from the
 * root view, and clears them on unbind; no listeners are attached here. A second unbind throws
 * IllegalStateException.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class UserPlacesActivity_ViewBinding implements Unbinder {
  public UserPlacesActivity target;

  public UserPlacesActivity_ViewBinding(UserPlacesActivity target, View source) {
    this.target = target;

    // Each typed lookup fails with a message naming the field when the id is absent or the view
    // has another type.
    target.mTabsUserPlaces = Utils.findRequiredViewAsType(source, R.id.tabs_user_places, "field 'mTabsUserPlaces'", TabLayout.class);
    target.mVwPagerUserPlaces = Utils.findRequiredViewAsType(source, R.id.vw_pager_user_places, "field 'mVwPagerUserPlaces'", ViewPager.class);
    target.mLayUserPlacesMainView = Utils.findRequiredViewAsType(source, R.id.lay_user_places_main_view, "field 'mLayUserPlacesMainView'", ViewGroup.class);
    // The connection label is bound as a plain View with no type check, so a view of any type with
    // this id is accepted.
    target.mTxtVwConnection = Utils.findRequiredView(source, R.id.no_connection_label_user_places, "field 'mTxtVwConnection'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.vw_user_places_header, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UserPlacesActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTabsUserPlaces = null;
    target.mVwPagerUserPlaces = null;
    target.mLayUserPlacesMainView = null;
    target.mTxtVwConnection = null;
    target.mToolbar = null;
  }
}
