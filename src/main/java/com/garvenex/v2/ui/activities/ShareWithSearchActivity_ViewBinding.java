/*
 * Looks up each view the share-with-search screen needs inside a source view and stores it in the
 * matching field of the given activity, and unbind detaches them again. The two buttons are also
 * kept here so their click listeners can be removed later. Both buttons forward clicks to the
 * activity's single onViewClicked, which has to tell them apart by the clicked view. The
 * constructor must run before unbind, and unbind may run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ShareWithSearchActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  public ShareWithSearchActivity target;

  /**
   * Kept so unbind can still clear the cancel button's listener after the activity's own field has
   * been nulled.
   */
  public View cancelButtonView;

  public View addButtonView;

  public ShareWithSearchActivity_ViewBinding(final ShareWithSearchActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarShareWithSearch = Utils.findRequiredViewAsType(source, R.id.toolbar_share_with_search, "field 'toolbarShareWithSearch'", Toolbar.class);
    target.recyclerShareWithSearch = Utils.findRequiredViewAsType(source, R.id.recycler_share_with_search, "field 'recyclerShareWithSearch'", RecyclerView.class);
    target.refreshShareWithSearch = Utils.findRequiredViewAsType(source, R.id.refresh_share_with_search, "field 'refreshShareWithSearch'", SwipeRefreshLayout.class);
    // findRequiredView fails with an error naming this field and method if the id is missing, so a
    // lookup never returns null.
    view = Utils.findRequiredView(source, R.id.btn_share_with_search_cancel_button, "field 'btnShareWithSearchCancelButton' and method 'onViewClicked'");
    target.btnShareWithSearchCancelButton = Utils.castView(view, R.id.btn_share_with_search_cancel_button, "field 'btnShareWithSearchCancelButton'", AppCompatButton.class);
    cancelButtonView = view;
    // The debouncing listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_with_search_add_button, "field 'btnShareWithSearchAddButton' and method 'onViewClicked'");
    target.btnShareWithSearchAddButton = Utils.castView(view, R.id.btn_share_with_search_add_button, "field 'btnShareWithSearchAddButton'", AppCompatButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The root is stored as a plain View, so no type check is made on it.
    target.vwShareWithSearchRoot = Utils.findRequiredView(source, R.id.vw_share_with_search_root, "field 'vwShareWithSearchRoot'");
    target.vwSearchWiFiestero = Utils.findRequiredViewAsType(source, R.id.con_lay_wifiestero_search, "field 'vwSearchWiFiestero'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareWithSearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarShareWithSearch = null;
    target.recyclerShareWithSearch = null;
    target.refreshShareWithSearch = null;
    target.btnShareWithSearchCancelButton = null;
    target.btnShareWithSearchAddButton = null;
    target.vwShareWithSearchRoot = null;
    target.vwSearchWiFiestero = null;

    // The listeners are detached so the buttons no longer call back into the released activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
  }
}
