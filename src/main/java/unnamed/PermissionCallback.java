package unnamed;

/**
 * What PermissionChecker worked out for a place from the permissions that came with it.
 */
public interface PermissionCallback {
    void onPermissionStatus(Place3 place, PermissionStatus result);

    void onPermissionVisibility(Place3 place, PlaceDetailsPermVisibility visibility);
}
