package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the check-in request (v2/places/checkin/ body: the ids of the places to check in to) for
 * one place.
 */
public final class PlaceRecordMapper {

    private PlaceRecordMapper() {
    }

    /** The request that checks in to the given place alone (no ids when the place has none). */
    public static CheckInIdsRequest toRecord(Place3 place) {
        List<String> ids = new ArrayList<>();
        if (place != null && place.getId() != null) {
            ids.add(place.getId());
        }
        CheckInIdsRequest request = new CheckInIdsRequest();
        request.checkinIds = ids;
        return request;
    }
}
