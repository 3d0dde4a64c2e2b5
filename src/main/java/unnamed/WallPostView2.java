/*
 * View contract for a place's wall of posts: a presenter pushes the place, its header and footer,
 * posts, empty and progress states and menus through it, and also relies on the view to format
 * times, join media labels, filter posts and summarise tags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.util.List;

public interface WallPostView2 extends BaseView2 {
    void showPlace(Place3 place);

    void showPosts(List<PlaceReview> posts);

    void showEmptyState();

    void showPlaceHeader(Place3 place);

    void showPlaceFooter(Place3 place);

    void setButtonsEnabled(boolean leftEnabled, boolean rightEnabled);

    void openPlaceIntent(Intent intent, Place3 place);

    void startActivityFromIntent(Intent intent);

    void hideProgress();

    void showPlaceDetails(Place3 place, ShareSettings settings);

    void showPostMenu(PlaceReview review, ChatMessage moreAction);

    int getItemCount();

    String formatTimestamp(long createdAt);

    String joinMediaLabels(List<PhoneDto> mediaItems);

    List<PlaceReview> filterPosts(List<PlaceReview> posts);

    String buildTagSummary(Context context, List<DailyHours> tags);
}
