/*
 * Bound function reference that, like WorkplaceAddFunction, forwards a String to
 * UserProfileViewModel.addWorkplace. The fragment passes it as the tagSelected callback for
 * autocomplete.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class WorkplaceTagAddFunction extends FunctionReference implements Function1 {

    public WorkplaceTagAddFunction(Object receiver) {
        super(1, receiver, UserProfileViewModel.class, "addWorkplace", "addWorkplace(Ljava/lang/String;)V", 0);
    }

    public final void callAddWorkplaceTag(String p0) {
        // A null input throws before reaching the view model.
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((UserProfileViewModel) this.receiver).addWorkplace(p0);
    }

    @Override
    public Object invoke(Object p0) {
        callAddWorkplaceTag((String) p0);
        return Unit.INSTANCE;
    }
}
