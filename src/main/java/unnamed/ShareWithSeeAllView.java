package unnamed;

import java.util.List;

/**
 * The share-with "see all" screen (ShareWithSeeAllActivity) as its presenter drives it: the list
 * it refills in place and the rows to redraw, the suggestions, the spinner, messages and a
 * person's profile.
 */
public interface ShareWithSeeAllView {

    List<RouteSummary> getItems();

    void onItemsChanged();

    void onItemChanged(int position);

    List<Message2> getSuggestionItems();

    void onSuggestionsChanged();

    void showProgress();

    void hideProgress();

    void displayMessage(String message);

    void openUserProfile(Person user);
}
