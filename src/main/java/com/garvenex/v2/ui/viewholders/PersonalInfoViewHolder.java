/*
 * Binds one TrendingItemStyle to a personal-info card and turns taps on it into listener calls.
 * bind stores the item in currentItem, which the click handlers read, so taps before the first
 * bind do nothing. After setting the description text, a posted step measures whether it was
 * ellipsized and shows or hides the second text to match.
 */
package com.garvenex.v2.ui.viewholders;

import android.text.Layout;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.ImageLoader;
import unnamed.MultiTypeAdapter;
import unnamed.TrendingItemStyle;

public class PersonalInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_vw_personal_info_carousel)
    public AppCompatImageView imgVwPersonalInfoCarousel;

    @BindView(R.id.txt_vw_personal_info_carousel_name)
    public AppCompatTextView txtVwPersonalInfoCarouselName;

    @BindView(R.id.txt_vw_personal_info_text_1)
    public AppCompatTextView txtVwPersonalInfoText1;

    @BindView(R.id.txt_vw_personal_info_text_2)
    public AppCompatTextView txtVwPersonalInfoText2;

    @BindView(R.id.img_vw_personal_info_carousel_container)
    public View mContainer;

    @BindView(R.id.vw_personal_info_match_container)
    public View mVwMatchContainer;

    /**
     * Null until bind runs; both click handlers check it before calling the listener.
     */
    public TrendingItemStyle currentItem;

    public PersonalInfoViewHolder(View itemView, final MultiTypeAdapter.OnItemActionListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        txtVwPersonalInfoText2.setOnClickListener(view -> dispatchTextClick(listener, view));
        // The name text and the image share this one handler, so tapping either gives the same
        // result.
        View.OnClickListener nameClickListener = view -> {
            dispatchNameClick(listener, view);
        };
        txtVwPersonalInfoCarouselName.setOnClickListener(nameClickListener);
        imgVwPersonalInfoCarousel.setOnClickListener(nameClickListener);
    }

    private void dispatchTextClick(MultiTypeAdapter.OnItemActionListener listener, View view) {
        if (currentItem == null || listener == null) {
            return;
        }
        listener.onSummaryClicked(currentItem);
    }

    private void dispatchNameClick(MultiTypeAdapter.OnItemActionListener listener, View view) {
        // Both taps are ignored unless an item is bound and the listener exists; this one also
        // needs getSubtitle7 to be non-null.
        if (currentItem == null || currentItem.getSubtitle7() == null || listener == null) {
            return;
        }
        listener.onSummaryLongPressed(currentItem);
    }

    public void bind(TrendingItemStyle item) {
        this.currentItem = item;

        // These item getters return ints passed straight to the setters, so each must already be
        // in the form its setter takes: a string resource id for setText, a style for setTypeface,
        // a View visibility constant for setVisibility.
        txtVwPersonalInfoCarouselName.setText(item.getLineCount());
        txtVwPersonalInfoCarouselName.setTypeface(null, item.getSubtitleColor());
        txtVwPersonalInfoCarouselName.setTextColor(item.getTitleColor());
        txtVwPersonalInfoText1.setVisibility(item.getTextStyle());
        txtVwPersonalInfoText2.setText(item.getActionTextRes());
        txtVwPersonalInfoText2.setEnabled(item.isVisible());
        mContainer.setBackgroundResource(item.getIconRes());
        mVwMatchContainer.setVisibility(item.getSubtitleRes());
        mVwMatchContainer.setBackgroundResource(item.getColorRes());
        ImageLoader.getInstance().display(imgVwPersonalInfoCarousel, item.getThumbnailRes());
        bindDescription(item);
        txtVwPersonalInfoText2.setTextColor(item.getActionTextColor());
    }


    private void updateTextVisibility(TrendingItemStyle item) {
        final Layout layout = txtVwPersonalInfoText1.getLayout();
        // With no layout yet or no lines, the item's previous badge count is kept and applied
        // below unchanged.
        if (layout != null) {
            final int lines = layout.getLineCount();
            if (lines > 0) {
                // Only the last shown line is checked, since that is where ellipsizing cuts the
                // text. 0 and 8 match View.VISIBLE and View.GONE, so an ellipsized description
                // shows the second text and one that fits hides it.
                if (layout.getEllipsisCount(lines - 1) > 0) {
                    // Text is ellipsized
                    item.setBadgeCount(0);
                } else {
                    // Text fits
                    item.setBadgeCount(8);
                }
            }
        }

        txtVwPersonalInfoText2.setVisibility(item.getBadgeCount());
    }

    public final void bindDescription(TrendingItemStyle item) {
        txtVwPersonalInfoText1.setText(item.getTitle());
        // Posted so it runs after the text view has been laid out with the new text; read at once,
        // getLayout could be null or still hold the old text's lines.
        txtVwPersonalInfoText1.post(() -> updateTextVisibility(item));
    }

}
