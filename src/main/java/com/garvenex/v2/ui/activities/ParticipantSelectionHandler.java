/*
 * Forwards a tapped participant to its activity: invoke casts the argument, checks it for null and
 * passes it to QuestionParticipantsActivity.openParticipant. It then returns Unit, as a
 * one-argument Kotlin function must.
 */
package com.garvenex.v2.ui.activities;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.QuestionParticipantVM;
import kotlin.Unit;
import unnamed.UnaryFunction;

public final class ParticipantSelectionHandler extends Lambda implements UnaryFunction {
    public final QuestionParticipantsActivity activity;

    @Override
    public Object invoke(Object argument) {
        onParticipantSelected((QuestionParticipantVM) argument);
        return Unit.INSTANCE;
    }

    public ParticipantSelectionHandler(QuestionParticipantsActivity qPactivity){
        // Arity 1 matches the single participant argument that invoke takes.
        super(1);
        this.activity = qPactivity;
    }

    public final void onParticipantSelected(QuestionParticipantVM it) {
        Intrinsics.checkNotNullParameter(it, "it");
        QuestionParticipantsActivity.openParticipant(this.activity, it);
    }
}
