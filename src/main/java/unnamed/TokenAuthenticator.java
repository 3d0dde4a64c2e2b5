/*
 * OkHttp Authenticator that, when a response calls for authentication, refreshes the access token
 * synchronously with the stored refresh token. It then retries the request with the new token in
 * the Authorization header. A user token of "-1" skips the refresh. A 406 refresh result, or a 401
 * whose error body holds code 406, posts a Counter event. Returning null tells OkHttp to give up.
 */
package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {
    /**
     * Created lazily by getInstance(api) without locking; the no-argument getInstance returns null
     * until that first call.
     */
    public static TokenAuthenticator instance;

    public static TokenAuthenticator getInstance(TokenApi api) {
        if (instance == null) {
            instance = new TokenAuthenticator(api);
        }
        return instance;
    }

    public static TokenAuthenticator getInstance(){
        return instance;
    }

    public final TokenApi api;

    public TokenAuthenticator(TokenApi api) {
        this.api = api;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) throws IOException {
        Request newRequest = null;
        if(!"-1".equals(GarveNexUtils.getUserToken())) {
            saveToken(null);

            GarveNexUtils.logDebug("Attempt to refresh token: " + response.toString());

            String refreshToken = Session.INSTANCE.getRefreshToken();
            // execute blocks the OkHttp thread until the refresh finishes, and an IOException
            // propagates out of authenticate.
            retrofit2.Response<AuthResponse> tokenResponse = api.refreshToken(refreshToken).execute();

            // Only 201 Created counts as a successful refresh. A 200 or any other code leaves
            // newRequest null.
            if (tokenResponse.code() == HttpURLConnection.HTTP_CREATED) {
                AuthResponse body = tokenResponse.body();

                if (body != null && body.getAccessToken() != null) {

                    final String newToken = body.getAccessToken();
                    if (newToken != null) {
                        saveToken(newToken);
                        // header replaces any earlier Authorization value; the token is sent as
                        // is, with no scheme prefix.
                        newRequest = response.request().newBuilder().header("Authorization", newToken).build();
                    }

                    GarveNexUtils.logDebug("Token response: " + tokenResponse);
                } else {
                    GarveNexUtils.logDebug("Token response is null.");
                }
            } else if (tokenResponse.code() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                postUnauthorized();
            }  else if (tokenResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                ResponseBody bodyAsString = tokenResponse.errorBody();
                String errorObject = bodyAsString.string();

                // Gson returns null for an empty body, so no event is posted in that case.
                ApiError error = new Gson().fromJson(errorObject, ApiError.class);

                if (error != null && error.getCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                    postUnauthorized();
                }
            }
        } else {
            GarveNexUtils.logError("TokenAuthenticator", "refreshing with userId -1 avoided");
        }

        return newRequest;
    }
    public void postUnauthorized(){
        // The posted Counter carries 406, the same code checked on the refresh response.
        EventBusHolder.getInstance().post(new Counter(HttpURLConnection.HTTP_NOT_ACCEPTABLE));
    }

    public void saveToken(String token) {
        // Null or empty tokens are ignored, which keeps the stored access token.
        if (token != null && !token.isEmpty()) {
            Session.INSTANCE.setAccessToken(token);
        }
    }

}
