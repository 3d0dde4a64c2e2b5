/*
 * RecyclerView row holder that shows a Product's brand name as the title and its material as the
 * address line, with both text views looked up by id through ButterKnife in the constructor.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import unnamed.Product;

public class BPPaymentFailedPlaceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_title)
    public AppCompatTextView txtTitle;
    @BindView(R.id.txt_address)
    public AppCompatTextView txtAddress;

    public BPPaymentFailedPlaceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * place is read without a check, so it must be non-null; the holder keeps no reference to it
     * after these two writes.
     */
    public void bindPlace(Product place) {
        txtTitle.setText(place.getBrandName());
        txtAddress.setText(place.getMaterial());
    }
}
