/*
 * Provides the question-participants search list on top of SearchListActivity, supplying a list
 * view model for one question, the toolbar title and a lazily built adapter, with search turned
 * on. Tapping a row runs ParticipantSelectionHandler, which calls openParticipant and then
 * openUserProfile to start OtherUserActivity for that participant.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.view.View;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseListAdapter;
import unnamed.BaseListViewModel;
import unnamed.BaseViewHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.QuestionParticipantsAdapter;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.ParticipantsListViewModel;
import unnamed.QuestionParticipantVM;
import unnamed.ResourceUtils;
import unnamed.SearchListActivity;
import unnamed.UnaryFunction;

public final class QuestionParticipantsActivity extends SearchListActivity<QuestionParticipantVM> {
    public Map<Integer, View> viewCache = (Map<Integer, View>)(new LinkedHashMap());
    public final Lazy adapter;

    public static final void openParticipant(QuestionParticipantsActivity activity, QuestionParticipantVM participant) {
        activity.openUserProfile(participant);
    }

    @Override
    public BaseListViewModel<QuestionParticipantVM> createViewModel() {
        Intent intent = this.getIntent();
        String questionId = intent == null ? null : intent.getStringExtra("poll_question_id");
        // The activity must be started with a poll_question_id extra; a missing intent or extra
        // makes this check throw before the view model is built.
        Intrinsics.checkNotNull(questionId);
        Intrinsics.checkNotNullExpressionValue(questionId, "intent?.getStringExtra(C…s.POLL_QUESTION_ID_KEY)!!");
        return (BaseListViewModel)(new ParticipantsListViewModel(questionId));
    }

    @Override
    public CharSequence getToolbarTitle() {
        return (CharSequence)ResourceUtils.getString(R.string.lbl_question_participants);
    }

    @Override
    public BaseListAdapter<QuestionParticipantVM, BaseViewHolder<QuestionParticipantVM>> getAdapter() {
        // Returns the same lazily created adapter on every call, so every caller gets one shared
        // instance.
        return (BaseListAdapter)this.getAdapter3();
    }

    @Override
    public boolean isSearchEnabled() {
        return true;
    }

    public final QuestionParticipantsAdapter getAdapter3() {
        return (QuestionParticipantsAdapter)this.adapter.getValue();
    }

    public final void openUserProfile(QuestionParticipantVM participant) {
        Intent otherUserIntent = new Intent(this, OtherUserActivity.class);
        // setFlags replaces any flags already on the intent with this one value.
        otherUserIntent.setFlags(67108864);
        // Only the participant's DTO is passed on, under the user key.
        otherUserIntent.putExtra("user", participant.getQuestionParticipantDTO());
        this.startActivity(otherUserIntent);
    }

    public QuestionParticipantsActivity() {
        super();
        // Lazy, so the adapter and its row handler are built on the first getAdapter call rather
        // than during construction.
        this.adapter = LazyKt.lazy((Function0)(new Function0<QuestionParticipantsAdapter>() {
            public final QuestionParticipantsAdapter invoke() {
                return new QuestionParticipantsAdapter((UnaryFunction)(new ParticipantSelectionHandler(QuestionParticipantsActivity.this)));
            }
        }));
    }
}
