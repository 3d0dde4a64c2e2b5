package unnamed;

import java.util.List;

import kotlin.Unit;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The blocked-users requests of BlockedUsersRepository: the list of users the signed-in user
 * blocked, a block with its permission flags, a change of those flags, and an unblock. The code
 * names no path for them; these are ours (a server stand-in must answer them).
 */
public interface BlockedUsersService {

    @GET("v1/users/blocked")
    Call<ApiResponse<List<BlockedUser>>> fetch();

    @POST("v1/users/blocked")
    Call<Unit> block(@Body BlockedUser blockedUser);

    @PUT("v1/users/blocked/{userId}")
    Call<Unit> update(@Body BlockedUser blockedUser, @Path("userId") String userId);

    @DELETE("v1/users/blocked/{userId}")
    Call<Unit> unblock(@Path("userId") String userId);
}
