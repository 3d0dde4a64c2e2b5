/*
 * Shows one OrderItem's label and turns a tap on the row into
 * WallAdapter.PlaceFilterListener.onPlaceFilterChanged. The listener comes from setListener, not
 * the constructor. onRootClick calls it without a null check, so a non-null listener must be set
 * before the row can be tapped.
 */
package com.garvenex.v2.ui.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import unnamed.OrderItem;
import unnamed.WallAdapter;
import com.garvenex.android.R;

public class LiveQuestionsItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.txt_vw_live)
    public androidx.appcompat.widget.AppCompatTextView mTxtVwLive;

    @BindView(R.id.vw_live_questions_root_vw)
    public View mVwLiveQuestionsRootVw;

    public WallAdapter.PlaceFilterListener listener;

    public LiveQuestionsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setListener(WallAdapter.PlaceFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds the click on every call. The tap passes nothing about the question to the listener.
     */
    public void bindQuestion(OrderItem question) {
        mTxtVwLive.setText(question.getLabel());
        mVwLiveQuestionsRootVw.setOnClickListener(view -> onRootClick(view));
    }

    private void onRootClick(View view) {
        listener.onPlaceFilterChanged();
    }
}
