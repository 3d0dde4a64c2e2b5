package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnErrorAction extends wyd {
    public final Function1<Throwable, Unit> action;

    @SuppressWarnings("unchecked")
    public OnErrorAction(Function1<? super Throwable, Unit> action) {
        this.action = (Function1<Throwable, Unit>) action;
    }

    @Override
    public void C(Throwable th) {
        this.action.invoke(th);
    }

    /**
     * The argument is cast to Throwable, so any other type throws ClassCastException. Always
     * returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        C((Throwable) o);
        return Unit.INSTANCE;
    }
}
