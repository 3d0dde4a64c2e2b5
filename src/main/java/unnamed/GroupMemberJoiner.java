package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberJoiner {

    public final ChatItem group;

    public GroupMemberJoiner(ChatItem group) {
        this.group = group;
    }

    /**
     * adds the given contacts to the group and sends a join message for each of them
     *
     * @param addedMembers contacts to add
     */
    public void inviteMembers(List<ChatUser> addedMembers) {
        // Only acts on a group with an id and on a non-empty list. Otherwise nothing is saved,
        // added or sent.
        if (group != null && group.getId() != null &&
                addedMembers != null && !addedMembers.isEmpty()) {
            //real group

            //update database group contacts
            new ContentInteractionDelegate().setItems(this.group, addedMembers);

            //add member to group
            addMembersToGroup(addedMembers);

            //send a join message for each member
            for (ChatUser member : addedMembers) {
                //notify join to group
                String message = buildJoinMessage(member);
                // A join message goes out for every entry in addedMembers, including members the
                // in-memory list already held.
                new SendMessageUseCase(group).resendMessage(message);
            }
        }
    }

    /**
     * Only first name and last name are copied into the Person. The formatted name fills the
     * joined-group text using the app's current locale.
     */
    public final String buildJoinMessage(ChatUser member) {
        Person person = new Person();
        person.setName(member.name);
        person.setLastName(member.lastname);
        String lastName = MessageHelper.formatUserName(person);
        return String.format(LocaleProvider.getLocale(),
                GarveNexApplication.getInstance().getString(R.string.lbl_user_joined_group),
                lastName);
    }

    /**
     * add members to this group,
     * update in memory object
     *
     * @param addedMembers members to add
     */
    public final void addMembersToGroup(List<ChatUser> addedMembers) {
        // The member list is created when null, so the contains and add calls below always have a
        // list.
        if (group != null && addedMembers != null && !addedMembers.isEmpty()) {
            //update contacts
            if (group.getMemberNodeDTOs() == null)
                group.setMemberNodeDTOs(new ArrayList<>());

            for (ChatUser member : addedMembers) {
                // Relies on ChatUser equality. A member repeated in addedMembers is still added
                // only once.
                if (!group.getMemberNodeDTOs().contains(member)) {
                    group.getMemberNodeDTOs().add(member);
                }
            }
        }
    }

}
