/*
 * Function reference bound to an AnalyticsPollParticipantsActivity that forwards each see-polls
 * action to onSeePollsClicked, which opens the polls screen for that participant.
 */
package com.garvenex.v2.ui.activities;

import unnamed.AnalyticsPollParticipantsVM;
import kotlin.jvm.internal.FunctionReference;
import unnamed.UnaryFunction;
import kotlin.Unit;

public final class SeePollsRef extends FunctionReference implements UnaryFunction {
    public SeePollsRef(Object p0) {
        super(1, p0, AnalyticsPollParticipantsActivity.class, "onSeePollsClicked", "onSeePollsClicked(Lcom/garvenex/v2/ui/viewmodels/AnalytPollParticipantsVM;)V", 0);
    }

    public final void dispatchSeePolls(AnalyticsPollParticipantsVM p0) {
        AnalyticsPollParticipantsActivity.onSeePollsClicked((AnalyticsPollParticipantsActivity) this.receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-AnalyticsPollParticipantsVM argument, or a receiver of the wrong activity type,
        // throws ClassCastException; otherwise the result is Unit.
        dispatchSeePolls((AnalyticsPollParticipantsVM) p0);
        return Unit.INSTANCE;
    }
}
