package unnamed;

import io.reactivex.Completable;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Likes or unlikes a person (the other-person screen's heart): PUT v1/users/likepeople/like or
 * .../unlike with the person's id; a reply other than 2xx fails the Completable.
 */
public final class PersonLikeRequest {

    private PersonLikeRequest() {
    }

    public static Completable like(String userId) {
        return Completable.fromAction(() -> check(userApi().likeUser(new FriendRequestBody(userId)).execute()));
    }

    public static Completable unlike(String userId) {
        return Completable.fromAction(() -> check(userApi().unlikeUser(new FriendRequestBody(userId)).execute()));
    }

    static void check(Response<?> response) {
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
    }

    static UserApi userApi() {
        return ClientProvider.getClient().getRetrofit().create(UserApi.class);
    }
}
