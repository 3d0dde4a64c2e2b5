/*
 * Bound function reference to UserProfileViewModel.addPosition, letting the wizard pass that call
 * as a one-argument Kotlin function. invoke casts the argument to String and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class PositionAddFunction extends FunctionReference implements Function1 {

    public PositionAddFunction(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "addPosition", "addPosition(Ljava/lang/String;)V", 0);
    }

    public final void callAddPosition(String p0) {
        // A null string throws before the view model is reached.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserProfileViewModel) this.receiver).addPosition(p0);
    }

    @Override
    public Object invoke(Object p0) {
        callAddPosition((String) p0);
        return Unit.INSTANCE;
    }
}
