package unnamed;

/**
 * The next-page builder type of the copied Graph page ContactsListPresenter; it calls no member of it.
 */
public class ContactsScreen {
}
