package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.JobNode;

public final class OnErrorAction extends JobNode {
    public final Function1<Throwable, Unit> action;

    @SuppressWarnings("unchecked")
    public OnErrorAction(Function1<? super Throwable, Unit> action) {
        this.action = (Function1<Throwable, Unit>) action;
    }

    @Override
    public void invoke(Throwable th) {
        this.action.invoke(th);
    }

    // JobNode's contract: this node runs on completion, not on cancelling (kotlinx's InvokeOnCompletion).
    @Override
    public boolean getOnCancelling() {
        return false;
    }

    /**
     * The argument is cast to Throwable, so any other type throws ClassCastException. Always
     * returns Unit.INSTANCE.
     */
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}
