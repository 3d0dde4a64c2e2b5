/*
 * Builds a compound call button, a RelativeLayout that inflates an image button and a label, then
 * applies an icon, background and text read from XML attributes. Construction runs readAttributes,
 * inflateLayout, bindViews and refresh in that order. Click listeners go to the inner image
 * button.
 */
package com.garvenex.v2.videocall;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;


public class GarvenexCallButton extends RelativeLayout {

    public ImageButton actionButton;
    public TextView textView;
    public Drawable icon;
    public Drawable backgroundIcon;
    public String text;

    public GarvenexCallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void refresh() {
        if (icon != null) {
            actionButton.setImageDrawable(icon);
        }

        if (backgroundIcon != null) {
            actionButton.setBackground(backgroundIcon);
        }

        // Null or empty text leaves the label GONE, so a button without a text attribute shows
        // only its image button.
        if (text != null) {
            textView.setText(text);

            if (text.isEmpty() || text.equals("")) {
                textView.setVisibility(GONE);
            }
        }
        else {
            textView.setVisibility(GONE);
        }
    }

    public final View inflateLayout(Context context) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot true the inflated children are added under this layout, and the
        // returned view is this button itself.
        return inflater.inflate(R.layout.layout_garvenex_call_button, this, true);
    }

    /**
     * Attributes are read first so refresh has values to apply. bindViews must follow inflation
     * because findViewById only finds the inflated children.
     */
    public final void init(Context context, AttributeSet attrs) {
        readAttributes(context, attrs);

        inflateLayout(context);

        bindViews();

        refresh();
    }

    public final void bindViews() {
        actionButton = (ImageButton) findViewById(R.id.btn_call_action);
        textView = (TextView) findViewById(R.id.txt_vw_call_button_text);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.garvenexCallButton, 0, 0);

        try {
            // indices: 0 background, 1 icon, 2 text
            icon = array.getDrawable(1);
            backgroundIcon = array.getDrawable(0);
            text = array.getString(2);
        } finally {
            array.recycle();
        }
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setIcon(Drawable drawable) {
        icon = drawable;
        actionButton.setImageDrawable(drawable);
        invalidate();
    }

    /**
     * Overridden so the listener lands on the inner ImageButton, which means taps on the label or
     * the rest of the layout do not trigger it.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        actionButton.setOnClickListener(listener);
    }
}
