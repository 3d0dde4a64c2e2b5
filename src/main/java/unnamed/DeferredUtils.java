package unnamed;

public final class DeferredUtils
{
    public static final <T> CompletableDeferred<T> createDeferred(Job2 parent) {
        return (CompletableDeferred)(new CompletableDeferredImpl(parent));
    }

    public static CompletableDeferred createDeferred$default(Job2 parent, int mask, Object marker) {
        // Bit 0 of mask means no parent was passed, so the deferred is created without one.
        if ((mask & 1) != 0) {
            parent = (Job2)null;
        }

        return createDeferred(parent);
    }

    public static final <T> boolean completeWith(CompletableDeferred<T> $this$completeWith, Object result) {
        Throwable exception = Result3.exceptionOrNull(result);
        // A failed result completes the deferred exceptionally with its exception; otherwise the
        // value completes it normally.
        return exception == null ? $this$completeWith.complete((T) result) : $this$completeWith.completeExceptionally(exception);
    }
}
