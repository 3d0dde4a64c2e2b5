/*
 * Bound function reference that, like PositionAddFunction, forwards a String to
 * UserProfileViewModel.addPosition. The fragment passes it as the tagSelected callback for
 * autocomplete.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class PositionTagAddFunction extends FunctionReference implements Function1 {

    public PositionTagAddFunction(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "addPosition", "addPosition(Ljava/lang/String;)V", 0);
    }

    public final void callAddPositionTag(String p0) {
        // A null input throws before reaching the view model.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserProfileViewModel) this.receiver).addPosition(p0);
    }

    @Override
    public Object invoke(Object p0) {
        callAddPositionTag((String) p0);
        return Unit.INSTANCE;
    }
}
