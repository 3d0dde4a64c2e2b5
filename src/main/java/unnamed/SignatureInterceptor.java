/*
 * An OkHttp interceptor that copies each outgoing request with two added headers and passes the
 * copy down the chain. One header is the app's package name; the other is the certificate
 * fingerprint given at construction.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app's package name and signing-certificate fingerprint with each request.
 */
public class SignatureInterceptor implements Interceptor {
    public final String signature;

    public SignatureInterceptor(String signature) {
        this.signature = signature;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // header() replaces any existing value of the same name rather than adding a second one.
        // The package name is read from the application instance on every request.
        Request request = chain.request().newBuilder()
                .header("X-Android-Package", GarveNexApplication.getInstance().getPackageName())
                .header("X-Android-Cert", signature)
                .build();
        return chain.proceed(request);
    }
}
