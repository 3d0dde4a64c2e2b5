package unnamed;

/**
 * Syncs the places of one city (the testing screen's "sync city filter": v1/places/nearby/sync/byCity
 * through EventRepository.fetchPlacesWithCheckIn, which stores the city and its places on the
 * device). The callback gets, on the main thread, the event when the server answered with the
 * places, else the server's message or the request's error.
 */
public final class CityFilterTask {

    /** One page of the app's usual size (20) from the first page. */
    static final int PAGE_SIZE = 20;
    static final int DONE = 1;
    static final int FAILED = 2;

    public final ResultCallback8 callback;
    public CityFilterRequest request;

    public CityFilterTask(ResultCallback8 callback) {
        this.callback = callback;
    }

    /**
     * The first page of the city's places, with no last modification (every place of the city).
     * The repository is the one the sync goes through; the request is built on the caller's
     * thread, so it reads nothing from the device's store.
     */
    public static CityFilterRequest createRequest(EventRepository repository, String cityHash) {
        CityFilterRequest request = new CityFilterRequest();
        request.cityHash = cityHash;
        request.page = 1;
        request.limit = PAGE_SIZE;
        return request;
    }

    public void setRequest(CityFilterRequest request) {
        this.request = request;
    }

    public void execute() {
        EventRepository repository = new SyncRepositoryHolder().getRepository();
        UseCaseExecutor.execute(repository.fetchPlacesWithCheckIn(request, new EventCodeResult(DONE, FAILED)))
                .subscribe(event -> {
                    if (event.getCode() == DONE) {
                        callback.onSuccess(event);
                    } else {
                        callback.onError(event.getMessage());
                    }
                }, error -> callback.onError(error.getMessage()));
    }
}
