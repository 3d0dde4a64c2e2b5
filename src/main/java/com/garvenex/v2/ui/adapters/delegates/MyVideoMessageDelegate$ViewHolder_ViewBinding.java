/*
 * Binds the thirteen views of the sent video message row to the fields of
 * MyVideoMessageDelegate.ViewHolder, and clears them again. The constructor looks up each required
 * view by id in the inflated row and assigns it, failing if any view is missing or has the wrong
 * class. unbind drops the holder reference first, so a second call throws, and then nulls all
 * thirteen fields.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyVideoMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
  public MyVideoMessageDelegate.ViewHolder holder;

  public MyVideoMessageDelegate$ViewHolder_ViewBinding(MyVideoMessageDelegate.ViewHolder holder, View source) {
    this.holder = holder;
    
    // mediaContent is the thumbnail that the delegate fills and that takes the tap and long-press
    // listeners.
    holder.mediaContent = Utils.findRequiredViewAsType(source, R.id.media_content, "field 'mediaContent'", ImageView.class);
    holder.bomb = Utils.findRequiredViewAsType(source, R.id.bomb, "field 'bomb'", ImageView.class);
    // explosion is a separate ImageView from bomb, and its click animates the bubble out.
    holder.explosion = Utils.findRequiredViewAsType(source, R.id.explosion, "field 'explosion'", ImageView.class);
    holder.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.message_timestamp, "field 'messageTimestamp'", TextView.class);
    // retry and loading are bound as plain Views because only their visibility and listeners are
    // used.
    holder.retry = Utils.findRequiredView(source, R.id.retry_layout, "field 'retry'");
    holder.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    holder.checkmark = Utils.findRequiredViewAsType(source, R.id.checkmark, "field 'checkmark'", ImageView.class);
    holder.mMediatypePlaceholder = Utils.findRequiredViewAsType(source, R.id.mediatype_placeholder, "field 'mMediatypePlaceholder'", ImageView.class);
    holder.bubbleContainer = Utils.findRequiredView(source, R.id.bubble_container, "field 'bubbleContainer'");
    holder.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    holder.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    holder.bubbleContainerWrapper = Utils.findRequiredView(source, R.id.vw_bubble_container_wrapper, "field 'bubbleContainerWrapper'");
    // mBombLoading is handed to the bomb overlay and thumbnail helpers together with loading.
    holder.mBombLoading = Utils.findRequiredView(source, R.id.gif_img_bomb_loading, "field 'mBombLoading'");
  }

  @Override
  public void unbind() {
    MyVideoMessageDelegate.ViewHolder holder = this.holder;
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a repeated unbind throw at the guard above
    // instead of nulling again.
    this.holder = null;

    holder.mediaContent = null;
    holder.bomb = null;
    holder.explosion = null;
    holder.messageTimestamp = null;
    holder.retry = null;
    holder.loading = null;
    holder.checkmark = null;
    holder.mMediatypePlaceholder = null;
    holder.bubbleContainer = null;
    holder.rootView = null;
    holder.bubblePointer = null;
    holder.bubbleContainerWrapper = null;
    holder.mBombLoading = null;
  }
}
