/*
 * Connects PollPopupFragment's fields and click handlers to views in its inflated layout, in the
 * pattern ButterKnife uses. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches a debounced click listener that forwards to the fragment's handler
 * for each of the five buttons. unbind() reverses all of it: it nulls the fragment's view fields
 * and detaches the listeners, and it may be called only once.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Created by ButterKnife.bind(this, root) in onCreateView and returned as the Unbinder that
 * onDestroyView calls.
 */
public class PollPopupFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    public PollPopupFragment target;

    /**
     * Button views are kept here only so that unbind can remove their click listeners.
     */
    public View clearPollView;
    public View donePollView;
    public View nextPollView;
    public View donePollTimeUpView;
    public View nextPollTimeUpView;

    @UiThread
    public PollPopupFragment_ViewBinding(PollPopupFragment target, View source) {
        this.target = target;

        View view;
        // A required view that is missing or of the wrong type makes the lookup throw, naming the
        // field in its message.
        target.mTxtVwPopupPollQuestion = Utils.findRequiredViewAsType(source, R.id.txt_vw_popup_poll_question, "field 'mTxtVwPopupPollQuestion'", AppCompatTextView.class);
        target.mRadioGroupPopupPoll = Utils.findRequiredViewAsType(source, R.id.radio_group_popup_poll, "field 'mRadioGroupPopupPoll'", RadioGroup.class);
        target.mLinLayContainer = Utils.findRequiredViewAsType(source, R.id.lin_lay_container, "field 'mLinLayContainer'", LinearLayout.class);
        target.mTxtVwQuestionTimer = Utils.findRequiredViewAsType(source, R.id.txt_vw_question_timer, "field 'mTxtVwQuestionTimer'", TextView.class);
        // The clear button both fills a field and routes its clicks, so it is found as a plain
        // view first and then cast.
        view = Utils.findRequiredView(source, R.id.btn_clear_poll, "field 'mBtnClearPoll' and method 'onViewClicked'");
        target.mBtnClearPoll = Utils.castView(view, R.id.btn_clear_poll, "field 'mBtnClearPoll'", Button.class);
        clearPollView = view;
        // A debouncing listener drops further clicks until the main thread has run its pending
        // reset, so a quick double tap fires one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done_poll, "field 'mBtnDonePoll' and method 'onDoneBtnClicked'");
        target.mBtnDonePoll = Utils.castView(view, R.id.btn_done_poll, "field 'mBtnDonePoll'", Button.class);
        donePollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDoneBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_poll, "field 'mBtnNextPoll' and method 'onNextBtnClicked'");
        target.mBtnNextPoll = Utils.castView(view, R.id.btn_next_poll, "field 'mBtnNextPoll'", Button.class);
        nextPollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextBtnClicked();
            }
        });
        target.mRootVw = Utils.findRequiredViewAsType(source, R.id.root_vw, "field 'mRootVw'", ConstraintLayout.class);
        target.mImgVwPollImg = Utils.findRequiredViewAsType(source, R.id.img_vw_poll_img, "field 'mImgVwPollImg'", ImageView.class);
        target.mDoneProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_done, "field 'mDoneProgressBar'", ProgressBar.class);
        target.mAnsweredTxtVw = Utils.findRequiredViewAsType(source, R.id.txt_vw_answered, "field 'mAnsweredTxtVw'", TextView.class);
        // These three fields are typed as plain View, so no cast is needed.
        target.mQuestionLayer = Utils.findRequiredView(source, R.id.const_lay_question_layer, "field 'mQuestionLayer'");
        target.mAnswersScrollView = Utils.findRequiredView(source, R.id.live_poll_scroll_vw, "field 'mAnswersScrollView'");
        target.mPopupContainer = Utils.findRequiredView(source, R.id.const_lay_question_container_popup, "field 'mPopupContainer'");
        target.mTxtVwTimeUp = Utils.findRequiredViewAsType(source, R.id.txt_vw_time_up, "field 'mTxtVwTimeUp'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_done_poll_time_up, "field 'btnDonePollTimeUp' and method 'onDonePollTimeUpClicked'");
        target.btnDonePollTimeUp = Utils.castView(view, R.id.btn_done_poll_time_up, "field 'btnDonePollTimeUp'", Button.class);
        donePollTimeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDonePollTimeUpClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next_poll_time_up, "field 'btnNextPollTimeUp' and method 'onNextPollTimeUpClicked'");
        target.btnNextPollTimeUp = Utils.castView(view, R.id.btn_next_poll_time_up, "field 'btnNextPollTimeUp'", Button.class);
        nextPollTimeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextPollTimeUpClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PollPopupFragment target = this.target;
        // A second unbind throws because target was already cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the fragment from holding on to the destroyed view
        // hierarchy.
        target.mTxtVwPopupPollQuestion = null;
        target.mRadioGroupPopupPoll = null;
        target.mLinLayContainer = null;
        target.mTxtVwQuestionTimer = null;
        target.mBtnClearPoll = null;
        target.mBtnDonePoll = null;
        target.mBtnNextPoll = null;
        target.mRootVw = null;
        target.mImgVwPollImg = null;
        target.mDoneProgressBar = null;
        target.mAnsweredTxtVw = null;
        target.mQuestionLayer = null;
        target.mAnswersScrollView = null;
        target.mPopupContainer = null;
        target.mTxtVwTimeUp = null;
        target.btnDonePollTimeUp = null;
        target.btnNextPollTimeUp = null;

        // Listeners are removed before the references are dropped so that the views no longer
        // point back to the fragment.
        clearPollView.setOnClickListener(null);
        clearPollView = null;
        donePollView.setOnClickListener(null);
        donePollView = null;
        nextPollView.setOnClickListener(null);
        nextPollView = null;
        donePollTimeUpView.setOnClickListener(null);
        donePollTimeUpView = null;
        nextPollTimeUpView.setOnClickListener(null);
        nextPollTimeUpView = null;
    }
}
