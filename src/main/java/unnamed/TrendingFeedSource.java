package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

/**
 * The trending places feed (TrendingRepository's RequestSource): one page from the server through
 * the places repository (EventRepository.getEventFeed), handed on as an ApiResponse3 with the
 * caller's success code, or with its error code and the error's message (401 when the server
 * refused the session, which the trending use case signs out on).
 */
public final class TrendingFeedSource implements RequestSource {

    private final EventRepository repository;

    public TrendingFeedSource(EventRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<ApiResponse3> send(PaginationParams paginationParams, EventCodeResult codes) {
        return Observable.fromCallable(() -> {
            ApiResponse3 response = new ApiResponse3();
            try {
                response.setData(repository.getEventFeed(paginationParams));
                response.setCode(codes.primaryValue);
            } catch (Exception error) {
                boolean signedOut = error instanceof NetworkException
                        && ((NetworkException) error).getResponseCode() == 401;
                response.setCode(signedOut ? 401 : codes.secondaryValue);
                response.setMessage(error.getMessage());
            }
            return response;
        });
    }
}
