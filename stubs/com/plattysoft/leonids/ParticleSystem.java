/*
 * Draws a one-shot burst as a full-window view added to the decor view and driven by a
 * ValueAnimator that runs from 0 to timeToLive ms: each frame stores the elapsed time in
 * Burst.time and redraws, and the view removes itself when the animator ends. Of the library's
 * setters, only fade-out and speed range exist here, and every particle starts at the emitter's
 * centre and keeps one random straight-line velocity.
 */
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.Random;

/**
 * Stands in for Leonids' ParticleSystem (not served here): a one-shot burst of copies of a drawable
 * that fly out from the centre of a view in random directions, at a speed in the given range (px per
 * ms), fading out over their last fadeOut ms, drawn over the activity's window.
 */
public class ParticleSystem {

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private long fadeOut;
    private float speedMin;
    private float speedMax;

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = activity.getDrawable(drawableRedId).mutate();
        this.timeToLive = timeToLive;
    }

    public ParticleSystem setFadeOut(long milliseconds) {
        fadeOut = milliseconds;
        return this;
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        return this;
    }

    public void oneShot(View emitter, int numParticles) {
        ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
        int[] emitterAt = new int[2];
        int[] parentAt = new int[2];
        emitter.getLocationInWindow(emitterAt);
        parent.getLocationInWindow(parentAt);
        float x = emitterAt[0] - parentAt[0] + emitter.getWidth() / 2f;
        float y = emitterAt[1] - parentAt[1] + emitter.getHeight() / 2f;
        Burst burst = new Burst(activity, Math.min(numParticles, maxParticles), x, y);
        parent.addView(burst, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0, timeToLive).setDuration(timeToLive);
        animator.addUpdateListener(animation -> {
            burst.time = (float) animation.getAnimatedValue();
            burst.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(burst);
            }
        });
        animator.start();
    }

    private final class Burst extends View {
        final float x;
        final float y;
        final float[] speedX;
        final float[] speedY;
        float time;

        Burst(Context context, int count, float x, float y) {
            super(context);
            this.x = x;
            this.y = y;
            speedX = new float[count];
            speedY = new float[count];
            Random random = new Random();
            for (int i = 0; i < count; i++) {
                double angle = random.nextDouble() * 2 * Math.PI;
                float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
                speedX[i] = (float) (speed * Math.cos(angle));
                speedY[i] = (float) (speed * Math.sin(angle));
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            long left = timeToLive - (long) time;
            int alpha = fadeOut > 0 && left < fadeOut ? (int) (255 * left / fadeOut) : 255;
            // A drawable with no size of its own is drawn 8dp wide.
            int fallback = (int) (4 * getResources().getDisplayMetrics().density);
            int halfWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() / 2 : fallback;
            int halfHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() / 2 : fallback;
            drawable.setAlpha(Math.max(alpha, 0));
            for (int i = 0; i < speedX.length; i++) {
                int px = (int) (x + speedX[i] * time);
                int py = (int) (y + speedY[i] * time);
                drawable.setBounds(px - halfWidth, py - halfHeight, px + halfWidth, py + halfHeight);
                drawable.draw(canvas);
            }
        }
    }
}
