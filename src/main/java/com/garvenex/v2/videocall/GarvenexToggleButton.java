/*
 * Implements a two-state image button whose picture follows its checked flag. The initial
 * drawables and state come from XML attributes, and clicks go through performClick to toggle.
 * Every accepted setChecked swaps the drawable, notifies the listener and refreshes drawable
 * state, so state_checked can drive selectors. The checked flag survives saved instance state by
 * wrapping the superclass state in a Bundle.
 */
package com.garvenex.v2.videocall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatImageButton;

import unnamed.StyleableIds;

public class GarvenexToggleButton extends AppCompatImageButton implements Checkable {

    public boolean checked;
    /**
     * Reentrancy guard: while the listener runs, nested setChecked calls still change the state
     * but skip notifying.
     */
    public boolean notifying;
    public OnCheckedChangeListener checkedChangeListener;

    public Drawable checkedDrawable;
    public Drawable uncheckedDrawable;
    public static final int[] CHECKED_STATE = {android.R.attr.state_checked};
    public final View.OnClickListener clickListener = this::onViewClicked;

    public GarvenexToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        // No default style attribute is passed, so values come only from the XML attributes and
        // the theme.
        initAttributes(context, attrs, 0);
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                StyleableIds.WifSlidingButtonAttrs,
                defStyle,
                0);
        try {
            // indices: 0 unchecked drawable, 1 checked drawable, 2 checked state
            boolean checkedState =
                    array.getBoolean(2, false);
            checkedDrawable = array.getDrawable(1);
            uncheckedDrawable = array.getDrawable(0);

            if (uncheckedDrawable != null) {
                setImageDrawable(uncheckedDrawable);
            }

            setChecked(checkedState);

        } finally {
            array.recycle();
        }
    }

    public void setDrawables(Drawable checkedDrawable, Drawable uncheckedDrawable) {
        this.checkedDrawable = checkedDrawable;
        this.uncheckedDrawable = uncheckedDrawable;
        this.setImageDrawable(checked ? checkedDrawable : uncheckedDrawable);
        invalidate();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is requested so that state_checked can be merged into the array without
        // overflowing it.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE);
        }
        return drawableState;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle written by onSaveInstanceState is unpacked. The checked flag is restored,
        // which also notifies the listener, and the inner parcelable is handed to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            setChecked(bundle.getBoolean("state"));
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putBoolean("state", this.checked);
        return bundle;
    }

    @Override
    public boolean performClick() {
        // Because the toggle happens before super.performClick, any OnClickListener already sees
        // the new checked value.
        toggle();
        return super.performClick();
    }

    @Override
    public void setChecked(boolean checked) {
        // A disabled button ignores the call entirely, leaving the flag, the drawable and the
        // listener untouched. For example, toggle on a disabled button leaves checked as it was.
        if (isEnabled()) {
            this.checked = checked;
            if (checked) {
                if (checkedDrawable != null) {
                    setImageDrawable(checkedDrawable);
                }
            } else {
                if (uncheckedDrawable != null) {
                    setImageDrawable(uncheckedDrawable);
                }
            }
            // Example: after a change to true, the listener calls setChecked(false). The nested
            // call sees notifying set, stores false without notifying, and the outer call then
            // finishes with checked false.
            if (!notifying) {
                notifying = true;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(this, this.checked);
                }
                notifying = false;
            }

            // refreshDrawableState triggers onCreateDrawableState, which adds state_checked when
            // the button is checked.
            refreshDrawableState();
            invalidate();
        }
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(GarvenexToggleButton button, boolean isChecked);
    }

    private void onViewClicked(View view) {
        toggle();
    }

    /**
     * @param listener OnCheckedChangeListener
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
