package unnamed;

/**
 * The next-page type of the copied Graph page ItemPresenter; it calls no member of it.
 */
public class ItemView {
}
