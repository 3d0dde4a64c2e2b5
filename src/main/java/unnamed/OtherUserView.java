package unnamed;

import java.util.List;

/**
 * The other-person profile screen as its presenter drives it: loading and action spinners, the
 * profile's rows, the action menu state, the previous / next person previews and buttons, the
 * media viewer, the share options of a row, the unfriend confirmation and the blocked list.
 */
public interface OtherUserView {

    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void showActionLoading();

    void hideActionLoading();

    void hideBlockProgress();

    void showContent(List<ConversationItem> conversationItems);

    void onProfileUnavailable();

    List<ConversationItem> getItems();

    void appendContent(List<ConversationItem> conversationItems);

    void showActionState(ProfileButtonState actionState);

    void updatePreviousButtonVisibility(int visibility);

    void updateNextButtonVisibility(int visibility);

    void setNavigationEnabled(boolean canMove);

    void updateFooterVisibility(int visibility);

    void showPreviousUserPreview(ImageRequest url, String totalPhotos);

    void showNextUserPreview(ImageRequest url, String totalPhotos);

    void onPhotoClicked(ContentItem3 contentItems, List<ContentItem3> allContentItems, int position, Person user, boolean isMyProfile, int pos);

    void onShareRequested(ConversationItem conversationItem);

    void showUnfriendDialog();

    void showMenuActions(boolean actionState);

    void onItemChanged(int position);

    void openBlockedUsers(Person user);
}
