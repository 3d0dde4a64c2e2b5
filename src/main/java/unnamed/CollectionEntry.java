package unnamed;

/**
 * The item type of the copied Graph page BaseDriveRequest; it reads no member of it.
 */
public class CollectionEntry {
}
