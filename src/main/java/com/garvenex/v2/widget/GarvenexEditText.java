package com.garvenex.v2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;

/**
 * A GarveNex {@link AppCompatEditText}.
 */
public class GarvenexEditText extends AppCompatEditText {

    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * The error icon to be shown.
     */
    public final Drawable errorIcon = ResourceUtils.getDrawable(R.drawable.error_alert);

    /**
     * Instantiates the {@link GarvenexEditText}.
     *
     * @param context      The application context.
     * @param attrs        A collection of attributes, as found associated with a tag in an XML
     *                     document.
     * @param editTextFlag An attribute in the current theme that contains a reference to a style
     *                     resource that supplies default values for the view.
     */
    public GarvenexEditText(final Context context, final AttributeSet attrs, final int editTextFlag) {
        super(context, attrs, editTextFlag);
        // ResourceUtils may return null here. In that case setError still gets a null icon, which
        // shows the default error indicator.
        if (errorIcon != null) {
            errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
        }
    }

    public GarvenexEditText(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // When bit 4 is set the default style attr is editTextStyle instead of 0, which keeps the
        // edit text's themed look.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? com.facebook.R.attr.editTextStyle : i);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error, errorIcon);
    }

    public GarvenexEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

}
