/*
 * Declares the three Retrofit calls of LinkedIn sign-in: trading an authorization code for an
 * access token, then reading the member's profile and e-mail addresses with that token; each
 * returns a Call for the caller to run.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * LinkedIn's OAuth token exchange and the member's profile and e-mail addresses.
 */
public interface LinkedInApi {

    /**
     * The absolute URL overrides the client's base URL, and the five fields are sent form-encoded
     * in the POST body.
     */
    @FormUrlEncoded
    @POST("https://www.linkedin.com/oauth/v2/accessToken")
    Call<LinkedInAuthResponse> exchangeToken(@Field("grant_type") String grantType, @Field("code") String code,
            @Field("redirect_uri") String redirectUri, @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret);

    /**
     * The relative path resolves against the client's base URL; authorization is sent as given as
     * the header value.
     */
    @GET("v2/me")
    Call<LinkedInMeResponse> fetchProfile(@Header("Authorization") String authorization, @Query("projection") String projection);

    @GET("v2/emailAddress?q=members")
    Call<LinkedInEmailResponse> fetchEmails(@Header("Authorization") String authorization, @Query("projection") String projection);
}
