package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the session's access token in the Authorization header of each request, as-is (the form
 * TokenAuthenticator uses when it retries with a refreshed token). Requests go out unchanged when
 * there is no token or the request already carries one.
 */
public class ApiInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String token = Session.INSTANCE.getAccessToken();
        if (token != null && !token.isEmpty() && request.header("Authorization") == null) {
            request = request.newBuilder().header("Authorization", token).build();
        }
        return chain.proceed(request);
    }
}
