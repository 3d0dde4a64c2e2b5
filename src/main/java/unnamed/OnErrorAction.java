package unnamed;

public final class OnErrorAction extends wyd {
    public final ppd<Throwable, jld> action;

    @SuppressWarnings("unchecked")
    public OnErrorAction(ppd<? super Throwable, jld> action) {
        this.action = (ppd<Throwable, jld>) action;
    }

    @Override
    public void C(Throwable th) {
        this.action.invoke(th);
    }

    /**
     * The argument is cast to Throwable, so any other type throws ClassCastException. Always
     * returns jld.a.
     */
    @Override
    public Object invoke(Object o) {
        C((Throwable) o);
        return jld.a;
    }
}
