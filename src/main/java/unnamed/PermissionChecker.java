package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Reads the user's permission on one place (the entry whose resource id is the place's id): whether
 * the place's nearby information may be shown (a NEARBY_INFO privilege is granted), and which actions
 * of the place screen are allowed (the satisfied actions of its PLACE_DETAILS privilege). A place
 * without an entry gets everything off.
 */
public class PermissionChecker {

    public final Place3 place;
    public final List<Permission> permissions;
    public final PermissionCallback callback;

    public PermissionChecker(Place3 place, List<Permission> permissions, PermissionCallback callback) {
        this.place = place;
        this.permissions = permissions;
        this.callback = callback;
    }

    public void execute() {
        Permission permission = place.getId() == null ? null : PrivilegeHelper.INSTANCE.findPermissionByResourceId(permissions, place.getId());
        List<LineDto> privileges = permission == null || permission.getPrivileges() == null
                ? Collections.emptyList() : permission.getPrivileges();
        boolean nearbyInfo = false;
        for (LineDto privilege : privileges) {
            if (privilege.getPrivilegeType() == BpPermissionType.NEARBY_INFO) {
                nearbyInfo = true;
            }
        }
        callback.onPermissionStatus(place, new PermissionStatus(nearbyInfo));
        callback.onPermissionVisibility(place, new PlaceDetailsPermVisibility(
                allowed(privileges, ActionType2.CAMERA_UPLOAD),
                allowed(privileges, ActionType2.ACCESS_PEOPLE),
                allowed(privileges, ActionType2.LOCATION),
                allowed(privileges, ActionType2.SEND_TRAY),
                allowed(privileges, ActionType2.PHONE_CALL),
                allowed(privileges, ActionType2.SAVE_PLACE),
                allowed(privileges, ActionType2.CLAIM_BP),
                allowed(privileges, ActionType2.SUGGEST_CHANGES),
                allowed(privileges, ActionType2.EDIT_PLACE),
                allowed(privileges, ActionType2.REPORT_PLACE),
                allowed(privileges, ActionType2.GET_ATTENTION)));
    }

    private static boolean allowed(List<LineDto> privileges, ActionType2 action) {
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.PLACE_DETAILS, action);
    }
}
