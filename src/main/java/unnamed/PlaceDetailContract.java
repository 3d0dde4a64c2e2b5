package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * What the place detail screen (PlaceDetailActivity) asks of its presenter (PlaceDetailPresenter):
 * the place's photos page by page, its reviews and the user's own review, photo uploads from the
 * camera, sharing the place and the texts the screen shows.
 */
public interface PlaceDetailContract {

    void start2();

    void onShareResult(Intent intent, Place3 place);

    void requestCameraPhoto(boolean hasReadStoragePermission, boolean hasCameraPermission);

    void updateShowMoreLink(List<PlaceReview> reviews);

    void updatePlaceShare(Place3 place, ShareSettings settings);

    String joinPhoneNumbers(List<PhoneDto> list);

    String formatNames(Context context, List<DailyHours> workingHours);

    void startLoading(Place3 place);

    void sharePlace(Place3 place);

    void loadMore();

    int getCurrentPage();

    void onDestroy();

    void loadReviews(Place3 place);

    void reportReview(PlaceReview review, ChatMessage reason);

    void removePlace();

    void hideLoading();

    String formatDate(long timeStamp);

    List<PlaceReview> limitPreview(List<PlaceReview> reviews);

    void onStop();

    void onIntentReceived(Intent intent);
}
