package unnamed;

import java.util.List;

/**
 * The ids of the places to check in to (the body of v2/places/checkin/, a JSON array of ids).
 */
public class CheckInIdsRequest {
    public List<String> checkinIds;

    public List<String> getCheckinIds() {
        return checkinIds;
    }
}
