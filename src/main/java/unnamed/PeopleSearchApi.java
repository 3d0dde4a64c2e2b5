package unnamed;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's people search, for the new chat screen's people page (PeopleFragment). No file of
 * the app names this endpoint: the path is guessed in the style of FriendsApi's v1/users calls.
 */
public interface PeopleSearchApi {

    /**
     * The people whose name matches the query. Path guessed: no file names it.
     */
    @GET("v1/users/search")
    Call<ApiResponse<List<Person>>> searchPeople(@Query("query") String query);
}
