/*
 * Sets the four list views of a PeopleListBaseFragment from its inflated layout and clears them
 * again on unbind. The lookups fail if a view id is missing or has the wrong type.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class PeopleListBaseFragment_ViewBinding implements Unbinder {
  public PeopleListBaseFragment target;

  /**
   * Run from ButterKnife.bind in onCreateView; each required lookup throws with the quoted field
   * name if the view is absent.
   */
  public PeopleListBaseFragment_ViewBinding(PeopleListBaseFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.wvLoadingContainer = Utils.findRequiredView(source, R.id.loading_new_chat_check_in, "field 'wvLoadingContainer'");
    target.relLayNewChatCheckIn = Utils.findRequiredViewAsType(source, R.id.rel_lay_new_chat_check_in, "field 'relLayNewChatCheckIn'", RelativeLayout.class);
  }

  /**
   * A second call throws because target has already been set to null.
   */
  @Override
  public void unbind() {
    PeopleListBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerview = null;
    target.mSwipeRefreshLayout = null;
    target.wvLoadingContainer = null;
    target.relLayNewChatCheckIn = null;
  }
}
