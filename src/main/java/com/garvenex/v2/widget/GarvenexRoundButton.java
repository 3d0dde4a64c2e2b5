package com.garvenex.v2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AdvancedOptionsRoundButtonBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.StyleableIds;

/**
 * A GarveNex round button.
 */
public final class GarvenexRoundButton extends ConstraintLayout {

    /**
     * The icon drawable for this widget.
     */
    public Drawable icon;
    /**
     * The text for this widget.
     */
    public String text = "";
    /**
     * The text color for this widget.
     */
    public Integer textColor;
    public Drawable background;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final AdvancedOptionsRoundButtonBinding binding;

    /**
     * Instantiates the {@link GarvenexRoundButton}.
     *
     * @param context  the application context.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     *                 resource that supplies default values for the view.
     */
    public GarvenexRoundButton(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        final AdvancedOptionsRoundButtonBinding advancedOptionsRoundButtonBinding = AdvancedOptionsRoundButtonBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(advancedOptionsRoundButtonBinding, "inflate(LayoutInflater.from(context), this)");
        this.binding = advancedOptionsRoundButtonBinding;

        // Without XML attributes the fields keep their defaults: text "" and no icon, color or
        // background.
        if (attrs != null) {
            // Read attribute values.
            readAttributes(context, attrs);
        }
        // Applies values to views.
        applyToViews();
    }

    public GarvenexRoundButton(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Applies the parameters values to the views.
     */
    public final void applyToViews() {

        if (icon != null) {
            binding.buttonIcon.setImageDrawable(icon);
        }
        if (background != null) {
            binding.buttonIcon.setBackground(background);
        }
        // The attribute read can set text to null when the XML leaves it out, so this guard
        // matters after readAttributes.
        if (text != null) {
            binding.buttonText.setText(text);
        }
        if (textColor != null) {
            int intValue = textColor.intValue();
            binding.buttonText.setTextColor(intValue);
        }
    }

    /**
     * Reads the attribute values from the XML tag, put them into the parameters.
     *
     * @param context the application context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // The indexes 0 to 3 follow the order of the entries in this styleable array, so
        // reordering it changes which value each line reads.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GarvenexRoundButton, 0, 0);
        text = a.getString(3);
        // The text color falls back to orange when the attribute is missing, so textColor is never
        // null after this read.
        textColor = Integer.valueOf(a.getColor(2, ResourceUtils.getColor(R.color.orange)));
        icon = a.getDrawable(1);
        background = a.getDrawable(0);
        a.recycle();
    }


    /**
     * Sets the text.
     *
     * @param value the new text value.
     */
    public final void setText(CharSequence value) {
        binding.buttonText.setText(value);
        // A null value throws here, after the label has already been updated.
        text = value.toString();
    }

    public GarvenexRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

}
