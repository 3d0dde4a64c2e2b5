package unnamed;

import com.google.gson.Gson;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Refreshes the access token when a response needs re-authentication; returning null means the
 * failed request is not retried.
 */
public class TokenAuthenticator implements Interceptor2 {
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
    public synchronized Request2 intercept(Route route, Response2 response) throws IOException {
        Request2 newRequest = null;
        // A user token of "-1" skips the refresh entirely, so no refresh call is made for that
        // token.
        if(!"-1".equals(AppUtils.getUserToken())) {
            // saveToken ignores null, so this call never changes the stored token.
            saveToken(null);

            AppUtils.logDebug("Attempt to refresh token: " + response.toString());

            String refreshToken = Session.INSTANCE.getRefreshToken();
            ApiResponse tokenResponse = api.refreshToken(refreshToken).execute();

            // Only 201 Created counts as a successful refresh; any other code leaves newRequest
            // null.
            if (tokenResponse.code() == HttpURLConnection.HTTP_CREATED) {
                AuthResponse body = (AuthResponse) tokenResponse.body();

                if (body != null && body.getAccessToken() != null) {

                    final String newToken = body.getAccessToken();
                    if (newToken != null) {
                        saveToken(newToken);
                        // The new token goes into the Authorization header as-is, with no scheme
                        // prefix.
                        newRequest = response.request().newBuilder().header("Authorization", newToken).build();
                    }

                    AppUtils.logDebug("Token response: " + tokenResponse);
                } else {
                    AppUtils.logDebug("Token response is null.");
                }
            } else if (tokenResponse.code() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                postUnauthorized();
            }  else if (tokenResponse.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 posts the event only when the JSON error body carries code 406.
                ErrorBody bodyAsString = tokenResponse.errorBody();
                String errorObject = bodyAsString.string();

                ApiError error = new Gson().fromJson(errorObject, ApiError.class);

                if (error != null && error.getCode() == HttpURLConnection.HTTP_NOT_ACCEPTABLE) {
                    postUnauthorized();
                }
            }
        } else {
            AppUtils.logError("TokenAuthenticator", "refreshing with userId -1 avoided");
        }

        return newRequest;
    }
    public void postUnauthorized(){
        EventBusHolder.getInstance().post(new Counter(HttpURLConnection.HTTP_NOT_ACCEPTABLE));
    }

    public void saveToken(String token) {
        if (token != null && !token.isEmpty()) {
            Session.INSTANCE.setAccessToken(token);
        }
    }

}
