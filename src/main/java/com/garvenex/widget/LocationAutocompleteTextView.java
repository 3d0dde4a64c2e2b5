/*
 * Tracks whether an autocomplete location field holds a suggestion picked from its list, and marks
 * free text as an error when focus leaves. Typing past the filter threshold asks a refresh
 * listener for new suggestions and resets the picked flag; picking an item sets it again. Calling
 * setText with filter false suppresses one refresh through the shouldFilter flag. Focus and
 * item-click listeners given from outside are stored and called after this view's own handling.
 */
package com.garvenex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import com.garvenex.android.R;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class LocationAutocompleteTextView extends AppCompatAutoCompleteTextView implements View.OnFocusChangeListener {

    /**
     * True after a pick from the list, and false again after the next edit that requests a
     * refresh; it can also be set directly.
     */
    public boolean hasSelectedFromList = false;

    public Drawable errorIcon;
    public String errorMessage = getResources().getString(R.string.msg_error_invalid_location);

    public boolean colorizeErrors = false;
    /**
     * Each onTextChanged reads this flag and then resets it to true, so a false from setText skips
     * exactly one refresh.
     */
    public boolean shouldFilter;

    public View.OnFocusChangeListener focusListener;
    public AutocompleteRefreshListener refreshListener;

    public AdapterView.OnItemClickListener itemClickListener;

    public LocationAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        this.hasSelectedFromList = true;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(parent, v, position, id);
        }
    }

    public void setColorizeErrors(boolean colorizeErrors) {
        this.colorizeErrors = colorizeErrors;
    }

    public final void initView() {
        super.setOnFocusChangeListener(this);
        errorIcon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_location_exclamation);
        errorIcon.setBounds(0, 0,
                errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
    }

    public void bindItemClickListener() {
        // Replaces any item click listener set directly on the view; the stored listener is called
        // after the pick is recorded.
        this.setOnItemClickListener((parent, view, position, id) -> onItemSelected(parent, view, position, id));
    }

    public boolean getHasSelectedFromList() {
        return this.hasSelectedFromList;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // A non-null tag or an empty field also counts as acceptable input.
            if (hasSelectedFromList ||
                    getTag() != null ||
                    this.getText().toString().isEmpty()) {
                // This goes through the one-argument override, which passes errorIcon along with
                // the null message and so clears the error.
                this.setError(null);
            } else {
                this.setError(this.errorMessage, this.errorIcon);
            }
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }

    }

    @Override
    public void onTextChanged(CharSequence text, int start,
                              int lengthBefore, int lengthAfter) {
        // enoughToFilter compares the text length with the view's completion threshold.
        if (refreshListener != null && enoughToFilter() && this.shouldFilter) {
            refreshListener.onRefreshRequested(getText().toString());
            // Cleared only when a refresh is actually requested, so edits that stay below the
            // threshold keep an earlier pick.
            this.hasSelectedFromList = false;
        }
        this.shouldFilter = true;
    }

    @Override
    public void setError(CharSequence s, Drawable drawable) {
        if (colorizeErrors && s != null) {
            final ForegroundColorSpan spanColor =
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.white));
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(s);
            // Colours the whole message white; a null message skips this branch.
            ssbuilder.setSpan(spanColor, 0, s.length(), 0);

            super.setError(ssbuilder, drawable);
        } else {
            super.setError(s, drawable);
        }
    }

    public void setHasSelectedFromList(boolean hasSelectedFromList) {
        this.hasSelectedFromList = hasSelectedFromList;
    }

    public void setMustRefreshAutocompleteListener(AutocompleteRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setMyOnItemClickedListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        bindItemClickListener();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public void setText(CharSequence text, boolean filter) {
        // Set before super.setText, because the onTextChanged it triggers reads this flag.
        this.shouldFilter = filter;
        // Passes the filter flag to the parent, and this class also honours it through
        // shouldFilter.
        super.setText(text, filter);
    }

    @Override
    public void setError(CharSequence s) {
        super.setError(s, errorIcon);
    }

    public interface AutocompleteRefreshListener {
        void onRefreshRequested(String term);
    }
}
