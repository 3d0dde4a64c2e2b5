package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Reads the actions a post's permission grants: each is allowed when the "posts" privilege holds
 * that action as satisfied. A permission without privileges allows nothing.
 */
public class PermissionMapper {
    public final Permission permission;

    public PermissionMapper(Permission permission) {
        this.permission = permission;
    }

    public PostActions map() {
        List<LineDto> privileges = permission.getPrivileges() != null ? permission.getPrivileges() : Collections.emptyList();
        return new PostActions(
                allows(privileges, ActionType2.REMOVE_POST),
                allows(privileges, ActionType2.ADD_TO_MY_FIESTAS),
                allows(privileges, ActionType2.REPORT_AS_SPAM),
                allows(privileges, ActionType2.REPORT_AS_INAPPROPRIATE),
                allows(privileges, ActionType2.SEE_COMMENTS),
                allows(privileges, ActionType2.SEE_LIKES),
                allows(privileges, ActionType2.LIKE_UNLIKE),
                allows(privileges, ActionType2.SHARE_CONTENT));
    }

    private static boolean allows(List<LineDto> privileges, ActionType2 action) {
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.POSTS, action);
    }
}
