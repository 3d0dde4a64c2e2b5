/*
 * Connects ChatImageViewerActivity's fields to the views of an inflated layout and later releases
 * them. The constructor looks up each required view by id and stores it in the matching field, and
 * it wires the back arrow to the activity's onClick through a debouncing listener. unbind reverses
 * this by nulling every field and removing that listener, and it can run only once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.facebook.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ChatImageViewerActivity_ViewBinding implements Unbinder {

    /**
     * Activity whose fields are filled in. unbind sets this to null, and that null also marks the
     * binding as already cleared.
     */
    public ChatImageViewerActivity target;

    /**
     * Kept only so unbind can detach the click listener.
     */
    public View backArrowView;

    public ChatImageViewerActivity_ViewBinding(ChatImageViewerActivity target, View view) {
        this.target = target;

        // The required lookups fail with the given field description when a view is missing,
        // rather than leaving the field null.
        target.mImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'mImage'", GestureImageView.class);
        View view2 = Utils.findRequiredView(view, com.garvenex.android.R.id.back_arrow, "field 'mBackArrow' and method 'onClick'");
        target.mBackArrow = Utils.castView(view2, com.garvenex.android.R.id.back_arrow, "field 'mBackArrow'", ImageView.class);
        backArrowView = view2;
        // Debouncing ignores clicks that arrive in quick succession, so a rapid double tap on the
        // arrow triggers a single back navigation.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
        target.mName = Utils.findRequiredViewAsType(view, com.garvenex.android.R.id.name, "field 'mName'", TextView.class);
        target.mBomb = Utils.findRequiredViewAsType(view, com.garvenex.android.R.id.bomb, "field 'mBomb'", ImageView.class);
        target.mBombTimeRemaining = Utils.findRequiredViewAsType(view, com.garvenex.android.R.id.bomb_time_remaining, "field 'mBombTimeRemaining'", TextView.class);
        target.mMessageTimestamp = Utils.findRequiredViewAsType(view, com.garvenex.android.R.id.message_timestamp, "field 'mMessageTimestamp'", TextView.class);
        target.mRootView = Utils.findRequiredView(view, com.garvenex.android.R.id.rl_image_viewer_layout, "field 'mRootView'");
        target.mLoading = Utils.findRequiredView(view, com.garvenex.android.R.id.loading, "field 'mLoading'");
        target.mVwfooter = Utils.findRequiredView(view, com.garvenex.android.R.id.rel_lay_footer, "field 'mVwfooter'");
        target.mBlurTop = Utils.findRequiredView(view, com.garvenex.android.R.id.blur_top, "field 'mBlurTop'");
        target.mVisionBar = Utils.findRequiredView(view, com.garvenex.android.R.id.vision_bar, "field 'mVisionBar'");
        target.mBlurBottom = Utils.findRequiredView(view, com.garvenex.android.R.id.blur_bottom, "field 'mBlurBottom'");
        target.mTouchIcon = Utils.findRequiredView(view, com.garvenex.android.R.id.touch_icon, "field 'mTouchIcon'");
        target.mGifImageView = Utils.findRequiredViewAsType(view, com.garvenex.android.R.id.img_vw_for_gif, "field 'mGifImageView'", ImageView.class);
        target.mVwStatusDummy = Utils.findRequiredView(view, com.garvenex.android.R.id.vw_dummy_top_status, "field 'mVwStatusDummy'");
        target.mVwHeader = Utils.findRequiredView(view, com.garvenex.android.R.id.rel_lay_header, "field 'mVwHeader'");
        target.mVwToolbar = Utils.findRequiredView(view, com.garvenex.android.R.id.vw_chat_viewer_toolbar, "field 'mVwToolbar'");
    }

    @Override
    public void unbind() {
        ChatImageViewerActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mImage = null;
        target.mBackArrow = null;
        target.mName = null;
        target.mBomb = null;
        target.mBombTimeRemaining = null;
        target.mMessageTimestamp = null;
        target.mRootView = null;
        target.mLoading = null;
        target.mVwfooter = null;
        target.mBlurTop = null;
        target.mVisionBar = null;
        target.mBlurBottom = null;
        target.mTouchIcon = null;
        target.mGifImageView = null;
        target.mVwStatusDummy = null;
        target.mVwHeader = null;
        target.mVwToolbar = null;

        // Removing the listener drops the back arrow view's reference to the activity.
        backArrowView.setOnClickListener(null);
        backArrowView = null;
    }
}
