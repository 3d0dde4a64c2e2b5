/*
 * Lets a UserProfileViewModel's addInterest be passed around as a one-argument Kotlin function
 * that takes a String and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class AddInterestAdapter extends FunctionReference implements Function1 {
    public final void addInterest2(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserProfileViewModel)this.receiver).addInterest(p0);
    }

    @Override
    public Object invoke(Object p1) {
        // A non-String argument fails the cast with ClassCastException; a null passes the cast but
        // addInterest2 rejects it before the view model is reached.
        addInterest2((String)p1);
        // The function must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    public AddInterestAdapter(Object receiver) {
      super(1, receiver, UserProfileViewModel.class, "addInterest", "addInterest(Ljava/lang/String;)V", 0);
    }
}
