/*
 * A RelativeLayout holding one checkable row. With an AttributeSet, the constructor reads a
 * drawable and a label, and addOption inflates a row showing them whose check icon is visible
 * while checked. Clicking the row flips checked, updates the icon and reports the new state with
 * this layout's id to an optional callback. setChecked changes the state and icon without
 * reporting.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import unnamed.StyleableIds;

public class CheckableRelativeLayout extends RelativeLayout implements View.OnClickListener {

    /**
     * Starts true, so a new row shows its icon.
     */
    public boolean checked = true;

    /**
     * Null until addOption runs. setChecked and onClick read it, so they need a layout created
     * with attributes.
     */
    public ImageView checkIcon;

    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.checkableRelativeLayout);

            // Index 0 of checkableRelativeLayout is the icon drawable and index 1 the label. Both
            // are read before recycle.
            Drawable image = array.getDrawable(0);
            String label = array.getString(1);
            array.recycle();

            addOption(context, label, image);
        }
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the children change; super.setEnabled is not called, so this layout's own enabled
        // flag keeps its previous value.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    public interface OptionChangedCallback {
        void onOptionChanged(int optionId, boolean checked);
    }

    public OptionChangedCallback optionChangedCallback;

    public void setOptionChangedCallback(OptionChangedCallback optionChangedCallback) {
        this.optionChangedCallback = optionChangedCallback;
    }

    public final void addOption(Context context, String label, Drawable image) {
        // With a null parent, the row's XML layout params are not applied; addView gives it
        // default params.
        View layout = LayoutInflater.from(context).inflate(R.layout.checkable_relative_layout, null);

        TextView labelText = layout.findViewById(R.id.checkable_relative_layout_label);
        labelText.setText(label);

        checkIcon = layout.findViewById(R.id.checkable_relative_layout_iamge);
        checkIcon.setImageDrawable(image);

        checkIcon.setVisibility(checked ? VISIBLE : INVISIBLE);

        layout.setOnClickListener(this);

        addView(layout);
    }

    @Override
    public void onClick(View view) {
        checked = !checked;

        checkIcon.setVisibility(checked ? VISIBLE : INVISIBLE);

        OptionChangedCallback optionChangedCallback = this.optionChangedCallback;
        if (optionChangedCallback != null) {
            // The clicked view is the inflated row, whose parent is this layout, so optionId is
            // this layout's id.
            optionChangedCallback.onOptionChanged(((View) view.getParent()).getId(), checked);
        }
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        checkIcon.setVisibility(checked ? VISIBLE : INVISIBLE);
    }
}
