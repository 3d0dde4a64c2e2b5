/*
 * A ButterKnife binding that fills ChatToolbar's two call buttons from a view and clears them on
 * unbind.
 */
package com.garvenex.widget;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;

public class ChatToolbar_ViewBinding implements Unbinder {
    public ChatToolbar target;

    public ChatToolbar_ViewBinding(ChatToolbar target, View view) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageButton;
        // the string names the field in that error.
        target.mBtnVideoCall = Utils.findRequiredViewAsType(view, R.id.btn_video_call, "field 'mBtnVideoCall'", ImageButton.class);
        target.mBtnPhoneCall = Utils.findRequiredViewAsType(view, R.id.btn_phone_call, "field 'mBtnPhoneCall'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ChatToolbar target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnVideoCall = null;
        target.mBtnPhoneCall = null;
    }
}
