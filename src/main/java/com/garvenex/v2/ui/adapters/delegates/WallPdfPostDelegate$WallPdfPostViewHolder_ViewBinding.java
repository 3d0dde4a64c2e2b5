/*
 * Assigns the PDF holder's caption, PDF icon container and loading container from the item view,
 * after the base post binding has run, and clears them on unbind. Each view is required, so a
 * layout without one of these ids fails when the binding is created.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.TextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class WallPdfPostDelegate$WallPdfPostViewHolder_ViewBinding extends WallPostDelegate$WallPostViewHolder_ViewBinding {
  public WallPdfPostDelegate.WallPdfPostViewHolder target;

  public WallPdfPostDelegate$WallPdfPostViewHolder_ViewBinding(WallPdfPostDelegate.WallPdfPostViewHolder target,
                                                               View source) {
    super(target, source);

    this.target = target;

    target.mCaptionTextView = Utils.findRequiredViewAsType(source, R.id.txt_vw_caption, "field \'mCaptionTextView\'", TextView.class);
    target.mPdfContainer = Utils.findRequiredView(source, R.id.vw_pdf_icon_container, "field \'mPdfContainer\'");
    target.mPdfLoadingContainer = Utils.findRequiredView(source, R.id.vw_loading_wall_post_container, "field \'mPdfLoadingContainer\'");
  }

  @Override
  public void unbind() {
    WallPdfPostDelegate.WallPdfPostViewHolder target = this.target;
    // A repeated unbind throws, because target is set to null on the first call before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCaptionTextView = null;
    target.mPdfContainer = null;
    target.mPdfLoadingContainer = null;
    super.unbind();
  }
}
