/*
 * Lists the poll answers of a completed question, one QuestionAnswersWidget row per StatefulItem.
 * setItems swaps the whole list and redraws every row. Binding copies the answer's tag, text,
 * respondent percentage and correctness into the widget, and passes the item's count as the colour
 * value.
 */
package com.garvenex.v2.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.widget.QuestionAnswersWidget;

import java.util.List;

import unnamed.PollAnswer2;
import unnamed.StatefulItem;

public class CompleteQuestionAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<StatefulItem> items;

    /**
     * Keeps the caller's list object and redraws all rows; a null list shows no rows.
     */
    public void setItems(List<StatefulItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StatefulItem statefulItem = items.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        PollAnswer2 pollAnswer = statefulItem.getItem();
        // Rows whose item has no answer are left as last bound, because a recycled holder is not
        // reset.
        if (pollAnswer != null) {
            // The tag is shown upper-cased, e.g. "b" becomes "B".
            viewHolder.mAnswersWidget.setAnswerCharacter(pollAnswer.getTag().toUpperCase());
            viewHolder.mAnswersWidget.setAnswerText(pollAnswer.getAnswer());
            viewHolder.mAnswersWidget.setAnswerPercentage(pollAnswer.getRespondentsPercentage());
            viewHolder.mAnswersWidget.setAnswerColor(statefulItem.getCount());
            viewHolder.mAnswersWidget.setHasCheck(pollAnswer.getCorrect());
            // All setters run before bindAnswer and the progress flag after it; keep that order
            // when changing this block.
            viewHolder.mAnswersWidget.bindAnswer();
            viewHolder.mAnswersWidget.setAnswerProgressNonZero(pollAnswer.getCorrect());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_completed_question_answer, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.answers_widget)
        public QuestionAnswersWidget mAnswersWidget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
