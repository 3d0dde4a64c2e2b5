/*
 * Connects a ShareWithSectionViewHolder to the views inside its item layout, and later releases
 * them. The constructor looks up four views by id and stores each one directly in the holder's
 * fields. unbind may run only once, and it clears those same fields.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ShareWithSectionViewHolder_ViewBinding implements Unbinder {
  public ShareWithSectionViewHolder target;

  /**
   * Each lookup requires a view with that id to exist in source. Three of the views are also cast
   * to the given class, while the title bar stays a plain View.
   */
  public ShareWithSectionViewHolder_ViewBinding(ShareWithSectionViewHolder target, View source) {
    this.target = target;

    target.txtVwSharingWithSectionTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_sharing_with_section_title, "field 'txtVwSharingWithSectionTitle'", AppCompatTextView.class);
    target.btnShareWithRemoveAllButton = Utils.findRequiredViewAsType(source, R.id.btn_share_with_remove_all_button, "field 'btnShareWithRemoveAllButton'", AppCompatTextView.class);
    target.recyclerSharingWithSection = Utils.findRequiredViewAsType(source, R.id.recycler_sharing_with_section, "field 'recyclerSharingWithSection'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredView(source, R.id.view_sharing_with_section_title, "field 'mTitleBar'");
  }

  @Override
  public void unbind() {
    ShareWithSectionViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind call throws here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwSharingWithSectionTitle = null;
    target.btnShareWithRemoveAllButton = null;
    target.recyclerSharingWithSection = null;
    target.mTitleBar = null;
  }
}
