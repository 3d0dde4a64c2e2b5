/*
 * Builds a clickable promo toggle from an inflated layout. A click flips the checked state,
 * mirrors it into the view's selected state for the selector background, and tells the listener.
 * The initial state and icon come from XML attributes. setChecked changes the state without
 * calling the listener.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StyleableIds;
import unnamed.PromoCheckButtonBinding;
import androidx.core.content.ContextCompat;

public final class PromoCheckButton extends RelativeLayout implements View.OnClickListener {

    public boolean checked;
    public int iconRes;

    public PromoCheckListener listener;
    public final PromoCheckButtonBinding binding;
    public Map<Integer, View> childViews;

    public PromoCheckButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public PromoCheckButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        childViews = new LinkedHashMap<>();
        // Inflates the layout and attaches it to this view; binding must be set before init,
        // because updateIcon reads it.
        PromoCheckButtonBinding viewBinding = PromoCheckButtonBinding.inflate(LayoutInflater.from(context), this);

        binding = viewBinding;

        init(context, attrs);
    }

    public final void updateIcon(Context context) {
        binding.icon.setImageDrawable(ContextCompat.getDrawable(context, iconRes));
    }

    public final void init(Context context, AttributeSet attrs) {
        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.selector_promo_type));
        setOnClickListener(this);
        readAttributes(context, attrs);
        // Runs after readAttributes, so iconRes already holds the XML value or the default.
        updateIcon(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray especificas = context.obtainStyledAttributes(attrs, R.styleable.PromoCheckButton);

            // Index 0 holds the checked flag and index 1 the icon, with defaults of false and
            // R.drawable.gift.
            this.checked = especificas.getBoolean(0, false);
            setSelected(this.checked);
            this.iconRes = especificas.getResourceId(1, R.drawable.gift);

            especificas.recycle();
        }
    }

    @Override
    public void onClick(View v) {
        // A disabled button ignores clicks entirely: no state change and no callback.
        if (isEnabled()) {
            setChecked(!checked);
            if (listener != null) {
                // Reports the value after the flip.
                listener.onCheckChanged(checked);
            }
        }
    }

    public final boolean isChecked() {
        return checked;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }

    public final void setListener(PromoCheckListener listener) {
        this.listener = listener;
    }

    public interface PromoCheckListener {
        void onCheckChanged(boolean isChecked);
    }
}
