package unnamed;

/**
 * The root of a site collection, as Microsoft Graph returns it: an object with no fields of its
 * own.
 */
public class DriveInfo {
}
