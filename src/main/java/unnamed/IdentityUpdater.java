/*
 * Adds a user with the given identity id and role value to a chat item through a content
 * interaction delegate, but only when the item and its id are non-null.
 */
package unnamed;

public class IdentityUpdater extends BasePresenter {
    public void updateIdentity(ChatItem item, String identityId, MemberRole role) {
        if (item != null && item.getId() != null) {
            ChatUser user = new ChatUser();
            user.id = identityId;
            new ContentInteractionDelegate().insertAt(item, user, role.getValue());
        }
    }
}
