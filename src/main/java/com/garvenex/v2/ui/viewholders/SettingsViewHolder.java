/*
 * Binds one row of a settings list: the title, an optional icon, a green dot for checked items,
 * and a tap that runs the item's own action. bind sets each view to an explicit state in both
 * branches, so a recycled row shows only the new item's values.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.SettingsAdapter;

public class SettingsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.lin_lay_ic_container)
    public LinearLayout mLinLayIcContainer;
    @BindView(R.id.option_image)
    public ImageView mOptionImage;
    @BindView(R.id.optionName)
    public TextView mOptionName;
    @BindView(R.id.rel_lay_row_container)
    public RelativeLayout mRelLayRowContainer;
    @BindView(R.id.imv_vw_setting_green_dot)
    public ImageView mImgVwSettingsGreenDot;

    public SettingsViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(SettingsAdapter.SettingsItem item) {
        mOptionName.setText(item.getTitle());

        // An id of 0 means no icon; any other value is used as a drawable resource id for the
        // option image.
        if (item.getId() != 0) {
            mOptionImage.setImageResource(item.getId());
            mOptionImage.setVisibility(View.VISIBLE);
            mLinLayIcContainer.setVisibility(View.VISIBLE);
        } else {

            // The branch above resets these to visible when a recycled row gets an icon again.
            mOptionImage.setVisibility(View.GONE);
            mLinLayIcContainer.setVisibility(View.GONE);
        }

        // The tap runs the item's own action directly, with no listener in between, and replaces
        // the previous row's handler.
        mRelLayRowContainer.setOnClickListener(view -> item.runAction());
        // The dot is shown or hidden on every bind, so a recycled row never keeps a checked state
        // from its previous item.
        if (item.isChecked()) {
            mImgVwSettingsGreenDot.setVisibility(View.VISIBLE);
        } else {
            mImgVwSettingsGreenDot.setVisibility(View.GONE);

        }
    }
}
