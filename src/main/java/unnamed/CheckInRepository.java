package unnamed;

/**
 * The user's check-in at a place, answered synchronously (CheckInUseCase): the same call as the
 * other check-ins (EventRepository.checkInWithPlace: POST v2/places/checkin/ with the place's id,
 * as WifiCheckInUseCase sends it), waited for on the calling thread. A refused check-in throws.
 * Written from its caller.
 */
public final class CheckInRepository {
    private static final int CHECKED_IN = 7972;
    private static final int CHECK_IN_FAILED = 7973;

    public final EventRepository repository;

    public CheckInRepository(EventRepository repository) {
        this.repository = repository;
    }

    /** The place checked in at, with the server's counts copied onto it. */
    public Place3 checkIn(Place3 place) {
        PlaceEvent event = repository.checkInWithPlace(PlaceRecordMapper.toRecord(place), place,
                new EventCodeResult(CHECKED_IN, CHECK_IN_FAILED)).blockingFirst();
        if (event.getCode() != CHECKED_IN) {
            throw new IllegalStateException(event.getMessage());
        }
        return event.getPlace();
    }
}
