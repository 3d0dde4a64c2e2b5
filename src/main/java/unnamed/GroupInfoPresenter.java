package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * What the group info screen asks of GroupMembersPresenter: building a new group from the chosen
 * friends or editing an existing one (name, picture, bomb mode, members and their roles).
 */
public interface GroupInfoPresenter {

    void setFriends(List<Person> friends);

    void setGroup(ChatItem group);

    void setAvatarSize(int avatarSize);

    void retry();

    void onRefresh();

    void updateGroupSetting(int notification);

    void onBlockMember(Item memberItem);

    void onRemoveMember(Item memberItem);

    void onRoleChanged(Item memberItem, MemberRole role);

    void onNameChanged(String oldName, String newName);

    void onPermissionResult(boolean granted);

    void onMembersAdded(List<Person> friends);

    void onAvatarSelected(Uri uri);

    void saveGroup();

    void onDestroy();
}
