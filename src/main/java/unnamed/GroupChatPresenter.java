package unnamed;

import java.util.List;

/**
 * The group member picker screen (GroupMembersSelectionActivity) as its presenter sees it: a
 * people list (MemberListView) whose rows it reads back, that, once the members are chosen, either
 * hands them back to the group screen that asked (adding members) or opens the group screen with
 * them (a new group).
 */
public interface GroupChatPresenter extends MemberListView {

    List<ContactEntry> getItems();

    void finishWithMembers(List<Person> selected);

    void openGroupInfo(List<Person> selected);
}
