/*
 * Zero-argument function returning a Glide RequestManager tied to the application instance rather
 * than a screen; ImageLoader2 holds it in a Lazy so it is created once.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garvenex.v2.GarveNexApplication;

public final class RequestManagerHolder extends Lambda<RequestManager> implements Function0<RequestManager> {
    public static final RequestManagerHolder INSTANCE = new RequestManagerHolder();

    @Override
    public final RequestManager invoke() {
        return Glide.with(GarveNexApplication.getInstance());
    }

    public RequestManagerHolder() {
        super(0);
    }
}
