package com.garvenex.v2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvenex.android.R;

import unnamed.ImageLoader;
import unnamed.StyleableIds;

/**
 * A custom widget which displays a Wifiestero information layout.
 */
public class WifiesteroWidget extends RelativeLayout {

    /**
     * Wifiestero image view.
     */
    public ImageView imageView;
    /**
     * Title text view.
     */
    public TextView titleView;
    /**
     * Wifiestero text view.
     */
    public TextView textView;
    /**
     * Wifiestero second_title text view.
     */
    public TextView secondTitleView;
    /**
     * Wifiestero second_text text view.
     */
    public TextView secondTextView;

    /**
     * Wifiestero image information.
     */
    public Drawable iconDrawable;
    /**
     * Layout title.
     */
    public String title;
    /**
     * Layout title color.
     */
    public int titleColor;
    /**
     * Layout text.
     */
    public String text;
    public String secondTitle;
    public String secondText;

    /**
     * Instantiates the {@link WifiesteroWidget} with given {@link Context} and {@link AttributeSet}.
     *
     * @param context the view's application context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public WifiesteroWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attributes must be read before the views are bound, and the layout must be inflated
        // before findViews, or the view fields stay null.
        initialize(context, attrs);
    }

    /**
     * Initializes the {@link WifiesteroWidget}.
     *
     * @param context the application context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public final void initialize(Context context, AttributeSet attrs) {
        // Read attributes from the XML layout
        readAttributes(context, attrs);

        // Inflate banner layout for this View widget.
        inflateLayout(context);

        // Find required views.
        findViews();

        // Bind view
        bindViews();
    }

    /**
     * Reads the attributes for an {@link WifiesteroWidget}.
     *
     * @param context the view's application context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        // The theme is used so that theme-level attribute values resolve. If attrs is null, only
        // defaults come back.
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.WifiesteroWidget,
                0, 0);

        // The try/finally recycles the TypedArray even if a read throws.
        try {
            iconDrawable = a.getDrawable(0);
            title = a.getString(4);
            titleColor = a.getColor(5, getResources().getColor(R.color.orange));
            text = a.getString(3);
            secondTitle = a.getString(2);
            secondText = a.getString(1);
        } finally {
            a.recycle();
        }
    }

    /**
     * Check some conditions to change visibility of views.
     */
    public final void bindViews() {
        // Bind Views
        if (iconDrawable != null) {
            imageView.setImageDrawable(iconDrawable);
        }
        if (title != null) {
            titleView.setText(title);
            // An empty title hides its view but still applies the text and color.
            if (title.isEmpty() || title.equals("")) titleView.setVisibility(GONE);
            titleView.setTextColor(titleColor);
        } else {
            // A title missing from the XML hides the title view entirely.
            titleView.setVisibility(GONE);
        }
        if (text != null) {
            textView.setText(text);
        }
        // Second title and second text are shown only when set. Otherwise their visibility stays
        // as the layout defines it.
        if (secondTitle != null) {
            secondTitleView.setText(secondTitle);
            secondTitleView.setVisibility(VISIBLE);
            // The second title reuses the main title color.
            secondTitleView.setTextColor(titleColor);
        }
        if (secondText != null) {
            secondTextView.setText(secondText);
            secondTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * Inflates the widget layout.
     *
     * @param context The application context.
     */
    public final View inflateLayout(Context context) {
        // Get inflater from context
        LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the layout of the view
        return inflater.inflate(R.layout.layout_banner_wifiestero_info, this, true);
    }

    /**
     * Finds required views.
     */
    public final void findViews() {
        // These IDs must exist in the inflated layout. A missing one leaves its field null, and
        // bindViews or a setter then throws.
        imageView = findViewById(R.id.img_vw_wifiestero_icon);
        titleView = findViewById(R.id.txt_vw_wifiestero_title);
        textView = findViewById(R.id.txt_vw_wifiestero_text);
        secondTitleView = findViewById(R.id.txt_vw_wifiestero_second_title);
        secondTextView = findViewById(R.id.txt_vw_wifiestero_second_text);
    }

    /**
     * Gets the {@link ImageView} from this view.
     *
     * @return the {@link ImageView} from this view.
     */
    public ImageView getImgVwWifiestero() {
        return imageView;
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setWifiesteroImage(int drawableResId) {
        ImageLoader.getInstance().loadImage(imageView, drawableResId);
    }

    public void setWifiesteroImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }
}
