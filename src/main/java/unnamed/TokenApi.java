package unnamed;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Exchanges the refresh token for a new access token (201 Created on success).
 */
public interface TokenApi {
    @POST("v1/users/token/refresh")
    Call<AuthResponse> refreshToken(@Header("Refresh") String refreshToken);

    @POST("v1/users/token/refresh")
    Call<AuthResponse> getAccessToken(@Header("Refresh") String refreshToken);
}
