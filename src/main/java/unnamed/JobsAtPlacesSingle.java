package unnamed;

import io.reactivex.SingleObserver;

import java.util.List;

/**
 * Loads a page of jobs at places for the given query params.
 */
public final class JobsAtPlacesSingle extends DataPage<JobAtPlace> {

    public final JobsAtPlacesQueryParams params;

    /**
     * @param params The params to use to fetch the paged data.
     */
    public JobsAtPlacesSingle(JobsAtPlacesQueryParams params) {
        super(params.getPage(), params.getInitialRequest());

        this.params = params;
    }

    /**
     * Fetches the page and emits it to the observer, or emits the error if the request fails.
     *
     * @param observer The observer to notify.
     */
    @Override
    public void subscribeActual(SingleObserver<? super GenericPagedResponse<JobAtPlace>> observer) {
        // Any failure while fetching or mapping is logged and passed to onError, so the Single
        // never throws to its caller.
        try {
            // The job service's search (JobAtPlaceRepository.searchJobsAtPlaces's six values).
            retrofit2.Response<ApiResponse<JobsAtPlacesDTO>> call = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).searchJobsAtPlaces(params.getLimit(), params.getPage(), params.getInitialRequest(),
                            params.getDistanceFilterStr(), params.getLatitude(), params.getLongitude()).execute();
            if (!call.isSuccessful() || call.body() == null) {
                throw new retrofit2.HttpException(call);
            }
            JobsAtPlacesDTO response = call.body().getEntity();

            List<JobAtPlace> jobsAtPlaces = JobAtPlace.Companion.toResult(response);

            // A missing initial request marker becomes 0 rather than null.
            Long initialRequest = response.getInitialRequest();
            GenericPagedResponse<JobAtPlace> pagedResponse = new GenericPagedResponse<>(
                    jobsAtPlaces,
                    initialRequest == null ? 0L : initialRequest,
                    response.getNoMoreData(),
                    response.getNoMoreData() ? null : response.getNextPage()
            );

            observer.onSuccess(pagedResponse);
        } catch (Throwable e) {
            Logger.logError(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }
}
