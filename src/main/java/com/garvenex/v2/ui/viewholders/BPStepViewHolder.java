/*
 * Draws one step of a vertical step list from a ProcessStep. bind applies the step's icon, circle
 * drawable, connector line visibilities, title, labels and check mark, and tints both the title
 * and the check mark with the step's circle colour. Taps on the selectable area go to the
 * BPStepsAdapter.Listener given at construction as onNoticeHidden with the step from the latest
 * bind.
 */
package com.garvenex.v2.ui.viewholders;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import androidx.core.content.ContextCompat;
import unnamed.ImageLoader;
import unnamed.ImageViewCompat;
import unnamed.ProcessStep;
import unnamed.BPStepsAdapter;

public class BPStepViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_vw_bp_profile)
    public AppCompatImageView mImgVwBpProfile;
    @BindView(R.id.vw_bp_line_top_union)
    public View mVwBpLineTopUnion;
    @BindView(R.id.vw_bp_line_union_short)
    public View mVwBpLineUnionShort;
    @BindView(R.id.txt_vw_step_title)
    public AppCompatTextView mTxtVwStepTitle;
    @BindView(R.id.txt_vw_step_desc)
    public AppCompatTextView mTxtVwStepDesc;
    @BindView(R.id.txt_vw_step_desc_2)
    public AppCompatTextView mTxtVwStepDesc2;
    @BindView(R.id.img_bp_check)
    public AppCompatImageView mImgBpCheck;
    @BindView(R.id.vw_root_bp_step)
    public View mRoot;
    @BindView(R.id.selectable_area)
    public View mSelectableArea;

    /**
     * Set once at construction; when null, taps on the selectable area are ignored.
     */
    public BPStepsAdapter.Listener listener;


    public BPStepViewHolder(View itemView, BPStepsAdapter.Listener l) {
        super(itemView);
        ButterKnife.bind(this, itemView);

        listener = l;
    }

    private void onSelectableAreaClicked(ProcessStep step, View v) {
        if (listener != null)
            listener.onNoticeHidden(step);
    }

    public void bind(ProcessStep step) {
        // Resolved once and reused for the title text and the check tint, so both show the same
        // circle colour.
        int color = ContextCompat.getColor(mTxtVwStepTitle.getContext(), step.getCircleColorRes());

        ImageLoader.getInstance().load(mImgVwBpProfile, step.getIconRes());
        mImgVwBpProfile.setBackgroundResource(step.getCircleDrawableRes());
        // Top and bottom connector lines are shown or hidden per step by the values it supplies.
        mVwBpLineTopUnion.setVisibility(step.getTopLineVisibility());
        mVwBpLineUnionShort.setVisibility(step.getBottomLineVisibility());
        mTxtVwStepTitle.setText(step.getTitleRes());
        mTxtVwStepTitle.setTextColor(color);
        mTxtVwStepDesc.setText(step.getStepLabel());
        // Both descriptions take the same text colour resource; the second one only gets colour
        // and visibility here, not text.
        mTxtVwStepDesc.setTextColor(ContextCompat.getColor(mTxtVwStepTitle.getContext(), step.getTextColorRes()));
        mTxtVwStepDesc2.setVisibility(step.getLabelVisibility());
        mTxtVwStepDesc2.setTextColor(ContextCompat.getColor(mTxtVwStepTitle.getContext(), step.getTextColorRes()));

        mImgBpCheck.setVisibility(step.getCheckVisibility());
        ImageViewCompat.setImageTintList(mImgBpCheck, ColorStateList.valueOf(color));

        // A new listener is set on each bind so the click captures the step now shown, not one
        // from an earlier position.
        mSelectableArea.setOnClickListener(v -> onSelectableAreaClicked(step, v));
    }
}
