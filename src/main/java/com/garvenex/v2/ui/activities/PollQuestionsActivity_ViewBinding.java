/*
 * Connects PollQuestionsActivity to its layout. Each bound field is found by id in the source view
 * and cast to its declared type. The two add buttons get debounced click listeners that call
 * onViewClicked and onGPTQuestionClicked. If a required view is missing, the lookup throws with
 * the field or method name in its message. unbind clears the fields and listeners and can run only
 * once.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.garvenex.android.R;
import com.garvenex.v2.widget.WifiesteroWidget;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PollQuestionsActivity_ViewBinding implements Unbinder {
    public PollQuestionsActivity target;

    /**
     * Kept only so unbind can detach the GPT button's listener, since no activity field holds this
     * view.
     */
    public View addGptQuestionsView;

    public View addPollQuestionsView;

    /**
     * Runs when the activity calls ButterKnife.bind after setContentView, so every id must already
     * exist in the inflated layout.
     */
    public PollQuestionsActivity_ViewBinding(final PollQuestionsActivity target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_poll_questions, "field 'mToolbar'", Toolbar.class);
        // One lookup serves both the field and the click method, which is why the error
        // description names both.
        view = Utils.findRequiredView(source, R.id.btn_add_poll_questions, "field 'mBtnAddPollQuestions' and method 'onViewClicked'");
        target.mBtnAddPollQuestions = Utils.castView(view, R.id.btn_add_poll_questions, "field 'mBtnAddPollQuestions'", FloatingActionButton.class);
        addPollQuestionsView = view;
        // The debouncing listener ignores clicks that arrive before its follow-up post has run, so
        // a quick double tap starts only one editor.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mWifiesteroPollQuestions = Utils.findRequiredViewAsType(source, R.id.wifiestero_poll_questions, "field 'mWifiesteroPollQuestions'", WifiesteroWidget.class);
        target.mQuestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rec_vw_questions, "field 'mQuestionsRecyclerView'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_vw_questions, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mQuestionsLoadMore = Utils.findRequiredView(source, R.id.vw_load_more_quesitons, "field 'mQuestionsLoadMore'");
        target.mRootVw = Utils.findRequiredView(source, R.id.vw_questions_root_vw, "field 'mRootVw'");
        target.mLoading = Utils.findRequiredView(source, R.id.vw_progress_questions, "field 'mLoading'");
        target.floatBtnDddQuestion = Utils.findRequiredViewAsType(source, R.id.float_btn_add_question, "field 'floatBtnDddQuestion'", FloatingActionMenu.class);
        view = Utils.findRequiredView(source, R.id.btn_add_gpt_questions, "method 'onGPTQuestionClicked'");
        addGptQuestionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onGPTQuestionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PollQuestionsActivity target = this.target;
        // Calling unbind a second time throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBtnAddPollQuestions = null;
        target.mWifiesteroPollQuestions = null;
        target.mQuestionsRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mQuestionsLoadMore = null;
        target.mRootVw = null;
        target.mLoading = null;
        target.floatBtnDddQuestion = null;

        // Removing the listeners drops the reference to the activity that the anonymous listeners
        // hold through target.
        addPollQuestionsView.setOnClickListener(null);
        addPollQuestionsView = null;
        addGptQuestionsView.setOnClickListener(null);
        addGptQuestionsView = null;
    }
}
