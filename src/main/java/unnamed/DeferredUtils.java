/*
 * Thin static wrappers over CompletableDeferred creation and completion, including a
 * default-argument variant that can drop the parent.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class DeferredUtils
{
    public static final <T> CompletableDeferred<T> createDeferred(Job parent) {
        return CompletableDeferredKt.CompletableDeferred(parent);
    }

    public static CompletableDeferred createDeferred$default(Job parent, int mask, Object marker) {
        // When bit 0 of mask is set the parent is replaced by null, so mask 1 yields a deferred
        // with no parent Job.
        if ((mask & 1) != 0) {
            parent = (Job)null;
        }

        return createDeferred(parent);
    }

    public static final <T> boolean completeWith(CompletableDeferred<T> $this$completeWith, Object result) {
        return CompletableDeferredKt.completeWith($this$completeWith, result);
    }
}
