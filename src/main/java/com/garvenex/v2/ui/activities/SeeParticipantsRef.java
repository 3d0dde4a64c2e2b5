/*
 * Function reference bound to an AnalyticsPollsActivity that forwards each see-participants action
 * to that activity's static onSeeParticipantsClicked.
 */
package com.garvenex.v2.ui.activities;

import unnamed.AnalyticsPollsVm;
import kotlin.jvm.internal.FunctionReference;
import unnamed.UnaryFunction;
import kotlin.Unit;

public final class SeeParticipantsRef extends FunctionReference implements UnaryFunction {
    public SeeParticipantsRef(Object p0) {
        super(1, p0, AnalyticsPollsActivity.class, "onSeeParticipantsClicked", "onSeeParticipantsClicked(Lcom/garvenex/v2/ui/viewmodels/AnalyticsPollsVM;)V", 0);
    }

    /**
     * The receiver stored by the constructor is cast to AnalyticsPollsActivity on every call, so
     * it must be one, or a ClassCastException is thrown.
     */
    public final void dispatchSeeParticipants(AnalyticsPollsVm p0) {
        AnalyticsPollsActivity.onSeeParticipantsClicked((AnalyticsPollsActivity) this.receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Casts its argument to AnalyticsPollsVm and then opens the question participants screen
        // for that poll.
        dispatchSeeParticipants((AnalyticsPollsVm) p0);
        return Unit.INSTANCE;
    }
}
