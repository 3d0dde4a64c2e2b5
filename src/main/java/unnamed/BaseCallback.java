package unnamed;

import java.util.ArrayList;

/**
 * Screen side of a people-selection presenter: receives the chosen people and chats, or an error
 * message to show.
 */
public interface BaseCallback {

    void deliverSelection(ArrayList<Person> usersSelectedList, ArrayList<ChatItem> chatItems);

    void deliverSelectionWithDeselected(ArrayList<Person> usersSelectedList,
            ArrayList<Person> usersDeselectedList, ArrayList<ChatItem> chatItems);

    void showError(String errorMessage);
}
