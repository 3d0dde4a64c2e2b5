package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

/**
 * What the other-person profile screen asks of its presenter: the people to page through and their
 * paging, the current person, the screen's life cycle, loading the profile and more of its media,
 * moving to the previous / next person, row taps and selection, likes on media, and the like,
 * friend request, friendship, block and follow actions.
 */
public interface IOtherUserPresenter {

    void setProfiles(List<Person> profiles);

    void setPagination(QueryParams queryParams);

    void setPhotoPagination(PeopleAtPlacesQueryParams photoPagination);

    void setFriendsPagination(SuggestedFriendsNextPaging friendsPagination);

    void setContentPagination(Place3 contentPagination);

    void setSelectedItem(ConversationItem item);

    void clearSelection();

    void setCurrentProfile(Person profile);

    Person getCurrentProfile();

    void setEventListener(ScreenDTO imageSize);

    void initialize();

    void onStart();

    void onStop();

    void onDestroy();

    void onPreviousProfile();

    void onNextProfile();

    void onItemClick(ConversationItem item);

    void loadProfile();

    void toggleLike();

    void toggleFriendRequest();

    void toggleFriend();

    void toggleBlock();

    void toggleFollow();

    void onLikeRequested(ConversationItem model);

    void onActivityResultReceived(Intent data, int resultCode);

    void loadMoreIfNeeded(int firstVisibleItemPosition, LinearLayoutManager layoutManager, int visibleThreshold);
}
