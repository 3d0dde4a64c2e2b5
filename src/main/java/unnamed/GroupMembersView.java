package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * The group info screen (GroupInfo2Activity) as GroupMembersPresenter drives it: the member rows,
 * the group's name and picture, edit mode and the screens it opens.
 */
public interface GroupMembersView {

    void showMessage(String message);

    void showMembers(List<Item> items);

    void onMemberUpdated(Item item);

    String getGroupName();

    void setEditable(boolean editable);

    void onNameError();

    void switchToViewMode();

    void onLoadingHidden();

    void onLoadingShown();

    void onMemberRemoved(Item item);

    void openMediaChooser();

    void setPictureUri(Uri uri);

    void onGroupNameLoaded(String name);

    void onItemsLoaded(List<Item> items);

    void openMemberSelection(List<Person> selected);

    void finishWithChat(ChatItem chat);

    List<Item> getItems();

    void onPictureRequest(ImageRequest url);

    void onPermissionRequest(PermissionRequest permissionRequest);
}
