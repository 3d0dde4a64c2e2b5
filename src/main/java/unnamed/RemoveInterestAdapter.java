/*
 * Lets a UserProfileViewModel's removeInterest be passed as a one-argument Kotlin function that
 * takes an int.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;

public final class RemoveInterestAdapter extends FunctionReference implements Function1 {
    public final void removeInterest2(int p0) {
        ((UserProfileViewModel)this.receiver).removeInterest(p0);
    }

    @Override
    public Object invoke(Object p1) {
        // The argument arrives boxed and is read as a Number narrowed to int, so a null argument
        // throws NullPointerException.
        removeInterest2(((Number)p1).intValue());
        return Unit.INSTANCE;
    }

    public RemoveInterestAdapter(Object receiver) {
      super(1, receiver, UserProfileViewModel.class, "removeInterest", "removeInterest(I)V", 0);
    }
}
