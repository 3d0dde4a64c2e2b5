/*
 * Function reference that sends list item clicks to AnalyticsCouponsRdmActivity.onItemClicked on
 * the activity passed to the constructor. invoke casts its argument to AnalyticsCouponsRdmVM, so
 * any other type throws ClassCastException, and it returns Unit.
 */
package com.garvenex.v2.ui.activities;

import unnamed.AnalyticsCouponsRdmVM;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class CouponItemClickRef extends FunctionReference implements Function1 {
    public CouponItemClickRef(Object p0) {
        super(1, p0, AnalyticsCouponsRdmActivity.class, "onItemClicked", "onItemClicked(Lcom/garvenex/v2/ui/viewmodels/AnalyticsCouponsRdmVM;)V", 0);
    }

    public final void dispatchItemClick(AnalyticsCouponsRdmVM p0) {
        AnalyticsCouponsRdmActivity.onItemClicked((AnalyticsCouponsRdmActivity) this.receiver, p0);
    }

    @Override
    public Object invoke(Object p0) {
        dispatchItemClick((AnalyticsCouponsRdmVM) p0);
        return Unit.INSTANCE;
    }
}
