/*
 * Adds a tap-to-clear icon in the right compound drawable slot of an edit text. The icon shows
 * only while the field is focused and holds text. A touch-up inside the icon's area empties the
 * field and calls the ClearListener. The view registers itself as its own touch and focus
 * listener, so listeners set from outside are stored and called from those handlers.
 */
package com.garvenex.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.garvenex.android.R;

public class ErasableEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

    public Drawable clearIcon;

    public ClearListener clearListener;

    public OnTouchListener touchListener;
    public OnFocusChangeListener focusListener;

    public ErasableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public final void initClearIcon() {
        // Get the "clear" icon from the drawable for the right side of the edit text.
        clearIcon = getCompoundDrawables()[2];
        // Falls back to a bundled icon when the layout sets no right drawable.
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.del_search_icongrey_off);
        }

        // Add the boundaries to the "clear" icon, so it can be displayed properly.
        clearIcon.setBounds(0, 0,
                clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

        // Hide the clear icon when the view is first initialized.
        setClearIconVisible(false);

        // This calls super because the overrides below only store outside listeners and would not
        // register this view.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
    }

    public final boolean hasText(String text) {
        // An empty string gives false, which hides the icon.
        return text.length() > 0;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            setClearIconVisible(hasText(this.getText().toString()));
        } else {
            setClearIconVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int lengthBefore, int lengthAfter) {
        // An unfocused field keeps the icon hidden even when its text is set from code.
        if (this.isFocused()) {
            setClearIconVisible(hasText(this.getText().toString()));
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((getCompoundDrawables()[2] != null)) {
            // Verify that the user tapped the "clear" icon.
            boolean tappedX = event.getX() > (getWidth()
                    - getPaddingRight() - clearIcon.getIntrinsicWidth());

            if (tappedX) {
                // Remove all the text from the edit text view.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    setText("");
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                }

                // Every event in the zone is consumed, not only ACTION_UP, so outside listeners
                // never see touches on the icon.
                return true;
            }
        }

        // Outside the zone, or when the icon is hidden, the outside listener decides; with none
        // set, the event is not consumed.
        return touchListener != null && touchListener.onTouch(v, event);
    }

    public void setClearIconVisible(boolean visible) {
        // A non-null right slot counts as the icon being shown, so drawables are rebuilt only when
        // the state changes and the other slots are kept.
        boolean wasVisible = (getCompoundDrawables()[2] != null);
        if (visible != wasVisible) {
            Drawable x = (visible) ? clearIcon : null;
            setCompoundDrawables(getCompoundDrawables()[0],
                    getCompoundDrawables()[1], x, getCompoundDrawables()[3]);
        }
    }

    public void setClearListener(ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        this.touchListener = listener;
    }

    public interface ClearListener {
        void onClear();
    }
}
