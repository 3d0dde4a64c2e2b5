/*
 * Lets a flow collector swallow only the abort exceptions it raised itself, and rethrows any other
 * one.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowAbortUtilsKt {


    public static final void rethrowIfNotOwner(AbortFlowException abortFlowException, FlowCollector<?> flowCollector) {
        // Compares by reference, so only the exact same collector instance counts as the owner.
        if (abortFlowException.owner != flowCollector) {
            throw abortFlowException;
        }
    }
}
