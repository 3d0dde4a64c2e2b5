/*
 * Constraint filter that blocks requests needing Wi-Fi while Wi-Fi is off, watching a state
 * tracker obtained from RequestBuilders.
 */
package unnamed;

import android.content.Context;

public class WifiEnabledFilter extends BooleanFilter<Boolean> {
    public WifiEnabledFilter(Context context, AppExecutors appExecutors) {
        super(RequestBuilders.getInstance(context, appExecutors).getStateTracker());
    }

    @Override
    public boolean hasConstraint(RequestContext context) {
        // A request without the Wi-Fi requirement is never affected by this filter.
        return context.constraints.requiresWifiEnabled();
    }

    @Override
    public boolean isConstrained(Boolean isWifiEnabled) {
        // Unboxing means a null state throws NullPointerException, while false marks the request
        // as constrained.
        return !isWifiEnabled;
    }
}
