/*
 * Runs PermissionChecker over a permission list that Gson parses from a fixed JSON, and records
 * what the checker reports through PermissionCallback. The JSON also holds an entry for another
 * resource whose edit_place action is satisfied. A checker that read that entry instead of the
 * place's own would report edit_place as true.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.List;

/**
 * The place form's permission check: only the entry of the place itself counts; NEARBY_INFO gives
 * the nearby-info status, the satisfied PLACE_DETAILS actions give the screen's actions.
 */
public class PermissionCheckerTest {

    /**
     * Keeps the last status and visibility the checker reports; both stay null until it calls
     * back.
     */
    static class Result implements PermissionCallback {
        PermissionStatus status;
        PlaceDetailsPermVisibility visibility;

        @Override
        public void onPermissionStatus(Place3 place, PermissionStatus result) {
            status = result;
        }

        @Override
        public void onPermissionVisibility(Place3 place, PlaceDetailsPermVisibility visibility) {
            this.visibility = visibility;
        }
    }

    /**
     * For p1, nearby_info is present with an empty action list, and place_details has
     * camera_upload satisfied and edit_place not satisfied.
     */
    private static final String JSON = "["
            + "{\"resourceId\":\"other\",\"privileges\":[{\"privilegeType\":\"place_details\",\"actions\":"
            + "[{\"actionType\":\"edit_place\",\"satisfied\":true}]}]},"
            + "{\"resourceId\":\"p1\",\"privileges\":["
            + "{\"privilegeType\":\"nearby_info\",\"actions\":[]},"
            + "{\"privilegeType\":\"place_details\",\"actions\":[{\"actionType\":\"camera_upload\",\"satisfied\":true},"
            + "{\"actionType\":\"edit_place\",\"satisfied\":false}]}]}]";

    private static Result check(String placeId) {
        // The TypeToken carries the generic List<Permission> type, so Gson builds Permission
        // objects rather than maps.
        List<Permission> permissions = new Gson().fromJson(JSON, new TypeToken<List<Permission>>() { }.getType());
        Place3 place = new Place3();
        place.setId(placeId);
        Result result = new Result();
        // The results are read as soon as execute() returns, so the test relies on both callbacks
        // having run by then.
        new PermissionChecker(place, permissions, result).execute();
        return result;
    }

    @Test
    public void readsThePlacesOwnEntry() {
        Result result = check("p1");
        assertTrue(result.status.isVisible());
        assertTrue(result.visibility.getCameraUpload());
        assertFalse(result.visibility.getEditPlace());
    }

    @Test
    public void aPlaceWithoutEntryGetsNothing() {
        // p2 has no entry in the list, so the status is not visible and both actions are false,
        // even though the other resource allows edit_place.
        Result result = check("p2");
        assertFalse(result.status.isVisible());
        assertFalse(result.visibility.getCameraUpload());
        assertFalse(result.visibility.getEditPlace());
    }
}
