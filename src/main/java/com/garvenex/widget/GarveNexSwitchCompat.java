/*
 * Builds a labelled switch: a LinearLayout that inflates a SwitchCompat between two text labels
 * and recolors the labels whenever the switch flips. The constructor runs initView, which reads
 * the styled attributes first, then inflates, binds the child views and applies texts and tints,
 * so each later step can rely on fields set by an earlier one. Each switch change flows through
 * onSwitchChanged, which recolors the labels, records the state in checked and then calls the
 * OnToggleListener if one is set. The checked field mirrors the switch and is what isChecked
 * reports.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.garvenex.android.R;

import unnamed.Logger;
import unnamed.StyleableIds;
import androidx.core.content.ContextCompat;

public class GarveNexSwitchCompat extends LinearLayout {

    /**
     * Optional callback; while null, switch changes only recolor the labels and update checked.
     */
    public OnToggleListener listener;
    public SwitchCompat toggleSwitch;
    public AppCompatTextView onLabel;
    public AppCompatTextView offLabel;
    public String textOn;
    public String textOff;
    /**
     * Mirror of the switch state, written by onSwitchChanged and setChecked; it starts false.
     */
    public boolean checked;
    /**
     * Color resource ids, not color values, read with orange and grey defaults and resolved
     * through ContextCompat each time the labels are recolored.
     */
    public int colorOnRes;
    public int colorOffRes;
    /**
     * -1 means the attribute was absent; the custom pair is used only when both are set.
     */
    public int customOnColorRes;
    public int customOffColorRes;
    /**
     * ARGB color values rather than resource ids; -1 means applyTexts leaves the switch's own tint
     * in place.
     */
    public int thumbTint = -1;
    public int trackTint = -1;

    public GarveNexSwitchCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initView(context, attributeSet);
    }

    /**
     * Recolors before storing the state and notifying, so a listener that calls isChecked()
     * already sees the new value.
     */
    private void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {

        updateLabelColors(isChecked);
        this.checked = isChecked;
        if (listener != null) {
            listener.onToggled(isChecked);
        }
    }

    /**
     * Resolves the two resource ids to colors and hands them to one of the apply methods. Worked
     * example with the default colors: checked gives onLabel orange and offLabel grey, unchecked
     * gives onLabel grey and offLabel orange.
     */
    public final void updateLabelColors(boolean isChecked) {

        // The custom colors apply only when both custom resources are set. In the unchecked state
        // this path, like the default path, swaps the two
        // colors.
        if (customOnColorRes != -1 && customOffColorRes != -1) {

            int onColor = ContextCompat.getColor(onLabel.getContext(), customOnColorRes);
            int offColor = ContextCompat.getColor(offLabel.getContext(), customOffColorRes);
            this.applyCustomColors(onColor, offColor, isChecked);
        } else {

            int onColor = ContextCompat.getColor(onLabel.getContext(), colorOnRes);
            int offColor = ContextCompat.getColor(offLabel.getContext(), colorOffRes);
            this.applyDefaultColors(onColor, offColor, isChecked);
        }
    }

    /**
     * Null texts keep whatever the inflated layout gave the labels. Each tint is wrapped in a
     * single-color ColorStateList, so the thumb or track gets the same color in every state.
     */
    public final void applyTexts() {

        if (textOn != null) {
            onLabel.setText(textOn);
        }
        if (textOff != null) {
            offLabel.setText(textOff);
        }

        if (thumbTint != -1) {
            ColorStateList tintList = ColorStateList.valueOf(thumbTint);
            toggleSwitch.setThumbTintList(tintList);
        }
        if (trackTint != -1) {
            ColorStateList tintList = ColorStateList.valueOf(trackTint);
            toggleSwitch.setTrackTintList(tintList);
        }
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and the
     * returned View is this layout itself.
     */
    public final View inflateLayout(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.layout_garvenex_switch, this, true);
    }


    /**
     * The order is required: applyTexts uses the attribute fields, and bindViews and applyTexts
     * need the inflated children, which findViewById cannot find before inflation.
     */
    public final void initView(Context context, AttributeSet attributeSet) {

        this.readAttributes(context, attributeSet);
        inflateLayout(context);
        bindViews();
        applyTexts();
    }

    /**
     * These three ids must exist in the inflated layout, since the lines below use the views
     * without null checks.
     */
    public final void bindViews() {

        toggleSwitch = findViewById(R.id.switch_advanced_options);
        onLabel = findViewById(R.id.txt_vw_options_switch_on);
        offLabel = findViewById(R.id.txt_vw_options_switch_off);
        // Initial default
        this.updateLabelColors(false);
        // Every later change of the switch, from a tap or from setChecked, is routed to
        // onSwitchChanged.
        toggleSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(buttonView, isChecked));
    }

    public boolean isChecked() {
        return this.checked;
    }

    public SwitchCompat getSwitch() {
        return toggleSwitch;
    }

    /**
     * The indexes are positions within R.styleable.GarveNexSwitchCompat. A failed read is logged,
     * and the remaining fields keep their Java defaults; recycle always runs.
     */
    public final void readAttributes(Context context, AttributeSet attributeSet) {

        // With no default style attribute or resource, values come only from the XML attributes
        // and the theme.
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attributeSet,
                R.styleable.GarveNexSwitchCompat, 0, 0);

        try {

            textOn = styledAttrs.getString(6);
            textOff = styledAttrs.getString(4);
            // Absent base colors fall back to the orange and grey resources, while absent custom
            // colors and tints become -1.
            colorOnRes = styledAttrs.getResourceId(2, R.color.orange);
            colorOffRes = styledAttrs.getResourceId(3, R.color.grey);
            customOnColorRes = styledAttrs.getResourceId(7, -1);
            customOffColorRes = styledAttrs.getResourceId(5, -1);
            thumbTint = styledAttrs.getColor(1, -1);
            trackTint = styledAttrs.getColor(0, -1);
        } catch (Exception exception) {

            Logger.logError(exception.getMessage(), exception, this);
        } finally {

            styledAttrs.recycle();
        }
    }

    public final void applyCustomColors(int onColor, int offColor, boolean isChecked) {

        if (isChecked) {
            onLabel.setTextColor(onColor);
            offLabel.setTextColor(offColor);
        } else {
            onLabel.setTextColor(offColor);
            offLabel.setTextColor(onColor);
        }
    }

    public final void applyDefaultColors(int onColor, int offColor, boolean isChecked) {

        if (isChecked) {

            onLabel.setTextColor(onColor);
            offLabel.setTextColor(offColor);
        } else {
            onLabel.setTextColor(offColor);
            offLabel.setTextColor(onColor);
        }
    }

    /**
     * Stores the state first; SwitchCompat fires its change listener only when the state actually
     * changes, so setting the current state again neither recolors the labels nor notifies the
     * listener.
     */
    public void setChecked(boolean checked) {

        this.checked = checked;
        this.toggleSwitch.setChecked(checked);
    }

    /**
     * Forwards to the inner switch because a LinearLayout does not pass its enabled state down to
     * its children.
     */
    @Override
    public void setEnabled(boolean enabled) {

        super.setEnabled(enabled);
        this.toggleSwitch.setEnabled(enabled);
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    /**
     * A null value is stored but leaves the label's current text on screen.
     */
    public void setTextOff(String textOff) {
        this.textOff = textOff;

        if (this.textOff != null) {
            offLabel.setText(textOff);
        }
    }

    public void setTextOn(String textOn) {

        this.textOn = textOn;

        if (this.textOn != null) {
            onLabel.setText(textOn);
        }
    }

    /**
     * Called from onSwitchChanged with the new state, after the label colors and checked have been
     * updated.
     */
    public interface OnToggleListener {
        void onToggled(boolean isOn);
    }
}
