/*
 * Adds an SdkVersion header to each outgoing OkHttp request, plus a client-request-id when the
 * request lacks one, before passing it on.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Interceptor for the SdkVersion header that Graph uses.
 */
public class SdkVersionInterceptor implements Interceptor {

    private static final String SDK_VERSION_VALUE = "graph-java-core/v1.0.0";

    /**
     * {@inheritDoc}
     */
    @Override
    public Response intercept(final Chain chain)
        throws IOException {
        final Request originalRequest = chain.request();
        final Request.Builder builder = originalRequest.newBuilder();
        // A request without an AuthAttribute tag gets a fresh one, so both headers still have
        // values.
        AuthAttribute authAttribute = originalRequest.tag(AuthAttribute.class);
        if(authAttribute == null){
            authAttribute = new AuthAttribute();
        }
        String featureUsageValue = "(featureUsage="+authAttribute.getFlagsHex()+")";
        final String sdkVersionHeader = SDK_VERSION_VALUE + " " + featureUsageValue;
        // The value is the constant, a space and (featureUsage=<flags in hex>). addHeader appends,
        // so an existing SdkVersion header is kept alongside the new one.
        builder.addHeader("SdkVersion", sdkVersionHeader);
        Request newRequest;

        if (originalRequest.header("client-request-id") == null) {
            builder.addHeader("client-request-id", authAttribute.getUuid());
        }

        newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
