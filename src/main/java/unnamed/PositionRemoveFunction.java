/*
 * Bound function reference to UserProfileViewModel.removePosition, which takes an int. invoke
 * unboxes any Number argument and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

public final class PositionRemoveFunction extends FunctionReference implements Function1 {

    public PositionRemoveFunction(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "removePosition", "removePosition(I)V", 0);
    }

    public final void callRemovePosition(int p0) {
        ((UserProfileViewModel) this.receiver).removePosition(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Any Number is accepted through intValue, so a Long is narrowed to an int; a null
        // argument throws.
        callRemovePosition(((Number) p0).intValue());
        return Unit.INSTANCE;
    }
}
