package unnamed;

import java.util.List;

/**
 * What a people-list presenter (BaseMemberSelector and its subclasses) tells the list it fills:
 * loading, the rows, a changed row and an error. The people-picker pages (ChatContext) and the
 * group member picker screen (GroupChatPresenter, an Activity, which cannot take ChatContext's
 * getTitle) are both such lists.
 */
public interface MemberListView {

    void onLoadingStarted();

    void onLoadingFinished();

    void onItemsLoaded(List<ContactEntry> items);

    void onItemUpdated(ContactEntry item);

    void showError(String error);
}
