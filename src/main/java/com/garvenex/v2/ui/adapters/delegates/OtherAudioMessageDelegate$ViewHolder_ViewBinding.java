/*
 * Connects the fields of the audio message row holder to the views of its inflated layout, and
 * clears them again on unbind. The constructor looks up each view by resource id inside the source
 * view and stores it on the target holder. Utils.findRequiredView and findRequiredViewAsType fail
 * at bind time if a required id is absent or has the wrong view class. unbind nulls the target
 * reference first and then each field, so each binding can be cleared only once.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import butterknife.internal.Utils;

public class OtherAudioMessageDelegate$ViewHolder_ViewBinding implements Unbinder {
    public OtherAudioMessageDelegate.ViewHolder target;

    public OtherAudioMessageDelegate$ViewHolder_ViewBinding(OtherAudioMessageDelegate.ViewHolder target, View source) {
        this.target = target;

        target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", RoundedImageView.class);
        target.imgBtnPlayAudio = Utils.findRequiredViewAsType(source, R.id.img_btn_play_audio, "field 'imgBtnPlayAudio'", ImageButton.class);
        // The Chronometer field txtVwAudioDuration is bound to txt_vw_audio_timer, while the plain
        // TextView txtVwDuration below is bound to txt_vw_audio_duration, so the two names do not
        // match their ids one to one.
        target.txtVwAudioDuration = Utils.findRequiredViewAsType(source, R.id.txt_vw_audio_timer, "field 'txtVwAudioDuration'", Chronometer.class);
        target.bomb = Utils.findRequiredViewAsType(source, R.id.img_vw_bomb_icon, "field 'bomb'", ImageView.class);
        target.messageTimestamp = Utils.findRequiredViewAsType(source, R.id.txt_vw_timestamp, "field 'messageTimestamp'", TextView.class);
        target.messageTextContainer = Utils.findRequiredViewAsType(source, R.id.message_text_container, "field 'messageTextContainer'", RelativeLayout.class);
        target.rlBubbleContainer = Utils.findRequiredViewAsType(source, R.id.rl_bubble_container, "field 'rlBubbleContainer'", RelativeLayout.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
        // The id comes from the Stripe library's R class, not the app's, so the inflated layout
        // must contain a view carrying that id.
        target.rootView = Utils.findRequiredView(source, com.stripe.android.R.id.parent, "field 'rootView'");
        target.bubblePointer = Utils.findRequiredViewAsType(source, R.id.img_vw_bubble_pointer, "field 'bubblePointer'", ImageView.class);
        target.txtVwDuration = Utils.findRequiredViewAsType(source, R.id.txt_vw_audio_duration, "field 'txtVwDuration'", TextView.class);
    }

    @Override
    public void unbind() {
        OtherAudioMessageDelegate.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.picture = null;
        target.imgBtnPlayAudio = null;
        target.txtVwAudioDuration = null;
        target.bomb = null;
        target.messageTimestamp = null;
        target.messageTextContainer = null;
        target.rlBubbleContainer = null;
        target.loading = null;
        target.rootView = null;
        target.bubblePointer = null;
        target.txtVwDuration = null;
    }
}
