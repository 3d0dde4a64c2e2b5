package unnamed;

import okhttp3.Response;

/**
 * The ItemFilter used when none is configured: it accepts every response.
 */
public final class DefaultItemFilter implements ItemFilter {
    public static final DefaultItemFilter INSTANCE = new DefaultItemFilter();

    @Override
    public boolean accept(Response data) {
        return true;
    }
}
