/*
 * OkHttp interceptor that makes sure each request carries an AuthAttribute tag, adds flag 4 to
 * that tag, hands the request to the TokenProvider to be rewritten, and sends whatever request it
 * returns down the chain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    public TokenProvider authenticator;
    public final AuthType authType = AuthType.AUTHENTICATION;

    public AuthInterceptor(TokenProvider authenticator) {
        this.authenticator = authenticator;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // Make sure the request carries an AuthAttribute tag before it is marked.
        if (request.tag(AuthAttribute.class) == null) {
            // OkHttp requests are immutable, so attaching the tag means building a new request.
            request = request.newBuilder().tag(AuthAttribute.class, new AuthAttribute()).build();
        }

        request.tag(AuthAttribute.class).addFlags(4);

        request = authenticator.authenticate(request);

        return chain.proceed(request);
    }

}
