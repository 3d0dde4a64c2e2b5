/*
 * Finds the four views of the see-all sharing screen in a source view and stores them in the
 * activity's fields, and unbind sets those fields back to null. No click listeners are attached
 * here, so unbind only has references to clear.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithSeeAllActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated call is recognised.
   */
  public ShareWithSeeAllActivity target;

  public ShareWithSeeAllActivity_ViewBinding(ShareWithSeeAllActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing or the view has
    // another type.
    target.toolbarShareWithSeeAll = Utils.findRequiredViewAsType(source, R.id.toolbar_share_with_see_all, "field 'toolbarShareWithSeeAll'", Toolbar.class);
    target.recyclerShareWithSeeAll = Utils.findRequiredViewAsType(source, R.id.recycler_share_with_see_all, "field 'recyclerShareWithSeeAll'", RecyclerView.class);
    target.refreshShareWithSeeAll = Utils.findRequiredViewAsType(source, R.id.refresh_share_with_see_all, "field 'refreshShareWithSeeAll'", SwipeRefreshLayout.class);
    target.vwShareWithSeeAllRoot = Utils.findRequiredViewAsType(source, R.id.vw_share_with_see_all_root, "field 'vwShareWithSeeAllRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ShareWithSeeAllActivity target = this.target;
    // Throws on a second call, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarShareWithSeeAll = null;
    target.recyclerShareWithSeeAll = null;
    target.refreshShareWithSeeAll = null;
    target.vwShareWithSeeAllRoot = null;
  }
}
