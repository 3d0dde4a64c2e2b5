/*
 * Finds the five views the multi-line incoming text row adds to its parent's row (link title, link
 * description, media image, loading view and retry layout) and stores them on the holder, after
 * the parent binding has filled the inherited fields. unbind nulls these fields and then hands
 * over to the parent's unbind.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherTextMessageMultiLineDelegate$OtherMessageMultiLineViewHolder_ViewBinding extends OtherTextMessageDelegate$ViewHolder_ViewBinding {
  public OtherTextMessageMultiLineDelegate.OtherMessageMultiLineViewHolder target;

  public OtherTextMessageMultiLineDelegate$OtherMessageMultiLineViewHolder_ViewBinding(
      OtherTextMessageMultiLineDelegate.OtherMessageMultiLineViewHolder target, View source) {
    super(target, source);
    this.target = target;

    // Each lookup throws if the inflated layout lacks the id or the view has another type, so the
    // row layout must hold all five.
    target.dynamicLinkTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_dl_title, "field 'dynamicLinkTitle'", TextView.class);
    target.dynamicLinkDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_dl_description, "field 'dynamicLinkDescription'", TextView.class);
    target.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    target.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    target.layRetry = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'layRetry'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtherTextMessageMultiLineDelegate.OtherMessageMultiLineViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dynamicLinkTitle = null;
    target.dynamicLinkDescription = null;
    target.mediaContent = null;
    target.loadingView = null;
    target.layRetry = null;

    super.unbind();
  }
}
