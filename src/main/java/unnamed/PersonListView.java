/*
 * The contract a presenter uses to drive a list view. It covers adding, replacing, showing, hiding
 * and removing EmailDto items; adding, updating, removing and checking PhoneDto persons; and
 * saving or restoring the list state.
 */
package unnamed;

public interface PersonListView extends BaseView2 {

    void addItem(EmailDto item);

    void replaceItem(EmailDto oldItem, EmailDto newItem);

    void showItem(EmailDto item);

    void selectPerson(PhoneDto person);

    PhoneDto getSelectedPerson();

    /**
     * Counterpart of getListState, used to put a saved state back.
     */
    void setListState(ContactItem state);

    boolean isEmpty();

    void replacePerson(PhoneDto oldPerson, PhoneDto newPerson);

    boolean hasMore();

    boolean isSelectionMode();

    void updatePerson(PhoneDto person);

    ContactItem getListState();

    void removePerson(PhoneDto person);

    void hideItem(EmailDto item);

    void clearSelection();

    boolean hasSelection();

    void setPersonChecked(PhoneDto person, boolean checked);

    void addPerson(PhoneDto person);

    void removeItem(EmailDto item);

    boolean isSamePerson(PhoneDto first, PhoneDto second);

    void refresh();
}
