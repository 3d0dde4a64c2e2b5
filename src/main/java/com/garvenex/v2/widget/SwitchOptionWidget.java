/*
 * A labelled on/off switch with on and off captions and an optional separator, configured from XML
 * attributes. Flipping the switch recolors the two captions and then passes the change to an
 * optional outside listener. The attributes are read into fields, the layout is inflated and
 * bound, and applyState then pushes the label, the initial state and the separator visibility into
 * the views.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

import androidx.core.content.ContextCompat;
import unnamed.Logger;
import unnamed.StyleableIds;

public class SwitchOptionWidget extends ConstraintLayout {

    /**
     * Color resource ids, not color values; updateLabelColors resolves them on each change.
     */
    public int offColor;
    public int onColor;
    public boolean checked;
    public int separatorVisibility;
    public String labelText;

    public AppCompatTextView optionLabel;
    public SwitchCompat optionSwitch;
    public AppCompatTextView onLabel;
    public AppCompatTextView offLabel;
    public View separator;

    public CompoundButton.OnCheckedChangeListener checkedChangeListener;

    /**
     * When checked, the on caption gets onColor and the off caption offColor; when unchecked, both
     * captions get offColor. The outside listener runs after recoloring.
     */
    private void updateLabelColors(CompoundButton buttonView, boolean isChecked) {
        int onTextColor = ContextCompat.getColor(onLabel.getContext(), onColor);
        int offTextColor = ContextCompat.getColor(offLabel.getContext(), offColor);

        if (isChecked) {
            onLabel.setTextColor(onTextColor);
            offLabel.setTextColor(offTextColor);
        } else {
            onLabel.setTextColor(offTextColor);
            offLabel.setTextColor(offTextColor);
        }

        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    /**
     * The switch listener is already set in bindViews, so a checked attribute of true fires
     * updateLabelColors here. An unchecked start fires nothing, since setChecked notifies only on
     * a change, and the captions keep their layout colors.
     */
    public final void applyState() {
        optionLabel.setText(labelText);
        optionSwitch.setChecked(checked);
        separator.setVisibility(separatorVisibility);
    }

    public final View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return inflater.inflate(R.layout.layout_switch_option, this, true);
    }

    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);
        inflateLayout(context);

        bindViews();
        applyState();
    }

    public final void bindViews() {
        optionLabel = findViewById(R.id.txt_vw_option_switch_label);
        optionSwitch = findViewById(R.id.switch_advanced_options);
        onLabel = findViewById(R.id.txt_vw_options_switch_on);
        offLabel = findViewById(R.id.txt_vw_options_switch_off);
        separator = findViewById(R.id.vw_advanced_option_item_separator);

        optionSwitch.setOnCheckedChangeListener(this::updateLabelColors);
    }

    public SwitchOptionWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Reads the live switch; the checked field holds only the attribute's initial value.
     */
    public boolean isChecked() {
        return optionSwitch.isChecked();
    }

    /**
     * If a read throws, the error is logged and fields not yet set keep their Java defaults.
     * separatorVisibility defaults to VISIBLE when the attribute is absent.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SwitchOptionWidget, 0, 0);

        try {
            this.labelText = a.getString(1);
            this.checked = a.getBoolean(0, false);
            this.separatorVisibility = a.getInt(2, VISIBLE);

            this.onColor = a.getResourceId(4, R.color.orange);
            this.offColor = a.getResourceId(3, R.color.grey);
        } catch (Exception e) {
            Logger.logError(e.getMessage(), e, this);
        } finally {
            a.recycle();
        }
    }

    /**
     * A real change goes through the switch's listener, so the captions are recolored and the
     * outside listener is called.
     */
    public void setChecked(boolean value) {
        optionSwitch.setChecked(value);
    }

    /**
     * The switch's own listener stays in place; this one is called from it.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedListener) {
        checkedChangeListener = checkedListener;
    }
}
