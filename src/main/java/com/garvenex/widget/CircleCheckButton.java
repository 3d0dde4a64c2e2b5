/*
 * A circular toggle inflated from widget_circle_check. The constructor reads the checked state,
 * tint colour and check drawable from attributes, applies the tint and drawable, and shows or
 * hides the check mark. Clicks on the inner root view toggle the state while enabled and notify an
 * optional listener; setChecked updates the mark without notifying.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garvenex.android.R;

import unnamed.StyleableIds;
import androidx.core.content.ContextCompat;

public class CircleCheckButton extends RelativeLayout implements View.OnClickListener {

    public boolean checked;
    public View rootView;
    public ImageView checkMark;
    public int colorRes;
    public int drawableRes;
    public OnCheckedChangeListener listener;

    public CircleCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflated = inflateLayout(context);
        bindViews(inflated);
        // The click listener sits on the inner root view, not on this layout.
        rootView.setOnClickListener(this);
        // Must run before applyTint. Without an AttributeSet, colorRes and drawableRes stay 0,
        // which is not a valid resource id.
        readAttributes(context, attrs);
        applyTint(context);
        updateCheckMark();
    }

    public final void applyTint(Context context) {
        rootView.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes));
        checkMark.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    private void bindViews(View inflated) {
        checkMark = inflated.findViewById(R.id.img_vw_check_mark_circle_check);
        rootView = inflated.findViewById(R.id.vw_widget_circle_check_root_view);
    }

    public final void updateCheckMark() {
        checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
    }

    public final View inflateLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        return layoutInflater.inflate(R.layout.widget_circle_check, this, true);
    }

    public boolean isChecked() {
        return checked;
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircleCheckButton);
            // Index 1 is the checked flag (false when absent), index 0 the tint colour (white when
            // absent) and index 2 the check drawable.
            checked = array.getBoolean(1, false);
            colorRes = array.getResourceId(0, R.color.white);
            drawableRes = array.getResourceId(2, R.drawable.check_orange_without_padding);
            array.recycle();
        }
    }

    @Override
    public void onClick(View view) {
        if (isEnabled()) {
            // Example: when unchecked and enabled, a click calls setChecked(true), shows the mark
            // and passes true to the listener. When disabled, nothing changes.
            setChecked(!checked);
            OnCheckedChangeListener listener = this.listener;
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
        }
    }

    /**
     * Updates only the state and the mark. The listener is not called, so programmatic changes are
     * silent.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateCheckMark();
    }

    public void setListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }
}
