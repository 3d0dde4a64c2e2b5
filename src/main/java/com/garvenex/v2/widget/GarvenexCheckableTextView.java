package com.garvenex.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A {@link Checkable} {@link TextView}.
 */
public final class GarvenexCheckableTextView extends AppCompatTextView implements Checkable {

    /**
     * The checked state of this {@link View}.
     */
    public boolean checked;

    /**
     * This map is not read anywhere in this class.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Initializes the {@link GarvenexCheckableTextView}.
     *
     * @param context The {@link Context} of your application package.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public GarvenexCheckableTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Initializes the {@link GarvenexCheckableTextView}.
     *
     * @param context  The application context.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle An attribute in the current theme that contains a reference to a style
     */
    public GarvenexCheckableTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    public GarvenexCheckableTextView(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    /**
     * toggle is left empty, so the checked state changes only through setChecked.
     */
    @Override
    public void toggle() {

    }

    @Override
    public void setChecked(boolean checked) {
        // The check icon sits in the end (right) drawable slot, and clearing the state removes
        // every compound drawable.
        if (checked) {
            // Show check drawable
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.currencies_icon_check, 0);
        } else {
            // Hide check drawable
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        // The field is updated after the drawable so that isChecked reflects the last call.
        this.checked = checked;
    }
}
