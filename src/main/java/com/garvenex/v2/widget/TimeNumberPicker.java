/*
 * Sets up a NumberPicker as a 0 to 59 selector whose values are shown as two digits.
 * setupTimePicker must be called after construction: it installs the value listener and formatter,
 * sets the range and seeds the value from a numeric string. On each change the new value,
 * formatted the same way, is copied into the optional related and banner text views, which the
 * caller attaches through the setters.
 */
package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LocaleProvider;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * A TimeDuration {@link NumberPicker} customized to configure needed options.
 */
public final class TimeNumberPicker extends NumberPicker {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * The {@link TextView} related to this picker holding its current value.
     */
    public TextView relatedTextView;
    /**
     * A second optional view that mirrors the picked value; if it is left null, it is skipped on
     * change.
     */
    public TextView bannerTextView;

    /**
     * Initializes the {@link TimeNumberPicker}.
     *
     * @param context  The application context.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     *                 resource that supplies default values for the view.
     */
    public TimeNumberPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Bit 2 of i2 drops attributeSet and bit 4 replaces i with 0. The two-argument constructor
     * passes 4, which keeps attrs and uses default style 0.
     */
    public TimeNumberPicker(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public final TextView getBannerTextView() {
        return this.bannerTextView;
    }

    public final TextView getRelatedTextView() {
        return this.relatedTextView;
    }

    public final void setBannerTextView(TextView textView) {
        this.bannerTextView = textView;
    }

    public final void setRelatedTextView(TextView textView) {
        this.relatedTextView = textView;
    }

    /**
     * str is parsed with Integer.valueOf, so a non-numeric string throws NumberFormatException,
     * while "07" parses to 7.
     */
    public final void setupTimePicker(String str) {
        Intrinsics.checkNotNullParameter(str, "txtVwValue");
        TimeNumberPicker timeNumberPicker = this;
        setOnValueChangedListener((numberPicker, i, i2) -> {
            onPickerValueChanged(timeNumberPicker, numberPicker, i, i2);
        });
        setFormatter((i) -> {
            return formatPickerValue(timeNumberPicker, i);
        });
        setMaxValue(59);
        setMinValue(0);
        Number valueOf = Integer.valueOf(str);
        Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(txtVwValue)");
        setValue(valueOf.intValue());
    }

    /**
     * Zero-pads to at least two digits using the locale from LocaleProvider: 7 becomes "07" and 45
     * stays "45".
     */
    public final String formatTwoDigits(int i) {
        StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
        String format = String.format(LocaleProvider.getLocale(), "%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        return format;
    }

    /**
     * i2 is the new value and i, the old one, is not used; each attached text view receives the
     * new value formatted by formatTwoDigits.
     */
    public static final void onPickerValueChanged(TimeNumberPicker timeNumberPicker, NumberPicker numberPicker, int i, int i2) {

        Intrinsics.checkNotNullParameter(timeNumberPicker, "this$0");
        Intrinsics.checkNotNullParameter(numberPicker, "$noName_0");
        TextView textView = timeNumberPicker.relatedTextView;
        if (textView != null) {
            textView.setText(timeNumberPicker.formatTwoDigits(i2));
        }
        TextView textView2 = timeNumberPicker.bannerTextView;
        if (textView2 != null) {
            textView2.setText(timeNumberPicker.formatTwoDigits(i2));
        }
        timeNumberPicker.setValue(i2);
    }

    /**
     * Installed as the formatter, so the wheel itself shows 5 as "05", matching the mirrored text.
     */
    public static final String formatPickerValue(TimeNumberPicker timeNumberPicker, int i) {
        Intrinsics.checkNotNullParameter(timeNumberPicker, "this$0");
        return timeNumberPicker.formatTwoDigits(i);
    }

    /**
     * Constructor used for XML inflation; it forwards mask 4 so defStyle becomes 0.
     */
    public TimeNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
