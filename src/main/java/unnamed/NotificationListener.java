package unnamed;

import android.content.Intent;

/**
 * The screen a tapped notification opens through NotificationPresenter: one call per place the
 * notification leads to; handleNotificationType takes the types with no place of their own (null
 * when the notification can't be routed).
 */
public interface NotificationListener {
    void onUserNotLoggedIn();

    void openUserProfile(String userId);

    void openPeopleLiked();

    void handleContentNotification(String type, ContentItem contentItem, String feedType);

    void openPhotoAlbum(Intent intent);

    void openCouponPlace(String placeId, String promoId, Boolean resultCode);

    void openPlaceInfo(String placeId);

    void openEventDetails(String placeId, String eventId);

    void openPolls(String placeId, boolean openPollFragment);

    void openCouponValidate(BranchDTO branchDTO, BusinessProfile businessProfile);

    void openJobApplicants(String bpId);

    void openLineDetails(String branchId, String placeId, String lineId);

    void openQueueParticipants(String branchId, String businessProfileId);

    void openChat(String chatId);

    void handleNotificationType(String type);
}
