package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adds members to an existing group: each gets its entry under "members/{chatId}" (role, read
 * and presence flags at 0, as a new chat's members) and its own "users/{id}/chats/{chatId}"
 * entry. Members already there are left as they are.
 */
public class GroupMembersAdder {

    private final ChatItem group;

    public GroupMembersAdder(ChatItem group) {
        this.group = group;
    }

    public void addMembers(List<ChatUser> members) {
        if (group == null || group.getId() == null || members == null) {
            return;
        }
        for (ChatUser member : members) {
            if (member == null || member.id == null || isMember(member.id)) {
                continue;
            }
            Map<String, Object> values = new HashMap<>();
            values.put("role", member.role);
            values.put("readTime", 0);
            values.put("seeingChat", 0);
            values.put("isTyping", 0);
            ChatDatabaseManager.getInstance().getMembersReference(group.getId()).child(member.id).updateChildren(values);
            ChatDatabaseManager.getInstance().addMemberToChat(member, group, null);
            if (group.getMemberNodeDTOs() != null) {
                group.getMemberNodeDTOs().add(member);
            }
        }
    }

    private boolean isMember(String userId) {
        if (group.getMemberNodeDTOs() != null) {
            for (ChatUser existing : group.getMemberNodeDTOs()) {
                if (existing != null && userId.equals(existing.id)) {
                    return true;
                }
            }
        }
        return false;
    }
}
