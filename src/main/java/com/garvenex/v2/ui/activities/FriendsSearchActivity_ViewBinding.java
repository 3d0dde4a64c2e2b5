/*
 * Binds views from the search screen's layout to the fields of a FriendsSearchActivity and clears
 * them again, through ButterKnife's Unbinder contract. The constructor looks up fourteen views by
 * resource id in the given source view and assigns each to the matching field on the target.
 * unbind() must come after construction and may run only once. It drops the target reference and
 * nulls every field it set, so the activity holds no view references afterwards.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.ClippyWifiestero;

import butterknife.internal.Utils;

public class FriendsSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null here to detect a second call.
   */
  public FriendsSearchActivity target;

  public FriendsSearchActivity_ViewBinding(FriendsSearchActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException, with the quoted field description in its
    // message, if the id is absent from source. Any missing id therefore stops binding at that
    // line.
    target.mNoConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'mNoConnectionLabel'");
    // The ...AsType variant also casts the view to the given class, so a layout element of another
    // type fails here rather than later on first use.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading_search_friends, "field 'mLoading'");
    target.layWifiesteroContainer = Utils.findRequiredViewAsType(source, R.id.lay_search_wifiestero_container, "field 'layWifiesteroContainer'", ViewGroup.class);
    target.wifiesteroSpeechBubble = Utils.findRequiredViewAsType(source, R.id.wifiesteroSpeechBubble, "field 'wifiesteroSpeechBubble'", LinearLayout.class);
    target.mClippyWifiestero = Utils.findRequiredViewAsType(source, R.id.clippyWifiestero, "field 'mClippyWifiestero'", ClippyWifiestero.class);
    target.firstBenefitText = Utils.findRequiredViewAsType(source, R.id.firstBenefitText, "field 'firstBenefitText'", TextView.class);
    target.secondBenefitText = Utils.findRequiredViewAsType(source, R.id.secondBenefitText, "field 'secondBenefitText'", TextView.class);
    target.thirdBenefitText = Utils.findRequiredViewAsType(source, R.id.thirdBenefitText, "field 'thirdBenefitText'", TextView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.title = Utils.findRequiredViewAsType(source, com.facebook.R.id.title, "field 'title'", TextView.class);
    target.mNotFoundLabel = Utils.findRequiredViewAsType(source, R.id.not_found, "field 'mNotFoundLabel'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.place_search_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    FriendsSearchActivity target = this.target;
    // A second unbind() lands here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a failure further down still
    // leaves this binding marked as cleared.
    this.target = null;

    target.mNoConnectionLabel = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLoading = null;
    target.layWifiesteroContainer = null;
    target.wifiesteroSpeechBubble = null;
    target.mClippyWifiestero = null;
    target.firstBenefitText = null;
    target.secondBenefitText = null;
    target.thirdBenefitText = null;
    target.rootView = null;
    target.title = null;
    target.mNotFoundLabel = null;
    target.mToolbar = null;
  }
}
