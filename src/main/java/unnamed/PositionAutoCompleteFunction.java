/*
 * Bound function reference to TagSearcher.getAutoCompleteList, passed as a one-argument Kotlin
 * function. invoke casts the argument to String, forwards it to the receiver searcher and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.internal.Intrinsics;

public final class PositionAutoCompleteFunction extends FunctionReference implements Function1 {

    public PositionAutoCompleteFunction(Object receiver) {
        super(1, receiver, TagSearcher.class, "getAutoCompleteList", "getAutoCompleteList(Ljava/lang/String;)V", 0);
    }

    public final void callAutoCompletePosition(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((TagSearcher) this.receiver).getAutoCompleteList(p0);
    }

    @Override
    public Object invoke(Object p0) {
        // A non-String argument fails with a ClassCastException.
        callAutoCompletePosition((String) p0);
        return Unit.INSTANCE;
    }
}
