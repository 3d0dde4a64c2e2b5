/*
 * An OkHttp interceptor that passes each request on unchanged. Before doing so, it posts a
 * Counter(1) event to the shared event bus, but only when the device is on Wi-Fi and the
 * application instance reports itself inactive.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.GarveNexApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthInterceptor2 implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        reportSessionExpired();
        return chain.proceed(chain.request());
    }

    public final void reportSessionExpired() {
        if (GarveNexUtils.isOnWifi() && !GarveNexApplication.getInstance().isActive()) {
            Counter sessionExpiredEvent = new Counter(1);
            EventBusHolder.getInstance().post(sessionExpiredEvent);
        }
    }
}
