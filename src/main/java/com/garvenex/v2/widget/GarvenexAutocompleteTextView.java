package com.garvenex.v2.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import com.garvenex.android.R;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * A GarveNex {@link AppCompatAutoCompleteTextView}.
 */
public class GarvenexAutocompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * The error icon to be shown.
     */
    public Drawable errorIcon;

    /**
     * Instantiates the {@link GarvenexAutocompleteTextView}.
     *
     * @param context The application context.
     * @param attrs   A collection of attributes, as found associated with a tag in an XML
     *                document.
     */
    public GarvenexAutocompleteTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupErrorIcon();
    }

    /**
     * Retrieves and setups the error icon.
     */
    public final void setupErrorIcon() {
        // The bounds are set once here because the two-argument setError needs a drawable with
        // bounds already set.
        errorIcon = AppCompatResources.getDrawable(getContext(), R.drawable.error_alert);
        errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The Back key first closes the keyboard while suggestions are showing. The key is
        // consumed only if the keyboard was actually hidden.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPopupShowing()) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // If nothing inside the view has focus, findFocus() returns null and this call throws.
            boolean isHidden = imm.hideSoftInputFromWindow(findFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            if (isHidden) {
                return true;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error, errorIcon);
    }

}
