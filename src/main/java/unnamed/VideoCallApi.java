package unnamed;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The server's call rooms: a new room for a call to a user (its signaling token and TURN
 * credentials come back as the call's CallDetails), and the extension of a running room. The code
 * names no paths for these; these are the app's own.
 */
public interface VideoCallApi {

    @POST("v1/videochat/rooms/{userId}")
    Call<CallDetails> createRoom(@Path("userId") String userId, @Header("vctoken") String sessionToken);

    @PUT("v1/videochat/rooms/{userId}")
    Call<CallDetails> extendRoom(@Path("userId") String userId, @Body SignalingConfig params);
}
