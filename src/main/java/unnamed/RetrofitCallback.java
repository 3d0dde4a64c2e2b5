package unnamed;

/**
 * Both handlers receive the originating call alongside the outcome.
 */
public interface RetrofitCallback<T> {

  void onResponse(ApiCall<T> call, ApiResponse<T> response);

  void onFailure(ApiCall<T> call, Throwable error);
}
