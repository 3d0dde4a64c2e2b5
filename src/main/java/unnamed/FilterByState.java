package unnamed;

import android.content.Context;

/**
 * Boolean filter that accepts only when the request context's network state reports a connection,
 * and rejects false keys; a null key would throw when unboxed.
 */
public class FilterByState
        extends BooleanFilter<Boolean> {

	public FilterByState(Context applicationContext, AppExecutors appExecutors) {
		super(RequestBuilders.create(applicationContext, appExecutors)
		                     .build());
	}

	@Override
	public boolean accepts(RequestContext requestContext) {
		return requestContext.networkState.isConnected();
	}

	@Override
	public boolean rejects(Boolean key) {
		return !key;
	}
}
