package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.garvenex.android.R;

import unnamed.w52;

/**
 * Binds the audio holder's annotated views to their views in the chat audio layout, and clears
 * them on unbind.
 */
public class MyAudioMessageDelegate$ViewHolder_ViewBinding implements Unbinder {

  public MyAudioMessageDelegate.ViewHolder holder;

  public MyAudioMessageDelegate$ViewHolder_ViewBinding(MyAudioMessageDelegate.ViewHolder holder, View source) {
    this.holder = holder;
    holder.imgBtnPlayAudio = w52.d(source, R.id.img_btn_play_audio, "field 'imgBtnPlayAudio'", ImageButton.class);
    holder.txtVwAudioTimer = w52.d(source, R.id.txt_vw_audio_timer, "field 'txtVwAudioTimer'", Chronometer.class);
    holder.explosion = w52.d(source, R.id.img_vw_explosion_icon, "field 'explosion'", ImageView.class);
    holder.bomb = w52.d(source, R.id.img_vw_bomb_icon, "field 'bomb'", ImageView.class);
    holder.messageTimestamp = w52.d(source, R.id.txt_vw_timestamp, "field 'messageTimestamp'", TextView.class);
    holder.checkmark = w52.d(source, R.id.img_vw_checkmark, "field 'checkmark'", ImageView.class);
    holder.rlBubbleContainer = w52.d(source, R.id.rl_bubble_container, "field 'rlBubbleContainer'", RelativeLayout.class);
    holder.retryIcon = w52.d(source, R.id.retry_icon, "field 'retryIcon'", ImageView.class);
    holder.retryLabel = w52.d(source, R.id.retry_label, "field 'retryLabel'", TextView.class);
    // retry and loading are untyped Views, used only for visibility and clicks.
    holder.retry = w52.c(source, R.id.retry, "field 'retry'");
    holder.loading = w52.c(source, R.id.loading, "field 'loading'");
    holder.parent = w52.d(source, R.id.root_view, "field 'parent'", RelativeLayout.class);
    holder.bubblePointer = w52.d(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
    holder.txtVwDuration = w52.d(source, R.id.txt_vw_audio_duration, "field 'txtVwDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAudioMessageDelegate.ViewHolder holder = this.holder;
    // Unbinding twice throws instead of being ignored.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the holder reference first makes any later unbind fail fast.
    this.holder = null;

    // All view fields are nulled so a holder that outlives its layout keeps no views alive.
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
