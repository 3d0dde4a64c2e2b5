/*
 * Connects IndustriesActivity to its layout: four view fields are looked up in the source view,
 * and both buttons get click listeners that forward to onViewClicked, which switches on the view
 * id. unbind undoes all of it and can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class IndustriesActivity_ViewBinding implements Unbinder {
  public IndustriesActivity target;

  public View cancelView;

  public View doneView;

  public IndustriesActivity_ViewBinding(final IndustriesActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when the id is not found in the
    // source view.
    target.mRootView = Utils.findRequiredView(source, R.id.vw_industries_root, "field 'mRootView'");
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_industries, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recVwIndustries = Utils.findRequiredViewAsType(source, R.id.rec_vw_industries, "field 'recVwIndustries'", RecyclerView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_industries, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_industries, "method 'onViewClicked'");
    // The button views are kept so that unbind can detach their listeners.
    cancelView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so Done cannot
    // trigger presenter.done twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_done_industries, "method 'onViewClicked'");
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    IndustriesActivity target = this.target;
    // A second unbind call fails here because target was cleared by the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRootView = null;
    target.mSwipeRefreshLayout = null;
    target.recVwIndustries = null;
    target.mToolbar = null;

    // Removing the listeners drops their hidden reference to the activity held by the button
    // views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
