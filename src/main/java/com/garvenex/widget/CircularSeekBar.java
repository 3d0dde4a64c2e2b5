/*
 * Draws a grey track circle and a blue arc that starts at the top and sweeps 3.6 degrees per
 * percent, sized to the smaller padded dimension of the view. progress changes only through
 * animateProgress, whose animator writes it on each frame and invalidates; onDraw recomputes
 * stroke, radius and text sizes from the current size on every draw. The middle text is the
 * rounded percentage unless setCustomProgress or setDrawProgressText gave a value.
 */
package com.garvenex.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top to a percentage (0 to 100), with a text in its middle:
 * the percentage, or a caption and value that the screen sets.
 */
public class CircularSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint captionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    /**
     * At most one animation runs: a new animateProgress and detaching cancel the previous one.
     */
    private ValueAnimator animator;
    /**
     * The value drawn, from 0 to 100, fractional while animating.
     */
    private float progress;
    private boolean drawLineToCenter;
    private boolean thinBorderLine;
    private String caption;
    private String customText;
    private boolean textVisible = true;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        textPaint.setColor(Color.rgb(0x21, 0x21, 0x21));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
        captionPaint.setColor(Color.rgb(0x61, 0x61, 0x61));
        captionPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Moves the ring from its current value to progress (a percentage) over durationMs. A null
     * progress leaves it where it is.
     */
    public void animateProgress(Integer progress, int durationMs) {
        if (progress == null) {
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        // Clamped, so 150 gives 100 and -5 gives 0; the animation starts from the current,
        // possibly mid-animation, value so the ring does not jump.
        float target = Math.max(0, Math.min(100, progress));
        animator = ValueAnimator.ofFloat(this.progress, target);
        animator.setDuration(durationMs);
        animator.addUpdateListener(animation -> {
            this.progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setProgress(int progress, int durationMs) {
        animateProgress(progress, durationMs);
    }

    public float getProgress() {
        return progress;
    }

    public void setDrawLineToCenter(boolean drawLineToCenter) {
        this.drawLineToCenter = drawLineToCenter;
        invalidate();
    }

    public void setThinBorderLine(boolean thinBorderLine) {
        this.thinBorderLine = thinBorderLine;
        requestLayout();
        invalidate();
    }

    /**
     * Shows caption above value in the middle in place of the percentage.
     */
    public void setDrawProgressText(String caption, String value) {
        this.caption = caption;
        this.customText = value;
        invalidate();
    }

    /** Shows or hides the text in the middle. */
    public void setTextVisible(boolean textVisible) {
        this.textVisible = textVisible;
        invalidate();
    }

    /**
     * Shows value in the middle in place of the percentage.
     */
    public void setCustomProgress(String value) {
        // The caption is cleared so only the value shows.
        this.caption = null;
        this.customText = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits the smaller padded side, e.g. a 200 by 300 view without padding gives 200.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // E.g. size 240 gives a stroke of 20, or 8 when thin.
        float stroke = size / (thinBorderLine ? 30f : 12f);
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Half the stroke is taken off each side so the ring stays inside size: size 240 and
        // stroke 20 give radius 110, outer edge at 120.
        float radius = (size - stroke) / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(arcBounds, trackPaint);
        // E.g. 25 percent sweeps 90 degrees, from the top to the right.
        float sweep = 360f * progress / 100f;
        canvas.drawArc(arcBounds, -90f, sweep, false, progressPaint);
        if (drawLineToCenter && sweep > 0) {
            // The arc's end angle in canvas coordinates, where y grows downward; at 25 percent it
            // is 0, so the line runs from the centre to the right edge.
            double angle = Math.toRadians(sweep - 90f);
            canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(angle)),
                    cy + (float) (radius * Math.sin(angle)), trackPaint);
        }
        if (!textVisible) {
            return;
        }
        // E.g. progress 42.6 shows "43%".
        String text = customText != null ? customText : Math.round(progress) + "%";
        textPaint.setTextSize(radius / 2.5f);
        // Offsetting by half of ascent plus descent centres the glyphs vertically on cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        if (caption != null) {
            captionPaint.setTextSize(radius / 5f);
            canvas.drawText(caption, cx, cy - radius / 3f, captionPaint);
            // With a caption, the caption sits a third of the radius above the centre and the
            // value moves down a sixth of the radius.
            textY += radius / 6f;
        }
        canvas.drawText(text, cx, textY, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the update listener from invalidating a view that is no longer
        // attached.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
