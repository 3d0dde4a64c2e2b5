/*
 * Bound function reference to UserProfileViewModel.removeWorkplace, which takes an int. invoke
 * unboxes any Number argument and returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

public final class WorkplaceRemoveFunction extends FunctionReference implements Function1 {

    public WorkplaceRemoveFunction(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "removeWorkplace", "removeWorkplace(I)V", 0);
    }

    public final void callRemoveWorkplace(int p0) {
        ((UserProfileViewModel) this.receiver).removeWorkplace(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // Any Number is accepted through intValue, so a Long is narrowed to an int; a null
        // argument throws.
        callRemoveWorkplace(((Number) p0).intValue());
        return Unit.INSTANCE;
    }
}
