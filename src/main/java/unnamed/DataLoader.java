package unnamed;

/**
 * The item type of the copied Graph page ItemPresenter; it reads no member of it.
 */
public class DataLoader {
}
