package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.garvenex.v2.GarveNexApplication;

/**
 * Lazy factory for the request manager. It needs the application instance to exist by the time of
 * first use.
 */
public final class RequestManagerHolder extends Lambda<RequestManagerComponent> implements Function0<RequestManagerComponent> {
    public static final RequestManagerHolder INSTANCE = new RequestManagerHolder();

    @Override
    public final RequestManagerComponent invoke() {
        return RequestManagerFactory.create(GarveNexApplication.getInstance());
    }

    public RequestManagerHolder() {
        super(0);
    }
}
