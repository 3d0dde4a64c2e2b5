package unnamed;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Sign-in, sign-out and session tokens. Social sign-ins send the network's user id and token;
 * every sign-in sends the device instance and its FCM token in the body.
 */
public interface AuthApi {
    @POST("v1/users/login")
    Call<AuthResponse> loginEmail(@Body AuthRequestDTO request);

    @POST("v1/users/login/facebook/{networkId}")
    Call<AuthResponse> loginFacebook(@Path("networkId") String networkId, @Header("Token") String token, @Body AuthRequestDTO request);

    @POST("v1/users/login/google/{networkId}")
    Call<AuthResponse> loginGoogle(@Path("networkId") String networkId, @Header("Token") String token, @Body AuthRequestDTO request);

    @POST("v1/users/login/linkedin/{networkId}")
    Call<AuthResponse> loginLinkedIn(@Path("networkId") String networkId, @Header("Token") String token, @Body AuthRequestDTO request);

    @GET("v1/users/token/firebase")
    Call<AuthResponse> getFirebaseToken();

    /** Sends a new FCM token for this device instance. */
    @PUT("v1/users/token")
    Call<Unit> refreshToken(@Body AuthRequestDTO request);

    @DELETE("v1/users/instances/{instanceId}")
    Call<Unit> logoutInstance(@Path("instanceId") String instanceId);

    @DELETE("v1/users/instances")
    Call<Unit> logoutAll();
}
