/*
 * Provides two named kotlinx coroutines Symbol objects as shared sentinel constants.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class DecisionMarkers {

    public static final Object noDecision = new Symbol("NO_DECISION");

    public static final Object retryAtomic = new Symbol("RETRY_ATOMIC");
}
