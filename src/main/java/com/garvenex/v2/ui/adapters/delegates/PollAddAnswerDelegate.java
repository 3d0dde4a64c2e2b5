/*
 * Supplies the add-another-answer row of a poll answer list built from delegates. matches picks
 * rows whose answer type is 1235, createViewHolder inflates the row, and bindViewHolder shows or
 * hides the text view according to canAddAnswer. Taps on the text reach the shared
 * PollAnswerListener through onAddAnswer.
 */
package com.garvenex.v2.ui.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;

import java.util.List;

import unnamed.AdapterDelegate;
import unnamed.PollAnswer;
import unnamed.PollAnswerListener;

public class PollAddAnswerDelegate implements AdapterDelegate<List<PollAnswer>> {
    public final PollAnswerListener answerListener;

    public PollAddAnswerDelegate(PollAnswerListener answerListener) {
        this.answerListener = answerListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_add_answer, parent, false);
        return new PollAddAnswerViewHolder(view);
    }

    @Override
    public boolean matches(List<PollAnswer> items, int position) {
        // The isEmpty check keeps get from throwing on an empty list, and null entries never
        // match; a position past the end of a non-empty list still throws.
        return !items.isEmpty()
                && items.get(position) != null
                && items.get(position).getType() == 1235;
    }

    @Override
    public void bindViewHolder(List<PollAnswer> items, int position, RecyclerView.ViewHolder holder) {
        PollAddAnswerViewHolder viewHolder = (PollAddAnswerViewHolder) holder;
        PollAnswer pollAnswer = items.get(position);
        if (pollAnswer != null) {
            viewHolder.bindItem(pollAnswer);
        }
    }

    public class PollAddAnswerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_vw_add_another_answer)
        public TextView mTxtVwAddAnotherAnswer;

        public PollAddAnswerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The click handler is set once per holder because it reads no item data, so rebinding
            // does not need to replace it.
            mTxtVwAddAnotherAnswer.setOnClickListener(this::onAddAnswerClicked);
        }

        private void onAddAnswerClicked(View v) {
            if (answerListener != null) {
                answerListener.onAddAnswer();
            }
        }

        public void bindItem(PollAnswer pollAnswer) {
            // Both branches set visibility, so a recycled row never keeps the state left by its
            // previous answer.
            if (!pollAnswer.canAddAnswer()) {
                mTxtVwAddAnotherAnswer.setVisibility(View.GONE);
            } else {
                mTxtVwAddAnotherAnswer.setVisibility(View.VISIBLE);
            }
        }
    }
}
