/*
 * Declares the operations the place list screen offers. These cover replacing, adding and clearing
 * people, loading, empty-state and progress indicators, and showing or highlighting conversation
 * summaries, contacts, friends and places. They also cover applying a filter, starting an activity
 * for a result, finishing the screen, and scrolling to an index with a given layout manager and
 * view height.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

public interface PlaceListView extends BaseView2 {
    void setItems(List<Person> personList);
    void clearItems();

    Person getSelectedItem();

    void finishView();

    void showEvent(ScreenDTO event);

    void startActivityForResult(Intent intent , int requestCode);

    void hideEmptyState();

    void removeSummary(ConversationItem conversationItem);

    void showContact(SuggestedFriendsNextPaging contact);

    void showFriend(QueryParams friend);
    void showSummary(ConversationItem summary);

    void highlightSummary(ConversationItem summary);

    void applyFilter(PeopleAtPlacesQueryParams params);

    void showPlace(Place3 place3);

    void showLoading();
    void dismissDialog();

    void showEmptyState();

    void refreshList();

    void notifyDataChanged();

    void hideProgress();

    void addItem(Person person);

    void scrollToPosition(int index, LinearLayoutManager llm, int viewHeight);
}
