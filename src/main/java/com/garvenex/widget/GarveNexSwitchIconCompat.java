/*
 * Builds an icon switch: a LinearLayout that inflates a SwitchCompat with two image views and
 * swaps their drawables as the switch flips. The constructor reads up to four drawables from XML,
 * inflates, binds the views, then shows the unchecked-state icons. Each switch change goes through
 * onSwitchChanged, which swaps icons only when all four drawables were provided, stores the state
 * in checked and then notifies the OnToggleListener.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import com.garvenex.android.R;

import unnamed.StyleableIds;

public class GarveNexSwitchIconCompat extends LinearLayout {

    public OnToggleListener listener;
    public SwitchCompat toggleSwitch;
    public AppCompatImageView onIcon;
    public AppCompatImageView offIcon;
    public boolean checked;
    public Drawable leftUncheckedDrawable;
    public Drawable leftCheckedDrawable;
    public Drawable onIconDrawable;
    public Drawable offIconDrawable;


    public GarveNexSwitchIconCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(context, attributeSet);
    }

    /**
     * With all four drawables set, checked shows leftCheckedDrawable on offIcon and onIconDrawable
     * on onIcon, and unchecked shows leftUncheckedDrawable and offIconDrawable. If any one is
     * missing, the icons keep what applyDefaultIcons set and only the state and listener are
     * updated.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (hasAllIcons()) {

            if (isChecked) {
                offIcon.setImageDrawable(leftCheckedDrawable);
                onIcon.setImageDrawable(onIconDrawable);
            } else {
                offIcon.setImageDrawable(leftUncheckedDrawable);
                onIcon.setImageDrawable(offIconDrawable);
            }
        }

        this.checked = isChecked;
        if (listener != null) {
            listener.onToggled(isChecked);
        }
    }

    /**
     * Shows the unchecked pair; each drawable is applied on its own, so a partial set still shows
     * what was given, and a null leaves the layout's own image.
     */
    public final void applyDefaultIcons() {

        if (leftUncheckedDrawable != null) {
            offIcon.setImageDrawable(leftUncheckedDrawable);
        }
        if (offIconDrawable != null) {
            onIcon.setImageDrawable(offIconDrawable);
        }
    }

    public final boolean hasAllIcons() {
        return (leftUncheckedDrawable != null) && leftCheckedDrawable != null
                && onIconDrawable != null && offIconDrawable != null;
    }

    public final View inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.layout_garvenex_switch_icons, this, true);
    }


    /**
     * Attributes are read before inflation, and the views are bound before applyDefaultIcons
     * touches them.
     */
    public final void initView(Context context, AttributeSet attributeSet) {

        this.readAttributes(context, attributeSet);
        inflateLayout(context);
        bindViews();
        applyDefaultIcons();
    }

    public final void bindViews() {

        toggleSwitch = findViewById(R.id.switch_advanced_options);
        // offIcon receives the two left drawables, and onIcon receives the on and off icon
        // drawables.
        offIcon = findViewById(R.id.img_vw_swtich_icon_off);
        onIcon = findViewById(R.id.img_vw_swtich_icon_on);
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }

    public boolean isChecked() {
        return this.checked;
    }

    public SwitchCompat getSwitch() {
        return toggleSwitch;
    }

    /**
     * The indexes are positions within R.styleable.GarveNexSwitchIconCompat. Drawables that are
     * not set stay null.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {

        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.GarveNexSwitchIconCompat, 0, 0);

        try {
            leftUncheckedDrawable = styledAttrs.getDrawable(0);
            leftCheckedDrawable = styledAttrs.getDrawable(1);
            onIconDrawable = styledAttrs.getDrawable(2);
            offIconDrawable = styledAttrs.getDrawable(3);
        } finally {
            styledAttrs.recycle();
        }
    }

    /**
     * Stores the state, then sets the switch; the switch calls onSwitchChanged only when the state
     * changes, so icons and listener stay untouched when it is already in that state.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.toggleSwitch.setChecked(checked);
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the new state after the icons and checked have been updated.
     */
    public interface OnToggleListener {
        void onToggled(boolean isOn);
    }
}
