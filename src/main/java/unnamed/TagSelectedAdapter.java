/*
 * Lets a UserProfileViewModel's addInterest serve as a one-argument function, so a picked tag
 * string is added like a typed one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class TagSelectedAdapter extends FunctionReference implements Function1 {
    public final void addTag(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserProfileViewModel)this.receiver).addInterest(p0);
    }

    @Override
    public Object invoke(Object p1) {
        // A null argument passes the String cast and is then rejected by addTag's null check.
        addTag((String)p1);
        return Unit.INSTANCE;
    }


    public TagSelectedAdapter(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "addInterest", "addInterest(Ljava/lang/String;)V", 0);
    }
}
