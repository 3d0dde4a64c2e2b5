/*
 * A checkable button made of an icon and a label. Its icon, background and text color swap between
 * an active set and an inactive set read from XML attributes. A click anywhere on the button flips
 * the checked state, redraws it and then reports the button's id and new state to an optional
 * listener, while setChecked only redraws. The constructor must inflate, then bind icon and label,
 * then read attributes, since reading them writes into those views.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import unnamed.StyleableIds;
import androidx.core.content.res.ResourcesCompat;

public class PlaceFilterButton extends RelativeLayout implements View.OnClickListener {

    public PlaceFilterButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        final View view = inflateLayout(context);
        bindViews(view);
        readAttributes(context, attrs);
    }

    public interface OnCheckedListener {
        void onCheckedChanged(int id, boolean checked);
    }

    public ImageView icon;
    public TextView label;

    public Drawable activeIcon;
    public Drawable inactiveIcon;
    public Drawable activeBackground;
    public Drawable inactiveBackground;
    public int activeTextColor;
    public int inactiveTextColor;
    public float iconSize;

    public OnCheckedListener checkedListener;
    public boolean checked;

    /**
     * Applies the checked state to all three visuals at once; a null drawable from a missing
     * attribute clears that visual.
     */
    private void setDrawableState(boolean checked) {
        icon.setImageDrawable(checked ? activeIcon : inactiveIcon);
        setBackground(checked ? activeBackground : inactiveBackground);
        label.setTextColor(checked ? activeTextColor : inactiveTextColor);
    }

    //
    // View inflation methods
    //

    public final View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return inflater.inflate(R.layout.widget_place_filter_button, this, true);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PlaceFilterButton, 0, 0);

        activeIcon = a.getDrawable(1);
        inactiveIcon = a.getDrawable(5);
        icon.setImageDrawable(inactiveIcon);

        activeBackground = a.getDrawable(0);
        inactiveBackground = a.getDrawable(4);

        activeTextColor = a.getColor(2, getResources().getColor(R.color.orange));
        inactiveTextColor = a.getColor(6, getResources().getColor(R.color.garvenex_dark_text_color));

        // A size of 0, the default when the attribute is absent, keeps the icon size from the
        // layout; any other value sets width and height to the same pixel size, truncated to int.
        iconSize = a.getDimension(3, 0);

        if (iconSize != 0) {
            icon.getLayoutParams().width = (int) iconSize;
            icon.getLayoutParams().height = (int) iconSize;
        }

        String labelText = a.getString(7);
        if (labelText == null) {
            labelText = "";
        }
        label.setText(labelText);

        // Starts unchecked and draws the inactive set without calling any listener.
        setChecked(false);
        setOnClickListener(this);

        // Set the font styles
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.font_size_medium_14sp));
        Typeface textContentFont = ResourcesCompat.getFont(context, R.font.roboto_medium);
        label.setTypeface(textContentFont);

        invalidate();

        a.recycle();
    }

    public final void bindViews(View view) {
        icon = view.findViewById(R.id.icon);
        label = view.findViewById(R.id.label);
    }

    public Drawable getActiveBackground() {
        return activeBackground;
    }

    public Drawable getInactiveBackground() {
        return inactiveBackground;
    }

    /**
     * The listener sees the state after the flip, e.g. a click on an unchecked button reports
     * checked = true.
     */
    @Override
    public void onClick(View v) {
        setChecked(!checked);

        if (checkedListener != null) {
            checkedListener.onCheckedChanged(getId(), checked);
        }
    }

    /**
     * Background setters only store the drawable, which shows at the next setChecked; the icon
     * setters redraw at once.
     */
    public void setActiveBackground(Drawable activeBackground) {
        this.activeBackground = activeBackground;
    }

    public void setActiveResource(Drawable activeResource) {
        this.activeIcon = activeResource;

        setDrawableState(checked);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;

        setDrawableState(checked);
    }

    public void setInactiveBackground(Drawable inactiveBackground) {
        this.inactiveBackground = inactiveBackground;
    }

    public void setInactiveResource(Drawable inactiveIcon) {
        this.inactiveIcon = inactiveIcon;

        setDrawableState(checked);
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public void setOnCheckedListener(OnCheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }
}
