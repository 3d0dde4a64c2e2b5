/*
 * Turns an image view into a toggle for a speech bubble layout: clicking the image opens or closes
 * the bubble, and clicking the bubble can only close it. The bubble is attached with
 * setSpeechBubble, which runs one toggle after the bubble's first layout pass. The open flag flips
 * as soon as an animation starts, and visibility is set only when that animation ends.
 */
package com.garvenex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvenex.android.R;

public class ClippyWifiestero extends AppCompatImageView implements View.OnClickListener {

    public LinearLayout speechBubble = null;
    /**
     * Whether the bubble is shown or animating towards shown; it starts false, so the first toggle
     * opens the bubble.
     */
    public boolean open = false;
    public Animation closeAnimation;
    public Animation openAnimation;

    public ClippyWifiestero(Context context, AttributeSet attrs) {
        super(context, attrs);

        closeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.wifiestero_speech_bubble_close_animation);
        openAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.wifiestero_speech_bubble_open_animation);
        // Because this view registers itself here, any later setOnClickListener call throws, since
        // a listener is already present.
        setOnClickListener(this);
    }

    private void onBubbleClick(View v) {
        if (this.open)
            toggle();
    }

    public void toggle() {
        // Does nothing until setSpeechBubble has been called.
        if (speechBubble == null) return;

        speechBubble.clearAnimation();
        Animation anim = (this.open)
                ? this.closeAnimation
                : this.openAnimation;
        // Both animations are shared fields, so each toggle replaces the listener left by the
        // previous toggle.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                speechBubble.setVisibility((open) ? VISIBLE : INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The flag flips before the animation starts, so onAnimationEnd reads the new state: true
        // leaves the bubble VISIBLE and false leaves it INVISIBLE.
        this.open = !this.open;
        speechBubble.startAnimation(anim);
    }

    @Override
    public void onClick(View v) {
        this.toggle();
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (hasOnClickListeners()) {
            throw new UnsupportedOperationException("Can't assign a new listener");
        }

        super.setOnClickListener(listener);
    }

    public void setSpeechBubble(LinearLayout speechBubble) {
        this.speechBubble = speechBubble;
        speechBubble.setOnClickListener(this::onBubbleClick);
        speechBubble.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first, so the toggle runs on the first layout
                        // pass only and not on every later pass.
                        speechBubble.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        toggle();
                    }
                }
        );
    }
}
