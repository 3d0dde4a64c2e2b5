/*
 * Extends the short-text binding for MyMessageMultiLineViewHolder. The super constructor binds the
 * nine shared views, then this constructor binds five link-preview and image views. unbind clears
 * its own fields first and then calls the parent's unbind, so both guards run and a second call
 * throws from this class's check.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyTextMessageMultiLineDelegate$MyMessageMultiLineViewHolder_ViewBinding extends MyTextMessageDelegate$ViewHolder_ViewBinding {
  public MyTextMessageMultiLineDelegate.MyMessageMultiLineViewHolder holder2;

  public MyTextMessageMultiLineDelegate$MyMessageMultiLineViewHolder_ViewBinding(MyTextMessageMultiLineDelegate.MyMessageMultiLineViewHolder holder, View source) {
    super(holder, source);

    // A separately typed reference is kept because the parent's holder field is typed to the base
    // ViewHolder. Each unbind clears its own reference.
    this.holder2 = holder;

    holder.dynamicLinkTitle = Utils.findRequiredViewAsType(source, R.id.txt_vw_dl_title, "field 'dynamicLinkTitle'", TextView.class);
    holder.dynamicLinkDescription = Utils.findRequiredViewAsType(source, R.id.txt_vw_dl_description, "field 'dynamicLinkDescription'", TextView.class);
    holder.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    // loadingView is bound as a plain View, and layRetry must be a LinearLayout.
    holder.loadingView = Utils.findRequiredView(source, R.id.loading, "field 'loadingView'");
    holder.layRetry = Utils.findRequiredViewAsType(source, R.id.retry_layout, "field 'layRetry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTextMessageMultiLineDelegate.MyMessageMultiLineViewHolder holder2 = this.holder2;
    if (holder2 == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder2 = null;

    holder2.dynamicLinkTitle = null;
    holder2.dynamicLinkDescription = null;
    holder2.mediaContent = null;
    holder2.loadingView = null;
    holder2.layRetry = null;

    // The parent then nulls the nine shared fields and its own holder reference.
    super.unbind();
  }
}
