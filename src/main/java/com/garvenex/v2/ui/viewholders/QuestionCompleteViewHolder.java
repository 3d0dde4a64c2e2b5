/*
 * Shows a finished poll as a card with its question, creator, time, date, answer list and
 * see-details link, and sends taps on the card to a QuestionCompleteListener. bind fills the
 * texts, builds a fresh answers adapter and sets each click handler for the given MenuGroup, but
 * only when the group has a poll. A post-results tap captures the card as a bitmap with its
 * secondary texts hidden. It saves the bitmap to a file, passes the file's Uri to the listener,
 * then shows those texts again.
 */
package com.garvenex.v2.ui.viewholders;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.ui.adapters.CompleteQuestionAnswersAdapter;

import java.io.File;

import unnamed.AspectRatioUtils;
import unnamed.QuestionCompleteAdapterDelegate;
import unnamed.Logger;
import unnamed.MenuGroup;
import unnamed.Poll2;

public class QuestionCompleteViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.txt_vw_complete_question_title)
    public AppCompatTextView mTxtVwQuestionTitle;
    @BindView(R.id.txt_vw_complete_question_createdby)
    public AppCompatTextView mTxtVwQuestionCreatedBy;
    @BindView(R.id.txt_vw_complete_question_status)
    public AppCompatTextView mTxtVwQuestionStatus;
    @BindView(R.id.txt_vw_complete_question_time)
    public AppCompatTextView mTxtVwCompletedTime;
    @BindView(R.id.txt_vw_complete_question_date)
    public AppCompatTextView mTxtVwCompletedDate;
    @BindView(R.id.rec_vw_complete_question_answers)
    public RecyclerView mRecVwAnswers;
    @BindView(R.id.txt_vw_see_details)
    public AppCompatTextView mTxtVwSeeDetails;
    @BindView(R.id.txt_vw_post_results)
    public AppCompatTextView mTxtVwPostResults;
    @BindView(R.id.vw_compelte_question_root_vw)
    public View mRootVw;

    /**
     * Final but may be null; the see-details, root and answers handlers check it before calling.
     */
    public final QuestionCompleteAdapterDelegate.QuestionCompleteListener listener;

    public QuestionCompleteViewHolder(View view, QuestionCompleteAdapterDelegate.QuestionCompleteListener listener) {
        super(view);
        ButterKnife.bind(this, view);
        this.listener = listener;
    }

    /**
     * Sends only the poll's id, not the whole group, reading getPoll() again at tap time.
     */
    private void onSeeDetailsClick(MenuGroup item, View view) {
        if (listener != null) {
            listener.onTextClicked(item.getPoll().getId());
        }
    }

    /**
     * Root taps and answer-list taps both open the question with the whole MenuGroup.
     */
    private void onRootClick(MenuGroup item, View view) {
        if (listener != null) {
            listener.onQuestionOpened(item);
        }
    }

    private void onAnswersClick(MenuGroup item, View view) {
        if (listener != null) {
            listener.onQuestionOpened(item);
        }
    }

    /**
     * The tapped view argument is not used; the capture always covers mRootVw.
     */
    private void shareScreenshot(View view) {

        // Hide the secondary texts so they are not part of the captured image
        mTxtVwQuestionCreatedBy.setVisibility(View.GONE);
        mTxtVwCompletedTime.setVisibility(View.GONE);
        mTxtVwCompletedDate.setVisibility(View.GONE);
        mTxtVwQuestionStatus.setVisibility(View.GONE);
        mTxtVwSeeDetails.setVisibility(View.GONE);
        mTxtVwPostResults.setVisibility(View.GONE);

        // The drawing cache is enabled only around the capture and destroyed right after, so the
        // view keeps no cached bitmap between taps.
        mRootVw.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(mRootVw.getDrawingCache(true));
        mRootVw.destroyDrawingCache();
        mRootVw.setDrawingCacheEnabled(false);

        Canvas canvas = new Canvas(bitmap);
        mRootVw.draw(canvas);

        // The current time in milliseconds names the file, so each share gets its own name unless
        // two taps land in the same millisecond.
        File file = unnamed.ImageStorage.saveBitmap(bitmap, String.valueOf(System.currentTimeMillis()));
        // A null file means saving failed; then nothing is shared, but the texts are still
        // restored below.
        if (file != null) {
            unnamed.Logger.log(file.getAbsolutePath(), "SRD");
            listener.onUriClicked(Uri.fromFile(file));
        }

        // Restores all six texts to VISIBLE regardless of their state before the capture.
        mTxtVwQuestionCreatedBy.setVisibility(View.VISIBLE);
        mTxtVwCompletedTime.setVisibility(View.VISIBLE);
        mTxtVwCompletedDate.setVisibility(View.VISIBLE);
        mTxtVwQuestionStatus.setVisibility(View.VISIBLE);
        mTxtVwSeeDetails.setVisibility(View.VISIBLE);
        mTxtVwPostResults.setVisibility(View.VISIBLE);
    }

    @SuppressLint("StringFormatInvalid")
    public void bind(MenuGroup item, int position) {
        Poll2 question = item.getPoll();
        // With no poll nothing is set, so a recycled holder keeps the previous item's texts and
        // click handlers.
        if (question != null) {
            mTxtVwQuestionTitle.setText(question.getQuestion());
            mTxtVwQuestionCreatedBy.setText(item.getCreatedByText());
            mTxtVwCompletedTime.setText(item.getLabel());
            mTxtVwCompletedDate.setText(item.getSummary());

            // A new adapter and layout manager are made on every bind, so the answer list carries
            // no state from the holder's previous item.
            final CompleteQuestionAnswersAdapter adapter = new CompleteQuestionAnswersAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mRecVwAnswers.getContext());
            mRecVwAnswers.setLayoutManager(layoutManager);
            mRecVwAnswers.setAdapter(adapter);
            adapter.setItems(item.getChildren());
            // btn_see_details is formatted with the participant count through the application
            // instance rather than the view's context.
            mTxtVwSeeDetails.setText(GarveNexApplication.getInstance()
                    .getString(R.string.btn_see_details, question.getParticipantsQty()));

            // Each handler captures this item, and setting them again on each bind replaces the
            // handlers of the previous item.
            mTxtVwSeeDetails.setOnClickListener(view -> onSeeDetailsClick(item, view));
            mRootVw.setOnClickListener(view -> onRootClick(item, view));
            mRecVwAnswers.setOnClickListener(view -> onAnswersClick(item, view));
            mTxtVwPostResults.setOnClickListener(view -> shareScreenshot(view));
        }
    }
}
