/*
 * Binds the fourteen views of an audio chat bubble sent by the current user into the fields of
 * MyAudioMessageDelegate.ViewHolder, and clears them again on unbind. Binding happens once in the
 * constructor. unbind may be called once, because a second call throws after finding holder
 * already null.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class MyAudioMessageDelegate$ViewHolder_ViewBinding implements Unbinder {

  /**
   * The holder filled by the constructor; unbind sets it to null and uses that to reject a
   * repeated unbind.
   */
  public MyAudioMessageDelegate.ViewHolder holder;

  /**
   * Each required lookup throws if the id is absent from source, or, for the AsType form, if the
   * view is not of the given class. A missing id therefore fails when the row is created.
   */
  public MyAudioMessageDelegate$ViewHolder_ViewBinding(MyAudioMessageDelegate.ViewHolder holder, View source) {
    this.holder = holder;
    holder.imgBtnPlayAudio = Utils.findRequiredViewAsType(source, R.id.img_btn_play_audio, "field 'imgBtnPlayAudio'", ImageButton.class);
    holder.txtVwAudioTimer = Utils.findRequiredViewAsType(source, R.id.txt_vw_audio_timer, "field 'txtVwAudioTimer'", Chronometer.class);
    holder.explosion = Utils.findRequiredViewAsType(source, R.id.img_vw_explosion_icon, "field 'explosion'", ImageView.class);
    holder.bomb = Utils.findRequiredViewAsType(source, R.id.img_vw_bomb_icon, "field 'bomb'", ImageView.class);
    holder.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_timestamp, "field 'messageTimestamp'", TextView.class);
    holder.checkmark = Utils.findRequiredViewAsType(source, R.id.img_vw_checkmark, "field 'checkmark'", ImageView.class);
    holder.rlBubbleContainer = Utils.findRequiredViewAsType(source, R.id.rl_bubble_container, "field 'rlBubbleContainer'", RelativeLayout.class);
    holder.retryIcon = Utils.findRequiredViewAsType(source, R.id.retry_icon, "field 'retryIcon'", ImageView.class);
    holder.retryLabel = Utils.findRequiredViewAsType(source, R.id.retry_label, "field 'retryLabel'", TextView.class);
    // retry and loading are looked up without a class, so they stay plain View objects as in the
    // holder.
    holder.retry = Utils.findRequiredView(source, R.id.retry, "field 'retry'");
    holder.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    holder.parent = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'parent'", RelativeLayout.class);
    holder.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    holder.txtVwDuration = Utils.findRequiredViewAsType(source, R.id.txt_vw_audio_duration, "field 'txtVwDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is copied to a local before it is nulled, so the view fields below can still be
    // cleared through the local.
    MyAudioMessageDelegate.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.imgBtnPlayAudio = null;
    holder.txtVwAudioTimer = null;
    holder.explosion = null;
    holder.bomb = null;
    holder.messageTimestamp = null;
    holder.checkmark = null;
    holder.rlBubbleContainer = null;
    holder.retryIcon = null;
    holder.retryLabel = null;
    holder.retry = null;
    holder.loading = null;
    holder.parent = null;
    holder.bubblePointer = null;
    holder.txtVwDuration = null;
  }
}
