package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A person's media contributions, page by page, for the other user's screen (FeedRepository). No file
 * of the app names this endpoint: the path is guessed in the style of the v1/users calls.
 */
public interface UserContentsApi {

    /**
     * Path guessed: no file names it.
     */
    @GET("v1/users/contents/{userId}")
    Call<ApiResponse<List<ContentItem>>> getUserContents(@Path("userId") String userId,
                                                         @Query("limit") int limit,
                                                         @Query("page") Integer page);
}
