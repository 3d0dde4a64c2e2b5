/*
 * Presents two lists of likes: people who liked the current user and people the user liked. Each
 * initial load creates a fresh loader, shows a spinner, flags each returned Person, turns the
 * likes into JobItem rows and replaces the view's items. A loadMore call reuses that loader with a
 * callback that flags the page and forwards it to the shared listener, which appends rows. The
 * loader fields start null, so a load must run before its loadMore; onDestroy nulls the view, and
 * every callback checks for that.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FriendsListPresenter implements LikesPresenter {

    /**
     * Cleared by onDestroy; the callbacks test it for null, but the two load methods call it
     * directly, so they must run while the view is attached.
     */
    public LikesView view;

    /**
     * Created by loadPeopleWhoLikedMe and reused by loadMoreLikedMe.
     */
    public LikedMeLoader likedMeLoader;

    /**
     * Created by loadPeopleILiked and reused by loadMoreILiked.
     */
    public LikedByMeLoader iLikedLoader;

    public final FriendRepository friendRepository;

    /**
     * Read once from R.dimen.avatar_size in the constructor; buildAvatar uses it as the square
     * avatar size in pixels.
     */
    public int avatarSize = 0;

    /**
     * Shared callback for later pages: it appends rows instead of replacing them, and on error it
     * shows the message without hiding any spinner.
     */
    public BasePresenter.LoadCallback listener;

    public FriendsListPresenter(LikesView likesView) {
        this.view = likesView;
        this.friendRepository = new FriendRepository();
        this.avatarSize = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.avatar_size);
        listener = new BasePresenter.LoadCallback() {

            @Override
            public void onError(ApiResponse2 response) {
                if (view != null) {
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                if (view != null) {
                    view.appendItems(createItems(response.getItems()));
                }
            }

        };
    }

    @Override
    public void loadPeopleWhoLikedMe() {
        view.showLoading();
        likedMeLoader = new LikedMeLoader();
        likedMeLoader.setCallback(new BasePresenter.LoadCallback() {

            @Override
            public void onError(ApiResponse2 response) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                if (view != null) {
                    // Flags must be set before createItems runs, because createItems reads
                    // hasAlreadyLikedMe to decide the mutual-like marker.
                    markAsLikedMe(response.getItems());
                    List<JobItem> listItems = createItems(response.getItems());
                    view.hideLoading();
                    view.showItems(listItems);
                }
            }
        });
        likedMeLoader.load();
    }

    @Override
    public void loadPeopleILiked() {
        view.showLoading();
        iLikedLoader = new LikedByMeLoader();
        iLikedLoader.setCallback(new BasePresenter.LoadCallback() {

            // Like the other callbacks this one checks for a null view, so results arriving after
            // onDestroy are dropped.
            @Override
            public void onError(ApiResponse2 response) {
                if (view != null) {
                    view.hideLoading();
                    view.showError(response.getMessage());
                }
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                if (view != null) {
                    markAsLikedByMe(response.getItems());
                    List<JobItem> listItems = createItems(response.getItems());
                    // Every row in this list is shown as a favorite.
                    for (JobItem item : listItems) {
                        item.setFavorite(true);
                    }
                    view.hideLoading();
                    view.showItems(listItems);
                }
            }
        });
        iLikedLoader.load();
    }

    /**
     * A null list is ignored, and likes without a Person are skipped.
     */
    public final void markAsLikedMe(List<Like> likedMeReciprocate) {
        if (likedMeReciprocate == null) {
            return;
        }
        for (Like like : likedMeReciprocate) {
            Person p = like.getUserDTO();
            if (p != null) {
                p.setPersonAlreadyLikedMe(true);
            }
        }
    }

    /**
     * Counterpart of markAsLikedMe for the user's own likes; it sets alreadyLikedThePerson
     * instead.
     */
    private void markAsLikedByMe(List<Like> likes) {
        if (likes != null) {
            for (Like l : likes) {
                if (l.getUserDTO() != null) {
                    l.getUserDTO().setAlreadyLikedThePerson(true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    @Override
    public void loadMoreILiked(int totalItemCount, LinearLayoutManager layoutManager,
                               int lasVisibleItem) {
        // Swapping the callback means later pages skip the spinner and are appended through
        // listener; the scroll arguments are not read.
        iLikedLoader.setCallback(markedPageCallback(this::markAsLikedByMe));
        iLikedLoader.loadMore();
    }

    @Override
    public void loadMoreLikedMe(int totalItemCount, LinearLayoutManager layoutManager,
                                int lasVisibleItem) {
        likedMeLoader.setCallback(markedPageCallback(this::markAsLikedMe));
        likedMeLoader.loadMore();
    }

    /** Hands a later page to listener once mark has flagged its likes. */
    private BasePresenter.LoadCallback markedPageCallback(final Consumer<List<Like>> mark) {
        return new BasePresenter.LoadCallback() {

            @Override
            public void onError(ApiResponse2 response) {
                listener.onError(response);
            }

            @Override
            public void onSuccess(ApiResponse2 response) {
                mark.accept(response.getItems());
                listener.onSuccess(response);
            }
        };
    }

    /**
     * Builds one row per like that has a Person and skips the others; a null list gives an empty
     * list. JobItem fields serve as display slots: rank holds a drawable, while index, type,
     * minCount and quantity hold View visibility constants. Company, priceInfo and details carry
     * the Person, the like and the cached relationship.
     */
    public final List<JobItem> createItems(List<Like> result) {

        List<JobItem> jobItems = new ArrayList<>();
        if (result != null) {
            for (Like like : result) {
                if (like.getUserDTO() != null) {
                    JobItem item = new JobItem();
                    String deviceId = like.getUserDTO().getId();
                    // The relationship is looked up by the person's id in the repository's
                    // relationship cache, and it drives the friend-action icon and visibility
                    // below.
                    FriendRelation relation = friendRepository.getRelationshipCache().findRelationship(deviceId);
                    item.setTitle(like.getUserDTO().getFullName());
                    // The like timestamp is formatted with the app's comment_datetime_format
                    // string resource.
                    String dateAdded = TimeHelper.INSTANCE.formatEpochMillisDefault(
                            like.getTimestampLong(),
                            GarveNexApplication.getInstance().getString(R.string.comment_datetime_format));

                    item.setSubtitle(dateAdded);
                    // A pending request shows the request_sent icon; any other relationship shows
                    // add_friend_small.
                    item.setRank(FriendActionModels.isPending(relation) ? R.drawable.request_sent : R.drawable.add_friend_small);
                    // Index holds the visibility of the add-friend action, hidden when the
                    // person is already a friend on the app (source 1250).
                    item.setIndex(FriendActionModels.isSource1250(relation) ? View.GONE : View.VISIBLE);
                    // Mutual-like marker: liked-me true and liked-them true give VISIBLE, and
                    // either one false gives GONE.
                    item.setType(like.getUserDTO().hasAlreadyLikedMe() && like.getUserDTO().getAlreadyLikedThePerson() ? View.VISIBLE : View.GONE);
                    // The chat action is hidden for the current user's own entry and for people
                    // not enabled for chat.
                    item.setMinCount(!isCurrentUser(like) && like.getUserDTO().isEnabledForChat() ? View.VISIBLE : View.GONE);
                    item.setVisible(like.getUserDTO().isEnabledForLike());
                    item.setFavorite(like.getUserDTO().getAlreadyLikedThePerson());
                    item.setQuantity(View.GONE);
                    item.setImageRequest(buildAvatar(like));
                    item.setCompany(like.getUserDTO());
                    item.setPriceInfo(like);
                    item.setDetails(relation);
                    jobItems.add(item);
                }
            }
        }
        return jobItems;
    }

    /**
     * Returns null when hasPictureUrl fails, so the row gets no image request.
     */
    public final ImageRequest buildAvatar(Like like) {
        return hasPictureUrl(like) ?
                AvatarImageFactory.square(this.avatarSize, like.getUserDTO().getPictureDTO().getUrl())
                : null;
    }


    public final boolean hasPictureUrl(Like like) {
        return like.getUserDTO() != null && like.getUserDTO().getPictureDTO() != null
                && like.getUserDTO().getPictureDTO().getUrl() != null;
    }


    /**
     * Compares the person's id with the session user id; a null person id throws
     * NullPointerException here.
     */
    public final boolean isCurrentUser(Like like) {
        return like.getUserDTO().getId().equals(SessionManager.getInstance().getUserId());
    }

}
