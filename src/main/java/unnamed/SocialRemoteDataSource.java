/*
 * Wraps three LinkedIn REST calls: trading a sign-in code for an access token, reading the
 * member's profile, and reading e-mail handles. Each public method passes its Retrofit call to
 * execute, which runs it synchronously and folds any failure into NetworkException. The profile
 * and e-mail calls take the authorization value from their caller; exchangeToken stores its token
 * in the session.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * LinkedIn's API in blocking calls (keep them off the main thread); failures come as
 * NetworkException, as AuthRepository's do. The exchanged access token is stored in the session.
 */
public final class SocialRemoteDataSource {
    /**
     * Field selections: id, names, vanity name and picture streams for the profile; each element's
     * expanded handle for e-mails.
     */
    public static final String PROFILE_PROJECTION =
            "(id,localizedFirstName,localizedLastName,vanityName,profilePicture(displayImage~:playableStreams))";
    public static final String EMAIL_PROJECTION = "(elements*(handle~))";

    private final LinkedInApi api;

    public SocialRemoteDataSource() {
        this(new Retrofit.Builder()
                .client(new OkHttpClient())
                .baseUrl("https://api.linkedin.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LinkedInApi.class));
    }

    public SocialRemoteDataSource(LinkedInApi api) {
        this.api = api;
    }

    public LinkedInAuthResponse exchangeToken(String code) throws NetworkException, IOException {
        LinkedInAuthResponse response = execute(api.exchangeToken("authorization_code", code, LinkedInUrls.RETURN_URL,
                ResourceUtils.getString(R.string.linkedin_client_id), ResourceUtils.getString(R.string.linkedin_client_secret)));
        // Reached only after execute returned a body, so a failed exchange leaves the stored token
        // unchanged.
        Session.INSTANCE.setLinkedInToken(response.getAccessToken());
        return response;
    }

    public LinkedInMeResponse fetchProfile(String authorization) throws NetworkException, IOException {
        return execute(api.fetchProfile(authorization, PROFILE_PROJECTION));
    }

    public LinkedInEmailResponse fetchEmails(String authorization) throws NetworkException, IOException {
        return execute(api.fetchEmails(authorization, EMAIL_PROJECTION));
    }

    /**
     * A non-2xx answer throws NetworkException built from the response, which the first catch
     * rethrows unchanged; a 2xx with no body throws IllegalStateException, which the last catch
     * wraps through ApiError.fromError; an UnknownHostException instead gets a fresh ApiError with
     * code 897.
     */
    private static <T> T execute(Call<T> call) throws NetworkException {
        try {
            Response<T> response = call.execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            T body = response.body();
            if (body == null) {
                throw new IllegalStateException("Body is null");
            }
            return body;
        } catch (NetworkException e) {
            throw e;
        } catch (UnknownHostException e) {
            ApiError error = new ApiError();
            error.setCode(897);
            throw new NetworkException(error, e);
        } catch (Throwable e) {
            throw new NetworkException(ApiError.fromError(e), e);
        }
    }
}
