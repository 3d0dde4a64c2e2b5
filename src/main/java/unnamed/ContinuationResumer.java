package unnamed;

import kotlin.Unit;

public final class ContinuationResumer extends JobNode {

    public final Continuation2<Unit> continuation;

    public ContinuationResumer(Continuation2<? super Unit> continuation) {
        this.continuation = (Continuation2<Unit>) continuation;
    }

    @Override
    public void onCancel(Throwable cause) {
        Continuation2<Unit> cont = continuation;
        Result3.Companion companion = Result3.INSTANCE_COMPANION;
        // Resumes the waiting continuation with Unit whatever the cause; the cause itself is never
        // passed on.
        cont.resumeWith(Result3.unboxValue(Unit.INSTANCE));
    }

    @Override
    public Object invoke(Object o) {
        onCancel((Throwable)o);
        return Unit.INSTANCE;
    }
}
