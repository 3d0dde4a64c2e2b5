/*
 * Lets a TagSearcher's getAutoCompleteList be passed as a one-argument Kotlin function, so each
 * String given to invoke is forwarded to that lookup.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class AutoCompleteAdapter extends FunctionReference implements Function1 {
    public final void requestSuggestions(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        ((TagSearcher)this.receiver).getAutoCompleteList(p0);
    }

    @Override
    public Object invoke(Object p1) {
        requestSuggestions((String)p1);
        return Unit.INSTANCE;
    }

    public AutoCompleteAdapter(Object receiver) {
      // The receiver given here must be a TagSearcher, because requestSuggestions casts it to that
      // type on every call.
      super(1, receiver, TagSearcher.class, "getAutoCompleteList", "getAutoCompleteList(Ljava/lang/String;)V", 0);
    }
}
