package com.garvenex.v2.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ResourceUtils;
import kotlin.text.StringsKt;
import unnamed.GarveNexUtils;

/**
 * A {@link GarvenexEditText} customized for a email address.
 */
public final class GarvenexEmailEditText extends GarvenexEditText {

    public Map<Integer, View> viewCache3 = new LinkedHashMap();

    /**
     * Initializes the {@link GarvenexEmailEditText}.
     *
     * @param context      The application context.
     * @param attrs        A collection of attributes, as found associated with a tag in an XML
     *                     document.
     * @param editTextFlag An attribute in the current theme that contains a reference to a style
     *                     resource that supplies default values for the view.
     */
    public GarvenexEmailEditText(final Context context, final AttributeSet attrs, final int editTextFlag) {
        super(context, attrs, editTextFlag);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Not implemented
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text clears every compound drawable, so neither the checkmark nor the
                // error icon shows.
                if (s == null || s.length() == 0) {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    int drawable;
                    // The text is trimmed before validation, so surrounding spaces do not turn a
                    // valid address into an error.
                    if (GarveNexUtils.isValidEmail(StringsKt.trim((CharSequence) s.toString()).toString())) {
                        drawable = R.drawable.text_validated_checkmark;
                    } else {
                        drawable = R.drawable.error_alert;
                    }
                    // This sets the drawable directly rather than going through setError, so it
                    // gives only a visual hint with no error message. It replaces all four
                    // compound slots.
                    setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(drawable), null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Not implemented
            }
        });
    }

    public GarvenexEmailEditText(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? android.R.attr.editTextStyle : i);
    }

    public GarvenexEmailEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }
}
