package unnamed;

import java.util.List;

/**
 * What the group member picker screen asks of its presenter (GroupChatMemberPresenter): the mode
 * (40 = add members to a group, 20 = start a group), the members the group already has, the rows
 * picked, loading and filtering the friends, Done and the end of the screen.
 */
public interface MemberSelectionCallback {

    void setActionType(int actionType);

    void setExistingMembers(List<Person> users);

    List<ContactEntry> getSelected();

    void load();

    void filter(String query);

    void done();

    void onDestroy();
}
